/*
 * Robolectric tests of therapy, which opens from the dashboard once the initial assessment is
 * played. They cover the immediate recall list, the games grouped by category, and the delayed
 * recall that plays the queued questions. openLevel taps a game row and then one of its level
 * rows; submitPictures and addUp drive the picture recall and addition games. idleFor moves the
 * main Looper's clock forward, so the 6-second picture screens and the 15-minute recall countdown
 * run without real waiting. results and queue read the questionResult and delayedRecall tables
 * back as comma-joined text, so saved rows and queued questions can be checked after each step.
 */
package com.talsano.therapy

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talsano.AppTest
import com.talsano.DataManager.local.DataManagerLocal
import com.talsano.R
import com.talsano.models.BindingAdapter
import com.talsano.models.FilteredTherapyModel
import com.talsano.models.TherapyDataModel
import com.talsano.myData.enums.GameMode
import com.talsano.ui.activities.assessmentsActivity.AssessmentsActivity
import com.talsano.ui.activities.patientProgressActivity.PatientProgressActivity
import com.talsano.ui.fragments.GamesFragments.AdditionFragment.AdditionFragment
import com.talsano.ui.fragments.GamesFragments.PictureRecallFragment.PictureRecallFragment
import com.talsano.ui.fragments.TherapyFragments.TreatmentCategoriesFragment.TreatmentCategoriesFragment
import com.talsano.ui.fragments.TherapyFragments.TreatmentGamesList.TreatmentGamesListFragment
import com.talsano.ui.fragments.TherapyFragments.immediateRecallFragment.ImmediateRecallFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Therapy after the initial assessment: immediate recall, the games by category, and the delayed recall. */
@RunWith(RobolectricTestRunner::class)
class TherapyTest {
    /**
     * JUnit builds a new instance per test, so each test has its own installed patient and
     * dashboard.
     */
    private val dashboard: PatientProgressActivity = AppTest.dashboard(AppTest.installWithPatient())

    private fun list() = Runs.view<RecyclerView>(dashboard, R.id.recyclerView)

    private fun title() = dashboard.findViewById<TextView>(R.id.textBack).text.toString()

    private fun click(id: Int) {
        Runs.view<View>(dashboard, id).performClick()
        AppTest.idle()
    }

    /**
     * Advancing the paused main Looper by this much runs every task that was posted to it with a
     * delay inside that time.
     */
    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Opens a level of a game listed on the therapy screen on show. */
    private fun openLevel(game: String, level: String) {
        // Tapping a game row shows its nested list of levels; every game tapped here has exactly
        // two.
        val levels = Runs.tap(list(), game).findViewById<RecyclerView>(R.id.recyclerViewLevels)
        assertEquals(listOf("Level 1", "Level 2"), Runs.rows(levels))
        Runs.tap(levels, level)
    }

    /** Plays the picture recall questions on show, each shown for its 6 seconds, picking no picture. */
    private fun submitPictures(questions: Int) {
        click(R.id.btnNext)
        repeat(questions) {
            idleFor(6_000)
            // The submit button only appears after the picture has been shown for its time.
            assertTrue(AppTest.shown(Runs.view(dashboard, R.id.btnSubmit)))
            click(R.id.btnSubmit)
        }
    }

    /** Answers the sums of the addition game on show, one after the other. */
    private fun addUp(vararg sums: String) {
        click(R.id.btnNext)
        for (sum in sums) {
            // Checking the screen before every sum makes a game that ended early fail here, not at
            // a later step.
            assertTrue(Runs.screen(dashboard) is AdditionFragment)
            Runs.view<EditText>(dashboard, R.id.editTextAnswer).setText(sum)
            click(R.id.btnSubmit)
        }
    }

    private fun results(ids: String) =
        Runs.table("SELECT questionID, delayedRecall, isInitialAssesment, isPostAssessment FROM questionResult WHERE questionID IN ($ids) ORDER BY rowid")

    /**
     * Sorted by questionID, not by the order the questions were queued.
     */
    private fun queue() = Runs.table("SELECT questionID FROM delayedRecall ORDER BY questionID")

