/*
 * Drives the examiner-marked question games under Robolectric. Each test opens a question by ID,
 * passes its instruction screen, and then reads what the examiner sees, or clicks the correct or
 * incorrect button. After a mark, the test checks that the chain's next question is already on
 * screen before it reads the saved score for the marked question ID.
 */
package com.talsano.games

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.talsano.AppTest
import com.talsano.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuestionCorrectTest {
    private lateinit var root: View

    private fun open(questionId: Int, instructions: String) {
        // The sentence sounds are registered before the game opens, so the sentence questions have
        // audio to play.
        GamePicks.sounds(R.raw.sentence_cat, R.raw.sentence_market)
        root = AppTest.openGame(questionId).requireView()
        GamePicks.start(root, instructions)
    }

    private fun shown(id: Int) = root.findViewById<View>(id).isShown

    private fun text(id: Int) = root.findViewById<TextView>(id).text.toString()

    /** The examiner marks the answer; the next question of the chain then asks its own question. */
    private fun mark(button: Int, questionId: Int, nextQuestion: String): Double {
        root.findViewById<Button>(button).performClick()
        AppTest.idle()
        // The next question's text is checked before the score is read, so a mark that does not
        // move the chain on fails here rather than at the score.
        assertTrue(shown(R.id.layoutAnswersQuestion) && text(R.id.textAnswersQuestion) == nextQuestion)
        return GamePicks.score(questionId)
    }

    @Test
    fun cuedNamingShowsThePromptAndScoresOne() {
        open(251, "Ask the question")
        assertEquals("What do you use to unlock a door?", text(R.id.textAnswersQuestion))
        // The answer panel fills only after Next. The expected text joins the prompt word and the
        // correct answer with a newline.
        root.findViewById<Button>(R.id.btnAnswersNext).performClick()
        assertEquals("Prompt word: K\nCorrect answer: key", text(R.id.textAnswer))
        assertEquals(1.0, mark(R.id.btnCorrect, 251, "What do you wear on your head to keep the sun off?"), 0.0)
    }

    @Test
    fun sentenceHeardThenMarkedIncorrectScoresZero() {
        open(261, "Listen to the sentence")
        assertTrue(shown(R.id.layoutAudioPlayer) && !shown(R.id.layoutAnswersData))
        // The audio player stays up for the sound's length. The extra 1.5 s lets the sound end, so
        // the answer panel can replace the player.
        GamePicks.pass(GamePicks.SOUND_MS + 1500L)
        assertTrue(!shown(R.id.layoutAudioPlayer) && shown(R.id.layoutAnswersData))
        assertEquals("Correct answer: The cat sat by the warm fire.", text(R.id.textAnswer))
        root.findViewById<Button>(R.id.btnIncorrect).performClick()
        AppTest.idle()
        // The next sentence (262) plays
        assertTrue(shown(R.id.layoutAudioPlayer))
        // Incorrect saves 0.0 for 261 even though the chain has already moved on to 262's
        // sentence.
        assertEquals(0.0, GamePicks.score(261), 0.0)
    }

    /** A sentence's player is released when it ends before the next sentence, and when the game is left paused. */
    @Test
    fun playersAreReleasedWhenDoneOrLeftPaused() {
        open(261, "Listen to the sentence")
        // findFragment walks up from the root view to the game fragment that owns it. The fragment
        // is passed on so the check can pause the game and leave it.
        val game = FragmentManager.findFragment<Fragment>(root)
        assertTrue(GamePicks.playersReleasedWhenDoneOrLeftPaused(game, GamePicks.SOUND_MS + 1500L, R.id.btnIncorrect))
    }

    @Test
    fun generalQuestionShowsItsAnswerAndScoresOne() {
        open(271, "Ask the question, then mark")
        root.findViewById<Button>(R.id.btnAnswersNext).performClick()
        assertEquals("Correct answer: Seven", text(R.id.textAnswer))
        assertEquals(1.0, mark(R.id.btnCorrect, 271, "What do bees make?"), 0.0)
    }
}
