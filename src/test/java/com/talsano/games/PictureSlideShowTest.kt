package com.talsano.games

import android.view.View
import android.widget.Button
import android.widget.ViewFlipper
import com.talsano.AppTest
import com.talsano.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SlidingViewAnimator::class])
class PictureSlideShowTest {
    private lateinit var root: View

    /** Opens question 11 (apple, cat, house) and starts its slides; away: after another screen and Back. */
    private fun open(away: Boolean = false) {
        val game = AppTest.openGame(11)
        root = if (away) GamePicks.leaveAndReturn(game) else game.requireView()
        AppTest.showWindow(root)
        GamePicks.start(root, "Watch the pictures")
    }

    /** Watches the slides (3 s each, the last one 4 s more), then picks pictures in turn and submits them. */
    private fun play(slides: Int, vararg pictures: Int) {
        val flipper = root.findViewById<ViewFlipper>(R.id.viewFlipper)
        val grid = root.findViewById<View>(R.id.recyclerView)
        assertTrue(flipper.isShown && flipper.childCount == slides && !grid.isShown)
        GamePicks.pass(slides * 3000L + 5000)
        assertTrue(!flipper.isShown && grid.isShown)
        for (picture in pictures) GamePicks.tapPicture(root.findViewById(R.id.recyclerView), picture)
        root.findViewById<Button>(R.id.btnSubmit).performClick()
        AppTest.idle()
    }

    @Test
    fun picturesInOrderScoreOne() {
        open()
        play(3, R.drawable.apple, R.drawable.cat, R.drawable.house)
        assertEquals(1.0, GamePicks.score(11), 0.0)
        // The next question of its chain (12) shows its four slides, and is scored on its own picks
        play(4, R.drawable.car, R.drawable.tree, R.drawable.cup, R.drawable.bird)
        assertEquals(1.0, GamePicks.score(12), 0.0)
    }

    @Test
    fun picturesShowAgainAfterLeaving() {
        open(away = true)
        play(3, R.drawable.apple, R.drawable.cat, R.drawable.house)
        assertEquals(1.0, GamePicks.score(11), 0.0)
    }

    @Test
    fun picturesOutOfOrderScoreTheirMatches() {
        open()
        play(3, R.drawable.apple, R.drawable.house, R.drawable.cat)
        assertEquals(0.33, GamePicks.score(11), 0.0)
    }

    /** A question of one picture shows it alone. */
    @Test
    fun onePictureIsShown() {
        root = AppTest.openGame(11, sql = "UPDATE question SET questionText = 'cat' WHERE questionID = 11").requireView()
        AppTest.showWindow(root)
        GamePicks.start(root, "Watch the pictures")
        assertEquals(1, root.findViewById<ViewFlipper>(R.id.viewFlipper).childCount)
    }

    /** Each picture picked beyond the ones shown takes its share off the score. */
    @Test
    fun extraPictureCountsAgainst() {
        open()
        play(3, R.drawable.apple, R.drawable.cat, R.drawable.house, R.drawable.dog)
        assertEquals(0.67, GamePicks.score(11), 0.0)
    }
}
