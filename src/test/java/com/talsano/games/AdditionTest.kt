/*
 * Plays question 301: Next leaves the instructions, the typed answer is submitted, and the
 * answerCorrect column of the saved row is read as a number. The tests expect 1 for "19" and 0 for
 * "18".
 */
package com.talsano.games

import android.widget.Button
import android.widget.EditText
import com.talsano.AppTest
import com.talsano.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdditionTest {
    private fun play(answer: String): String? {
        val game = AppTest.openGame(301)
        val root = game.requireView()
        root.findViewById<Button>(R.id.btnNext).performClick()
        root.findViewById<EditText>(R.id.editTextAnswer).setText(answer)
        root.findViewById<Button>(R.id.btnSubmit).performClick()
        AppTest.idle()
        // single() fails the test when the submit saved no row or several; unlike GamePicks.score,
        // this checks no patient or assessment columns.
        return AppTest.savedResults(301).single()["answerCorrect"]
    }

    @Test
    fun rightSumScoresOne() = assertEquals(1.0, play("19")!!.toDouble(), 0.0)

    @Test
    fun wrongSumScoresZero() = assertEquals(0.0, play("18")!!.toDouble(), 0.0)
}
