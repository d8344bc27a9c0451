/*
 * Robolectric tests of the number recall questions, shown ones (131, 141) and a heard one (151).
 * Helper see opens a question, checks the number shows alone and is then replaced by the answer
 * field after ten seconds. Helper type enters an answer and submits it. The tests check an exact
 * answer, a backwards question answered as shown, a heard number, and an answer that is first
 * refused as empty and then typed too long.
 */
package com.talsano.games

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.talsano.AppTest
import com.talsano.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NumberRecallTest {
    /**
     * This is set by see, or directly in heardNumberTypedScoresOne; shown and type read it, so it
     * must be set first.
     */
    private lateinit var root: View

    private fun shown(id: Int) = root.findViewById<View>(id).isShown

    /** Sees the number for ten seconds; the answer field follows. */
    private fun see(questionId: Int, instructions: String, number: String) {
        root = AppTest.openGame(questionId).requireView()
        GamePicks.start(root, instructions)
        assertTrue(shown(R.id.textNumberQuestion) && !shown(R.id.layoutAnswersData))
        assertEquals(number, root.findViewById<TextView>(R.id.textNumberQuestion).text.toString())
        GamePicks.pass(10000)
        assertTrue(!shown(R.id.textNumberQuestion) && shown(R.id.layoutAnswersData))
    }

    /** Types the answer and submits it; the next question of the chain then starts. */
    private fun type(answer: String) {
        root.findViewById<EditText>(R.id.editTextAnswer).setText(answer)
        root.findViewById<Button>(R.id.btnSubmit).performClick()
        AppTest.idle()
    }

    @Test
    fun shownNumberTypedScoresOne() {
        see(131, "Remember the number, then type it.", "4821")
        type("4821")
        // After the submit the chain's next number, of six digits, shows, and the answer field is
        // hidden again.
        assertTrue(shown(R.id.textNumberQuestion) && !shown(R.id.layoutAnswersData))
        assertEquals("739164", root.findViewById<TextView>(R.id.textNumberQuestion).text.toString())
        assertEquals(1.0, GamePicks.score(131), 0.0)
    }

    /** Typed as shown instead of backwards, only the middle digit is in its place. */
    @Test
    fun backwardsNumberTypedAsShownScoresItsPlacedDigits() {
        // The right answer is 253, and 352 is compared place by place: only the 5 in the middle
        // matches, so 1/3 is saved as 0.33.
        see(141, "Remember the number, then type it backwards.", "352")
        type("352")
        assertEquals(0.33, GamePicks.score(141), 0.0)
    }

    @Test
    fun heardNumberTypedScoresOne() {
        GamePicks.sounds(R.raw.digits_395, R.raw.digits_72641)
        root = AppTest.openGame(151).requireView()
        GamePicks.start(root, "Listen to the digits")
        assertTrue(shown(R.id.imgAudioLogo) && !shown(R.id.layoutAnswersData))
        // A heard number waits for the sound's length plus 1.5 s before the field shows.
        GamePicks.pass(GamePicks.SOUND_MS + 1500L)
        assertTrue(!shown(R.id.imgAudioLogo) && shown(R.id.layoutAnswersData))
        type("395")
        // The next number (152) is heard
        assertTrue(shown(R.id.imgAudioLogo) && !shown(R.id.layoutAnswersData))
        // The score is read after the chain has moved on to question 152.
        assertEquals(1.0, GamePicks.score(151), 0.0)
    }

    /** A longer answer is scored over its own length; an empty one is refused. */
    @Test
    fun extraDigitCountsAgainstAndEmptyAnswerIsRefused() {
        see(131, "Remember the number, then type it.", "4821")
        type("")
        assertEquals("This field is required.", root.findViewById<EditText>(R.id.editTextAnswer).error)
        // The refused answer saves no result, so the later score comes from 48219 alone.
        assertTrue(AppTest.savedResults(131).isEmpty())
        type("48219")
        // 48219 is scored against 4821 over its own five digits: four digits are in their places,
        // so 4/5 gives 0.8.
        assertEquals(0.8, GamePicks.score(131), 0.0)
    }
}
