/*
 * Robolectric tests that start the initial and post assessments from the patient's dashboard and
 * play each run to its end through Runs.play. Runs.play hands a score to every game through the
 * game's own save path. The tests then check the order the games were shown in, the questionResult
 * rows read back through Runs.table, the progress bars and which dashboard layouts show. Each test
 * gets its own installed patient and dashboard, and the SQL here assumes that patient is 101. The
 * post assessment test backdates the saved results so the run looks like it happened on an earlier
 * day.
 */
package com.talsano.therapy

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talsano.AppTest
import com.talsano.DataManager.local.DataManagerLocal
import com.talsano.R
import com.talsano.myData.enums.GameMode
import com.talsano.source.local.sqlite.DataBaseHelper
import com.talsano.ui.activities.assessmentsActivity.AssessmentsActivity
import com.talsano.ui.fragments.AssessmentsProgressFragment.AssessmentsProgressFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date

/** The initial and post assessments, run from the patient's dashboard. */
@RunWith(RobolectricTestRunner::class)
class AssessmentTest {
    /**
     * JUnit builds a new instance for each test method, so these initializers give every test a
     * fresh install and a fresh dashboard.
     */
    private val patient = AppTest.installWithPatient()
    private val dashboard = AppTest.dashboard(patient)

    /**
     * Idling lets the click start its activity before AppTest.next is asked for it; the cast fails
     * if anything other than an assessment was started.
     */
    private fun start(button: Int): AssessmentsActivity {
        dashboard.findViewById<Button>(button).performClick()
        AppTest.idle()
        return AppTest.next() as AssessmentsActivity
    }

    private fun shown(id: Int) = AppTest.shown(dashboard.findViewById<View>(id))

    @Test
    fun initialAssessmentPlaysEachGameThenTheDelayedRoundAndOpensTherapy() {
        // With no assessment result yet, the therapy part of the dashboard stays hidden.
        assertFalse(shown(R.id.layoutTherapy))
        val run = start(R.id.btnInitialAssessmentStart)
        assertEquals("Lee,Ann > Initial assessment", run.findViewById<TextView>(R.id.textBack).text.toString())

        val played = Runs.play(run)

        // The eight first-round games come first, then round 1 replays 901 to 903 as the delayed
        // round.
        assertEquals(listOf("901/0", "902/0", "903/0", "904/0", "905/0", "906/0", "907/0", "908/0", "901/1", "902/1", "903/1"), played)
        // Each row reads questionID, delayedRecall, isInitialAssesment, isPostAssessment; ordering
        // by rowid keeps the order in which they were saved.
        assertEquals(
            (901..908).map { "$it,0,1,0" } + (901..903).map { "$it,1,1,0" },
            Runs.table("SELECT questionID, delayedRecall, isInitialAssesment, isPostAssessment FROM questionResult WHERE patientID = 101 ORDER BY rowid"))
        // The delayed round empties the recall queue as it plays it.
        assertEquals(emptyList<String>(), Runs.table("SELECT * FROM delayedRecall"))
        // The full pause-to-resume cycle makes the dashboard refresh its bars and layouts from the
        // saved results.
        Runs.comeBack(dashboard)
        assertEquals(100, dashboard.findViewById<ProgressBar>(R.id.progressInitialAssessment).progress)
        assertTrue(shown(R.id.layoutTherapy) && shown(R.id.layoutEndEpisode))
        // The post assessment waits for a day without results
        assertFalse(shown(R.id.layoutPostAssesment))
    }

    @Test
    fun aStoppedRunGoesOnFromTheFirstUnansweredQuestionWithTheQueuedRecallLast() {
        val first = start(R.id.btnInitialAssessmentStart)
        // Four games are saved before the run is left, so four of its eight first-round questions
        // have results.
        repeat(4) { Runs.finish(first, 1.0) }
        first.onBackPressed()
        AppTest.idle()
        assertTrue(first.isFinishing)
        Runs.comeBack(dashboard)
        // The bar reads 50 after four of the eight first-round games.
        assertEquals(50, dashboard.findViewById<ProgressBar>(R.id.progressInitialAssessment).progress)

        val played = Runs.play(start(R.id.btnInitialAssessmentStart))

        // The run resumes at 905 and still ends with the three queued recall questions.
        assertEquals(listOf("905/0", "906/0", "907/0", "908/0", "901/1", "902/1", "903/1"), played)
    }

