package com.talsano.games

import android.widget.Button
import android.widget.TextView
import com.talsano.AppTest
import com.talsano.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListItemsTest {
    /** Taps the fruits that the patient names for question 241, submits and returns the saved score; those named before another screen and Back first. */
    private fun play(vararg named: String, before: List<String>? = null): Double {
        val game = AppTest.openGame(241)
        if (before != null) {
            GamePicks.start(game.requireView(), "Name as many fruits")
            for (item in before) GamePicks.tap(game.requireView().findViewById(R.id.recyclerView), item)
            GamePicks.leaveAndReturn(game)
        }
        val root = game.requireView()
        GamePicks.start(root, "Name as many fruits")
        assertEquals("Fruits", root.findViewById<TextView>(R.id.textCategoryName).text)
        for (item in named) GamePicks.tap(root.findViewById(R.id.recyclerView), item)
        root.findViewById<Button>(R.id.btnSubmit).performClick()
        AppTest.idle()
        // The game closes after its one question
        assertFalse(game.isAdded)
        return GamePicks.score(241)
    }

    @Test
    fun everyItemNamedScoresOne() =
        assertEquals(1.0, play("apple", "banana", "orange", "pear", "grape", "peach"), 0.0)

    /** Each item counts once, however often it is tapped. */
    @Test
    fun itemsNamedScoreTheirShare() = assertEquals(0.33, play("apple", "banana", "apple"), 0.0)

    /** Back on the game, the items show again, none named yet. */
    @Test
    fun itemsNamedBeforeLeavingCountOnce() =
        assertEquals(1.0, play("apple", "banana", "orange", "pear", "grape", "peach", before = listOf("apple")), 0.0)
}
