package com.talsano.games

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.talsano.AppTest
import com.talsano.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class PercentCorrectTest {
    /** The examiner gives task 321 and enters how many answers were right of how many; the game closes once both are in. */
    private fun enter(correct: String, total: String): View {
        val game = AppTest.openGame(321)
        val root = game.requireView()
        GamePicks.start(root, "Give the task")
        assertTrue(root.findViewById<TextView>(R.id.textQuestionDetail).text.startsWith("Count backwards from 100"))
        root.findViewById<EditText>(R.id.editNumberCorrect).setText(correct)
        root.findViewById<EditText>(R.id.editTotalCorrect).setText(total)
        root.findViewById<Button>(R.id.btnSubmit).performClick()
        AppTest.idle()
        assertEquals(total.isNotEmpty(), !game.isAdded)
        return root
    }

    @Test
    fun allRightScoresOne() {
        enter("5", "5")
        assertEquals(1.0, GamePicks.score(321), 0.0)
    }

    /** On a device set to German, whose decimal mark is a comma, as on any other. */
    @Test
    @Config(qualifiers = "de")
    fun partRightScoresTheShareRounded() {
        enter("2", "3")
        assertEquals(0.67, GamePicks.score(321), 0.0)
    }

    @Test
    fun zeroTotalScoresZero() {
        enter("3", "0")
        assertEquals(0.0, GamePicks.score(321), 0.0)
    }

    @Test
    fun emptyTotalIsRefusedAndNothingSaved() {
        val root = enter("3", "")
        assertNotNull(root.findViewById<EditText>(R.id.editTotalCorrect).error)
        assertTrue(AppTest.savedResults(321).isEmpty())
    }
}