    /** A queued recall that was answered today (the run stopped before it left the queue) is not asked again. */
    @Test
    fun aDelayedRecallAnsweredTodayIsNotAskedAgain() {
        // The full run already saved delayed results for 901 to 903 today.
        Runs.play(start(R.id.btnInitialAssessmentStart))
        DataManagerLocal.insertDelayedRecall(101, 901)
        // The query reads the next questions directly from DataManagerLocal, so no screen is
        // involved.
        assertEquals(emptyList<Int>(), DataManagerLocal.getNextQuestionDataInitialAssesments(101, GameMode.INITIAL_ASSESSMENTS).map { it.nextQuestionID })
    }

    @Test
    fun resultsShowTheAverageScorePerCategoryOfTheDay() {
        // Scores are keyed as "id/round"; every game not listed scores 1.0.
        val scores = mapOf("904/0" to 0.4, "901/1" to 0.5, "902/1" to 0.5, "903/1" to 0.5)
        Runs.play(start(R.id.btnInitialAssessmentStart)) { id, round -> scores["$id/$round"] ?: 1.0 }
        Runs.comeBack(dashboard)

        // Pressing the start button again after a finished run shows the results screen in the
        // dashboard instead of starting a new run.
        dashboard.findViewById<Button>(R.id.btnInitialAssessmentStart).performClick()
        AppTest.idle()

        assertTrue(Runs.screen(dashboard) is AssessmentsProgressFragment)
        assertEquals(SimpleDateFormat("MMMM dd,yyyy").format(Date()), Runs.view<TextView>(dashboard, R.id.textTestDate).text)
        val list = Runs.view<RecyclerView>(dashboard, R.id.recyclerView)
        // Runs.row scrolls to each position first, because the list only holds views for the rows
        // that are on screen.
        val results = (0 until list.adapter!!.itemCount).map { i ->
            (Runs.row(list, i) as ViewGroup).let { "${(it.getChildAt(0) as TextView).text}=${(it.getChildAt(1) as TextView).text}" }
        }
        // Delayed Recall is the mean of the three round-1 scores, (0.5+0.5+0.5)/3 = 0.5, giving
        // 50%. 904's 0.4 lowers only Attention.
        assertEquals(listOf("Immediate Recall=100%", "Delayed Recall=50%", "Attention=80%", "Language=100%", "Problem Solving=100%"), results)
    }

    @Test
    fun postAssessmentRunsOnALaterDayAndThenLocksItsButton() {
        Runs.initialAssessment(dashboard)
        // A day later
        val yesterday = SimpleDateFormat("MM/dd/yyyy").format(Date(System.currentTimeMillis() - 86_400_000))
        // Backdating every saved result makes the initial assessment belong to a past day, which
        // is what shows the post assessment.
        DataBaseHelper().writableDatabase.execSQL("UPDATE questionResult SET testDate = ?", arrayOf(yesterday))
        Runs.comeBack(dashboard)
        assertTrue(shown(R.id.layoutPostAssesment))
        val run = start(R.id.btnPostAssessmentStart)
        assertEquals("Lee,Ann > Post assessment", run.findViewById<TextView>(R.id.textBack).text.toString())

        val played = Runs.play(run)

        // The post assessment plays the same questions in the same order as the initial one.
        assertEquals(listOf("901/0", "902/0", "903/0", "904/0", "905/0", "906/0", "907/0", "908/0", "901/1", "902/1", "903/1"), played)
        assertEquals(
            (901..908).map { "$it,0,0,1" } + (901..903).map { "$it,1,0,1" },
            Runs.table("SELECT questionID, delayedRecall, isInitialAssesment, isPostAssessment FROM questionResult WHERE testDate <> ? ORDER BY rowid", yesterday))
        Runs.comeBack(dashboard)
        val button = dashboard.findViewById<Button>(R.id.btnPostAssessmentStart)
        assertEquals(100, dashboard.findViewById<ProgressBar>(R.id.progressPostAssessment).progress)
        // Once the post assessment is complete, its button is disabled and relabelled, and therapy
        // is no longer offered.
        assertFalse(button.isEnabled)
        assertEquals("Completed", button.text.toString())
        assertFalse(shown(R.id.layoutTherapy))
    }
}