    @Test
    fun immediateRecallPlaysALevelAndItsLinkedLevelThenShowsTheRecallTimer() {
        Runs.initialAssessment(dashboard)
        click(R.id.btnTherapy)
        assertTrue(Runs.screen(dashboard) is ImmediateRecallFragment)
        assertEquals("Lee,Ann > Immediate recall", title())
        assertEquals(7, list().adapter!!.itemCount)
        assertEquals(listOf("Picture Slideshow", "Story Recall", "Word List Recall", "Picture Recall"), Runs.rows(list()).take(4))
        // The recall timer stays hidden until some question is queued.
        assertFalse(AppTest.shown(Runs.view(dashboard, R.id.textTime)))

        openLevel("Picture Recall", "Level 1")

        assertTrue(Runs.screen(dashboard) is PictureRecallFragment)
        assertEquals(GameMode.IMMEDIATE_RECALL, Runs.game(dashboard).gameMode)
        submitPictures(2)
        // Immediate recall rows have none of the three flags set.
        assertEquals(listOf("41,0,0,0", "42,0,0,0"), results("41, 42"))
        // Both picture questions are queued for their delayed recall.
        assertEquals(listOf("41", "42"), queue())
        assertTrue(Runs.screen(dashboard) is ImmediateRecallFragment)
        val time = Runs.view<TextView>(dashboard, R.id.textTime)
        assertTrue(AppTest.shown(time))
        // The pattern accepts 14:xx as well as 15:xx, because the countdown may already have
        // ticked below 15:00; the text is passed as the failure message.
        assertTrue(time.text.toString(), time.text.matches(Regex("1[45]:[0-5][0-9]")))
        // Running the whole 15 minutes turns the countdown into the start prompt.
        idleFor(15 * 60_000)
        assertEquals("Start delayed recall", time.text.toString())

        // Ending immediate recall moves on to the treatment categories.
        click(R.id.btnEnd)
        assertTrue(Runs.screen(dashboard) is TreatmentCategoriesFragment)
    }

    @Test
    fun aCategoryGamePlaysItsLevelThenTheLinkedLevelAndGoesBack() {
        Runs.initialAssessment(dashboard)
        click(R.id.btnTherapy)
        click(R.id.btnEnd)
        assertEquals("Lee,Ann > Treatment categories", title())
        assertEquals(listOf("Attention", "Language", "Problem Solving"), Runs.rows(list()))
        Runs.tap(list(), "Problem Solving")
        assertTrue(Runs.screen(dashboard) is TreatmentGamesListFragment)
        assertEquals(listOf("Addition", "Activity Steps", "Counted Tasks"), Runs.rows(list()))

        openLevel("Addition", "Level 1")

        assertTrue(Runs.screen(dashboard) is AdditionFragment)
        assertEquals(GameMode.TREATMENT_CATEGORIES, Runs.game(dashboard).gameMode)
        // Level 1 plays 301 and then its linked level 302, one sum each.
        addUp("19", "90")
        assertEquals(listOf("301,0,0,0", "302,0,0,0"), results("301, 302"))
        assertEquals(listOf("1", "1"), Runs.table("SELECT answerCorrect FROM questionResult WHERE questionID IN (301, 302)"))
        // Category games queue nothing for delayed recall.
        assertEquals(emptyList<String>(), queue())
        assertTrue(Runs.screen(dashboard) is TreatmentGamesListFragment)
    }

    @Test
    fun aLinkedLevelPlayedTodayDoesNotFollowAgain() {
        Runs.initialAssessment(dashboard)
        click(R.id.btnTherapy)
        click(R.id.btnEnd)
        Runs.tap(list(), "Problem Solving")
        openLevel("Addition", "Level 1")
        addUp("19", "90")

        openLevel("Addition", "Level 2")
        // Level 2 takes one sum and then returns to the list, with no linked level after it.
        addUp("90")

        assertTrue(Runs.screen(dashboard) is TreatmentGamesListFragment)
        // 302 is saved twice, once from each run, and 301 only once.
        assertEquals(listOf("301,0,0,0", "302,0,0,0", "302,0,0,0"), results("301, 302"))
    }

    @Test
    fun theTimerStartsTheDelayedRecallOfTheQueuedQuestionsAndClearsThem() {
        Runs.initialAssessment(dashboard)
        click(R.id.btnTherapy)
        openLevel("Picture Recall", "Level 1")
        submitPictures(2)

        // Tapping the timer starts the delayed recall without waiting out the countdown.
        click(R.id.textTime)

        assertTrue(Runs.screen(dashboard) is PictureRecallFragment)
        val game = Runs.game(dashboard)
        assertEquals(GameMode.DELAYED_TREATMENT, game.gameMode)
        // Both queued picture questions are played in one delayed game.
        assertEquals(listOf(41, 42), game.nextQuestionData.map { it.nextQuestionID })
        // The delayed form goes straight to the pictures, with no picture to remember
        click(R.id.btnNext)
        assertFalse(AppTest.shown(Runs.view(dashboard, R.id.imageViewQuestion)))
        // One submit for each of the two queued questions.
        click(R.id.btnSubmit)
        click(R.id.btnSubmit)
        // drop(2) skips the two rows from the immediate recall.
        assertEquals(listOf("41,1,0,0", "42,1,0,0"), results("41, 42").drop(2))
        assertEquals(emptyList<String>(), queue())
        // Finishing the delayed recall also removes the patient's recall timer.
        assertEquals(emptyList<String>(), Runs.table("SELECT * FROM recallTimer"))
        assertTrue(Runs.screen(dashboard) is ImmediateRecallFragment)
        assertFalse(AppTest.shown(Runs.view(dashboard, R.id.textTime)))
    }

