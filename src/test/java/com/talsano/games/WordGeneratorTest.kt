package com.talsano.games

import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talsano.AppTest
import com.talsano.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WordGeneratorTest {
    /** Builds the words of question 231 (letters c, a, t) letter by letter, Next after each; away: after another screen and Back. */
    private fun build(vararg words: String, away: Boolean = false): RecyclerView {
        val root = AppTest.openGame(231).let { if (away) GamePicks.leaveAndReturn(it) else it.requireView() }
        GamePicks.start(root, "Make as many words")
        val letters = root.findViewById<RecyclerView>(R.id.recyclerView)
        for (word in words) {
            for (letter in word) GamePicks.tap(letters, letter.toString())
            root.findViewById<Button>(R.id.btnAnswersNext).performClick()
        }
        assertEquals(words.joinToString("") { "$it," }, root.findViewById<TextView>(R.id.textAnswer).text.toString())
        return letters
    }

    private fun play(vararg words: String): Double {
        val root = build(*words).rootView
        root.findViewById<Button>(R.id.btnSubmit).performClick()
        AppTest.idle()
        // The next question of its chain (232) gives its letters at once
        assertEquals(4, root.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        return GamePicks.score(231)
    }

    @Test
    fun everyWordBuiltScoresOne() = assertEquals(1.0, play("cat", "act", "at"), 0.0)

    @Test
    fun lettersShowAgainAfterLeaving() = assertEquals(3, build("cat", away = true).adapter!!.itemCount)

    @Test
    fun noWordBuiltScoresZero() = assertEquals(0.0, play("tac"), 0.0)

    /**
     * After two minutes the words built so far are scored, each word once; the next question's two
     * minutes then start.
     */
    @Test
    fun timeUpScoresEachWordOnce() {
        build("cat", "cat")
        GamePicks.pass(120000)
        assertEquals(0.33, GamePicks.score(231), 0.0)
        assertTrue(AppTest.savedResults(232).isEmpty())
        GamePicks.pass(120000)
        assertEquals(0.0, GamePicks.score(232), 0.0)
    }
}
