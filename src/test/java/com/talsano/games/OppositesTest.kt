package com.talsano.games

import android.widget.Button
import android.widget.ViewFlipper
import com.talsano.AppTest
import com.talsano.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SlidingViewAnimator::class])
class OppositesTest {
    /** Sees the shapes of question 161 (red, yellow, yellow, red, yellow), presses a button for each ("-" none), returns the score. */
    private fun play(presses: String): Double {
        val game = AppTest.openGame(161)
        AppTest.showWindow(game.requireView())
        val root = game.requireView()
        val flipper = root.findViewById<ViewFlipper>(R.id.viewFlipper)
        GamePicks.start(root, "When you see red, press yellow")
        assertTrue(flipper.isShown && flipper.childCount == 5)
        GamePicks.pass(600)
        for (press in presses) {
            if (press == '-') { GamePicks.pass(2000); continue }
            val button = root.findViewById<Button>(if (press == 'R') R.id.btnRed else R.id.btnYellow)
            // Each press waits for the next shape
            assertTrue(button.isEnabled)
            button.performClick()
            assertFalse(button.isEnabled)
            GamePicks.pass(2000)
        }
        // Two seconds after the last shape the score is saved and the game closes
        GamePicks.pass(1000)
        assertFalse(game.isAdded)
        return GamePicks.score(161)
    }

    @Test
    fun oppositeColoursScoreOne() = assertEquals(1.0, play("YRRYR"), 0.0)

    @Test
    fun shownColourPressedScoresTheRest() = assertEquals(0.8, play("YRRYY"), 0.0)

    /** Each press counts for the shape on screen, after one left unanswered too. */
    @Test
    fun shapeLeftUnansweredScoresTheRest() = assertEquals(0.8, play("-RRYR"), 0.0)
}
