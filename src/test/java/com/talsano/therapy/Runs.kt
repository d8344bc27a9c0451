package com.talsano.therapy

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.talsano.AppTest
import com.talsano.R
import com.talsano.ui.activities.assessmentsActivity.AssessmentsActivity
import com.talsano.ui.base.BaseFragment
import com.talsano.ui.fragments.GamesFragments.Base.BaseGameViewModel
import org.junit.Assert.fail

/** What the assessment and therapy tests share: the screen on show, its lists, and a run played to its end. */
object Runs {
    fun screen(activity: FragmentActivity): Fragment = activity.supportFragmentManager.findFragmentById(R.id.container)!!

    fun <T : View> view(activity: FragmentActivity, id: Int): T = screen(activity).requireView().findViewById(id)

    /** The game on show: its view model, as the game's own code fills it. */
    fun game(activity: FragmentActivity): BaseGameViewModel =
        screen(activity).let { it.javaClass.getDeclaredField("viewModel").apply { isAccessible = true }.get(it) as BaseGameViewModel }

    /** Ends the game on show with the score, through the save path every game ends in. */
    fun finish(activity: FragmentActivity, score: Double) {
        val game = screen(activity) as BaseFragment
        val model = game(activity)
        model.gameScore = score
        game.insertScoreAndShowAlert(model, object : BaseFragment.GameCallBack {
            override fun onTherapyTreatment() = fail("an assessment goes on through its host")
        })
        AppTest.idle()
    }

    /** Plays an assessment run to its end; returns "questionId/round" of each game shown, in order. */
    fun play(run: AssessmentsActivity, score: (Int, String) -> Double = { _, _ -> 1.0 }): List<String> {
        val shown = ArrayList<String>()
        while (!run.isFinishing) {
            val question = game(run).nextQuestionData[0]
            shown.add("${question.nextQuestionID}/${question.delayedRecallMode}")
            finish(run, score(question.nextQuestionID!!, question.delayedRecallMode!!))
        }
        return shown
    }

    /** The dashboard's initial assessment, played from its button to the end with full scores. */
    fun initialAssessment(dashboard: FragmentActivity) {
        dashboard.findViewById<View>(R.id.btnInitialAssessmentStart).performClick()
        AppTest.idle()
        play(AppTest.next() as AssessmentsActivity)
        comeBack(dashboard)
    }

    /** The activity shows again once the one it started has closed. */
    fun comeBack(activity: Activity) {
        InstrumentationRegistry.getInstrumentation().run {
            callActivityOnPause(activity)
            callActivityOnStop(activity)
            callActivityOnRestart(activity)
            callActivityOnStart(activity)
            callActivityOnResume(activity)
        }
        AppTest.idle()
    }

    /** The first text of each row on show. */
    fun rows(list: RecyclerView): List<String> = (0 until list.childCount).map {
        ((list.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text.toString()
    }

    /** The row at the position, scrolled into view. */
    fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        AppTest.idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun tap(list: RecyclerView, text: String): View =
        list.getChildAt(rows(list).indexOf(text)).also { it.performClick(); AppTest.idle() }

    /** The rows that the query reads from the app's database, each as its values joined by commas. */
    fun table(sql: String, vararg args: String): List<String> =
        AppTest.rows(sql, *args).map { row -> row.values.joinToString(",") { it ?: "" } }
}
