package com.talsano.games

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.talsano.AppTest
import com.talsano.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class WordSortTest {
    /** Drags the words of question 221 into the red and the blue column below the line, returns the saved score. */
    private fun play(red: List<String>, blue: List<String>): Double {
        val root = AppTest.openGame(221).requireView()
        val answers = root.findViewById<View>(R.id.layoutAnswers)
        GamePicks.start(root, "Drag the words below the line")
        assertTrue(answers.isShown)
        val words = listOf(R.id.layoutLeft, R.id.layoutRight).flatMap { id ->
            root.findViewById<ViewGroup>(id).let { c -> List(c.childCount) { c.getChildAt(it) as TextView } }
        }
        assertEquals(setOf("APPLE", "BANANA", "PEAR", "DOG", "CAT", "HORSE"), words.map { "${it.text}" }.toSet())
        for ((column, group) in listOf(R.id.viewRed to red, R.id.viewBlue to blue))
            for (word in group) DragAndDrop.drag(words.first { it.text == word }, root.findViewById(column))
        root.findViewById<Button>(R.id.btnSubmit).performClick()
        AppTest.idle()
        // The next question of its chain (222) sets out its words
        assertTrue(answers.isShown && words.none { it.isShown })
        return GamePicks.score(221)
    }

    @Test
    fun groupsSortedScoreOne() =
        assertEquals(1.0, play(listOf("APPLE", "BANANA", "PEAR"), listOf("DOG", "CAT", "HORSE")), 0.0)

    /**
     * Each column is scored against the first group, or against the second when it holds none of the
     * first; on a device set to German, whose decimal mark is a comma, as on any other.
     */
    @Test
    @Config(qualifiers = "de")
    fun wordInTheWrongColumnCountsAgainstBoth() =
        assertEquals(0.5, play(listOf("APPLE", "BANANA", "DOG"), listOf("PEAR", "CAT", "HORSE")), 0.0)

    @Test
    fun groupsInEitherColumnScoreOne() =
        assertEquals(1.0, play(listOf("DOG", "CAT", "HORSE"), listOf("APPLE", "BANANA", "PEAR")), 0.0)
}