    @Test
    fun eachQueuedQuestionOfTheDelayedRecallPlaysInItsOwnGame() {
        // An assessment stopped before its delayed round leaves its recall questions queued
        dashboard.findViewById<View>(R.id.btnInitialAssessmentStart).performClick()
        AppTest.idle()
        val run = AppTest.next() as AssessmentsActivity
        // All eight first-round games are saved before the run is left, so only the delayed round
        // is still pending.
        repeat(8) { Runs.finish(run, 1.0) }
        run.onBackPressed()
        Runs.comeBack(dashboard)
        click(R.id.btnTherapy)
        openLevel("Picture Recall", "Level 1")
        submitPictures(2)
        click(R.id.btnEnd)
        // The three unplayed assessment recall questions are queued together with the two picture
        // questions.
        assertEquals(listOf("41", "42", "901", "902", "903"), queue())

        // Pressing End again leads through the queued questions before the categories screen.
        click(R.id.btnEnd)

        val played = ArrayList<String>()
        while (Runs.screen(dashboard) !is TreatmentCategoriesFragment) {
            val game = Runs.game(dashboard)
            assertEquals(GameMode.DELAYED_TREATMENT, game.gameMode)
            played.add("${game.nextQuestionData[0].nextQuestionID} ${Runs.screen(dashboard).javaClass.simpleName}")
            // Next is pressed only on games whose delayed form still shows it.
            if (AppTest.shown(Runs.view(dashboard, R.id.btnNext))) click(R.id.btnNext)
            click(R.id.btnSubmit)
        }
        // The assessment questions each open their own kind of game, while 41 and 42 both open
        // PictureRecallFragment.
        assertEquals(listOf("41 PictureRecallFragment", "42 PictureRecallFragment", "901 PictureSlideShowFragment",
            "902 AudioRecallFragment", "903 AudioWithQuestionsFragment"), played)
        assertEquals(listOf("41,1,0,0", "42,1,0,0", "901,1,0,0", "902,1,0,0", "903,1,0,0"),
            Runs.table("SELECT questionID, delayedRecall, isInitialAssesment, isPostAssessment FROM questionResult WHERE delayedRecall = 1 ORDER BY rowid"))
        assertEquals(emptyList<String>(), queue())
    }

    /** A recall countdown stops with the screen it runs on, so none ticks on a screen that was left. */
    @Test
    fun aRecallCountdownStopsWithItsScreen() {
        // The timer row is inserted directly, so the countdown shows without playing any game
        // first.
        DataManagerLocal.insertTherapyRecallTimer(101)
        dashboard.openNewFragment(ImmediateRecallFragment.newInstance())
        AppTest.idle()
        click(R.id.btnEnd)
        Runs.tap(list(), "Problem Solving")
        // The countdown also shows on a category's games list.
        assertTrue(AppTest.shown(Runs.view(dashboard, R.id.textTime)))
        // Three presses leave the games list, the categories and the immediate recall screen.
        repeat(3) { dashboard.onBackPressed(); AppTest.idle() }
        // No assertion follows: the test passes if running the clock past the countdown after the
        // screens are gone throws nothing.
        idleFor(16 * 60_000)
    }

    /** The levels of a game, bound to a list, show at their text size on a dense screen too. */
    @Test
    @Config(qualifiers = "xhdpi")
    fun levelNamesShowAtTheirTextSize() {
        val levels = LinearLayout(dashboard)
        val level = TherapyDataModel(1, "Level 1", "Addition", "addition", 301, "1", "Problem Solving", 3, 301)
        // setLevels adds one TextView per level to the layout.
        BindingAdapter.setLevels(levels, FilteredTherapyModel("Addition", arrayListOf(level)))
        // The text size is compared in pixels with the _6sp dimension at xhdpi, with no tolerance.
        assertEquals(dashboard.resources.getDimension(R.dimen._6sp), (levels.getChildAt(0) as TextView).textSize, 0f)
    }
}
