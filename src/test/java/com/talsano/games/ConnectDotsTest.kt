package com.talsano.games

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.talsano.AppTest
import com.talsano.R
import com.talsano.games.GamePicks.all
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ConnectDotsTest {
    /** Taps the dots of question 171 (1, 2, 3, 4) with the given labels, in turn, and returns the saved score. */
    private fun play(vararg labels: String): Double {
        val game = AppTest.openGame(171)
        val root = game.requireView()
        val dots = root.findViewById<ViewGroup>(R.id.questionsData)
        assertFalse(dots.isShown)
        GamePicks.start(root, "Tap the dots in order")
        assertTrue(dots.isShown)
        // Each dot sits where its question places it, as a share of the board's width and height
        for (dot in dots.all(TextView::class.java)) assertTrue(dot.right <= dots.width && dot.bottom <= dots.height)
        for (label in labels) dots.all(TextView::class.java).first { it.text == label }.performClick()
        root.findViewById<Button>(R.id.btnSubmit).performClick()
        AppTest.idle()
        assertFalse(game.isAdded)
        return GamePicks.score(171)
    }

    @Test
    fun dotsInOrderScoreOne() = assertEquals(1.0, play("1", "2", "3", "4"), 0.0)

    /** On a device set to German, whose decimal mark is a comma, as on any other. */
    @Test
    @Config(qualifiers = "de")
    fun dotsOutOfOrderScoreTheMatchingPlaces() = assertEquals(0.5, play("1", "3", "2", "4"), 0.0)

    /** Matches by place count against the longer of the taps and the answer: an extra tap lowers the score. */
    @Test
    fun extraTapCountsAgainst() = assertEquals(0.8, play("1", "2", "3", "4", "4"), 0.0)

    /** The line between two dots tapped in turn runs from the centre of the one to the centre of the other. */
    @Test
    fun aLineJoinsTheCentresOfTheDotsTappedInTurn() {
        val root = AppTest.openGame(171).requireView()
        GamePicks.start(root, "Tap the dots in order")
        val board = root.findViewById<ViewGroup>(R.id.questionsData)
        val (one, two) = listOf("1", "2").map { label -> board.all(TextView::class.java).first { it.text == label } }
        one.performClick()
        two.performClick()
        val lines = ArrayList<List<Float>>()
        board.draw(object : Canvas(Bitmap.createBitmap(board.width, board.height, Bitmap.Config.ARGB_8888)) {
            override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) {
                lines.add(listOf(startX, startY, stopX, stopY))
            }
        })
        fun centre(dot: View) = listOf((dot.left + dot.width / 2).toFloat(), (dot.top + dot.height / 2).toFloat())
        assertEquals(listOf(centre(one) + centre(two)), lines)
    }
}
