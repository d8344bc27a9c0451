/*
 * Plays the two comprehension question types, each asking three multiple-choice questions.
 * Question 21 plays a 2000 ms sound before its answers appear, and question 211 shows a text until
 * its Next button is pressed. After that both take the same path: taps in each question's list,
 * submit, and the saved score read back. The remaining tests cover the release of the story's
 * player, the question text size on an xhdpi screen, and a single tap on a choice.
 */
package com.talsano.games

import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talsano.AppTest
import com.talsano.R
import com.talsano.games.GamePicks.all
import com.talsano.myData.enums.GameMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class AudioWithQuestionsTest {
    /** Hears the story (21) or reads the text (211), picks the choices in turn, and returns the saved score. */
    private fun play(questionId: Int, vararg picks: Pair<Int, String>): Double {
        // The story is heard, and is a memory game: it opens from the immediate recall list
        if (questionId == 21) GamePicks.sounds(R.raw.story_park)
        // GamePicks.score still expects isInitialAssesment, isPostAssessment and delayedRecall to
        // be 0 for this recall mode.
        val game = AppTest.openGame(questionId, if (questionId == 21) GameMode.IMMEDIATE_RECALL else GameMode.TREATMENT_CATEGORIES)
        val root = game.requireView()
        GamePicks.start(root, if (questionId == 21) "Listen to the story" else "Read the story")
        val answers = root.findViewById<ViewGroup>(R.id.layoutAnswers)
        if (questionId == 21) {
            assertFalse(answers.isShown)
            // The clock moves 500 ms past the registered 2000 ms length, so the sound's completion
            // runs before the answers are checked.
            GamePicks.pass(GamePicks.SOUND_MS + 500L)
        } else {
            assertTrue(root.findViewById<TextView>(R.id.textComprehension).text.startsWith("Maria planted tomatoes"))
            root.findViewById<Button>(R.id.btnNextComprehension).performClick()
            AppTest.idle()
        }
        assertTrue(answers.isShown)
        // Each question has its own RecyclerView among the direct children of layoutAnswersData,
        // in order, so 0 to "Park" taps Park in the first list.
        val lists = root.findViewById<ViewGroup>(R.id.layoutAnswersData).all(RecyclerView::class.java)
        for ((question, choice) in picks) GamePicks.tap(lists[question], choice)
        root.findViewById<Button>(R.id.btnSubmit).performClick()
        AppTest.idle()
        // Submitting removes the game fragment; no chained question follows here.
        assertFalse(game.isAdded)
        return GamePicks.score(questionId)
    }

    @Test
    fun storyAnsweredRightScoresOne() =
        assertEquals(1.0, play(21, 0 to "Park", 1 to "Ducks", 2 to "Bread"), 0.0)

    @Test
    fun storyWithOneWrongAnswerScoresTwoThirds() =
        assertEquals(0.67, play(21, 0 to "Park", 1 to "Cats", 2 to "Bread"), 0.0)

    /**
     * May is the right second answer, so in the last-choice test the final July makes that
     * question wrong: 1 of 3, saved as 0.33.
     */
    @Test
    fun readingAnsweredRightScoresOne() =
        assertEquals(1.0, play(211, 0 to "Tomatoes", 1 to "May", 2 to "Sauce"), 0.0)

    /** The story's player is released when the story ends. */
    @Test
    fun storyPlayerIsReleasedWhenItEnds() {
        GamePicks.sounds(R.raw.story_park)
        val game = AppTest.openGame(21, GameMode.IMMEDIATE_RECALL)
        GamePicks.start(game.requireView(), "Listen to the story")
        // The player is read before the story ends, because the field may later hold another
        // player.
        val heard = GamePicks.player(game)
        GamePicks.pass(GamePicks.SOUND_MS + 500L)
        GamePicks.leave(game)
        assertTrue(GamePicks.released(heard))
    }

    /** The questions read at 20sp on a dense screen too. */
    @Test
    @Config(qualifiers = "xhdpi")
    fun questionTextIsTwentySpOnDenseScreen() {
        val root = AppTest.openGame(211).requireView()
        val question = root.findViewById<ViewGroup>(R.id.layoutAnswersData).all(TextView::class.java).first()
        // textSize is in pixels, so it is compared against getDimension, which applies the xhdpi
        // density.
        assertEquals(root.resources.getDimension(R.dimen._20sp), question.textSize, 0f)
    }

    /** Only the last choice for a question counts; a question left unanswered counts as wrong. */
    @Test
    fun readingCountsTheLastChoiceOfEachQuestion() =
        assertEquals(0.33, play(211, 0 to "Roses", 0 to "Tomatoes", 1 to "May", 1 to "July"), 0.0)

    /**
     * The test's listener replaces the app's own on that choice, so only clicks from this tap are
     * counted.
     */
    @Test
    fun aTapOnAChoiceClicksItOnce() {
        val root = AppTest.openGame(211).requireView()
        GamePicks.start(root, "Read the story")
        root.findViewById<Button>(R.id.btnNextComprehension).performClick()
        AppTest.idle()
        val list = root.findViewById<ViewGroup>(R.id.layoutAnswersData).all(RecyclerView::class.java)[0]
        val choice = (list.getChildAt(0) as ViewGroup).getChildAt(0)
        var clicks = 0
        choice.setOnClickListener { clicks++ }
        // DOWN and UP share one timestamp at (1, 1), which makes a single tap; passing 1000 ms
        // lets any delayed or repeated click fire before the count is checked.
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            choice.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 1f, 1f, 0))
        GamePicks.pass(1000)
        assertEquals(1, clicks)
    }
}
