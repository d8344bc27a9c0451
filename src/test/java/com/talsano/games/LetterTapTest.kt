package com.talsano.games

import android.widget.TextView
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
class LetterTapTest {
    /** Watches the letters of question 121 (A B A C D A E F, 2 s each), taps the given ones, returns the score; away: after another screen and Back. */
    private fun play(vararg slides: Int, away: Boolean = false): Double {
        val game = AppTest.openGame(121)
        if (away) GamePicks.leaveAndReturn(game)
        AppTest.showWindow(game.requireView())
        val root = game.requireView()
        val flipper = root.findViewById<ViewFlipper>(R.id.viewFlipper)
        GamePicks.start(root, "Tap the screen each time you see the letter A")
        assertTrue(flipper.isShown)
        val letters = (0 until flipper.childCount).map { i ->
            (flipper.currentView as TextView).also { if (i in slides) it.performClick() }.text.toString()
                .also { GamePicks.pass(2000) }
        }
        assertEquals("ABACDAEF", letters.joinToString(""))
        // Two seconds after the last letter the score is saved and the game closes
        GamePicks.pass(1000)
        assertFalse(game.isAdded)
        return GamePicks.score(121)
    }

    @Test
    fun everyTargetTappedScoresOne() = assertEquals(1.0, play(0, 2, 5), 0.0)

    /** The targets' share tapped less the other letters' share tapped: 2/3 - 1/5. */
    @Test
    fun otherLetterTappedCountsAgainst() = assertEquals(0.47, play(0, 1, 2), 0.0)

    @Test
    fun targetsCountedOnceAfterLeaving() = assertEquals(1.0, play(0, 2, 5, away = true), 0.0)

    /** A question of one letter shows it alone. */
    @Test
    fun oneLetterIsShown() {
        val game = AppTest.openGame(121, sql = "UPDATE questionAnswer SET questionAnswer = 'A' WHERE questionID = 121")
        AppTest.showWindow(game.requireView())
        val flipper = game.requireView().findViewById<ViewFlipper>(R.id.viewFlipper)
        GamePicks.start(game.requireView(), "Tap the screen each time you see the letter A")
        assertEquals(listOf("A"), List(flipper.childCount) { (flipper.getChildAt(it) as TextView).text.toString() })
    }
}
