package com.talsano.games

import android.view.View
import android.widget.Button
import com.talsano.AppTest
import com.talsano.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AudioImagesTest {
    /** Hears question 281 (apple, then cat), taps the pictures in turn and returns the saved score; away: after another screen and Back. */
    private fun play(vararg pictures: Int, away: Boolean = false): Double {
        GamePicks.sounds(R.raw.point_apple_cat, R.raw.point_car_key_cup)
        val root = AppTest.openGame(281).let { if (away) GamePicks.leaveAndReturn(it) else it.requireView() }
        val player = root.findViewById<View>(R.id.layoutAudioPlayer)
        val answers = root.findViewById<View>(R.id.layoutAnswers)
        GamePicks.start(root, "Listen, then tap the pictures")
        assertTrue(player.isShown)
        assertFalse(answers.isShown)
        GamePicks.pass(GamePicks.SOUND_MS + 500L)
        assertFalse(player.isShown)
        assertTrue(answers.isShown)
        for (picture in pictures) GamePicks.tapPicture(root.findViewById(R.id.recyclerView), picture)
        root.findViewById<Button>(R.id.btnSubmit).performClick()
        AppTest.idle()
        // The next question of its chain (282) plays its sound
        assertTrue(player.isShown)
        return GamePicks.score(281)
    }

    @Test
    fun picturesInOrderScoreOne() = assertEquals(1.0, play(R.drawable.apple, R.drawable.cat), 0.0)

    @Test
    fun picturesShowAgainAfterLeaving() = assertEquals(1.0, play(R.drawable.apple, R.drawable.cat, away = true), 0.0)

    @Test
    fun picturesOutOfOrderScoreZero() = assertEquals(0.0, play(R.drawable.cat, R.drawable.apple), 0.0)

    /** Each picture picked beyond the ones heard takes its share off the score. */
    @Test
    fun extraPictureCountsAgainst() =
        assertEquals(0.5, play(R.drawable.apple, R.drawable.cat, R.drawable.dog), 0.0)

    /** A second tap on a picture unpicks it. */
    @Test
    fun pictureTappedTwiceIsUnpicked() =
        assertEquals(1.0, play(R.drawable.apple, R.drawable.dog, R.drawable.dog, R.drawable.cat), 0.0)

    /** A sound's player is released when it ends before the next question, and when the game is left paused. */
    @Test
    fun playersAreReleasedWhenDoneOrLeftPaused() {
        GamePicks.sounds(R.raw.point_apple_cat, R.raw.point_car_key_cup)
        val game = AppTest.openGame(281)
        GamePicks.start(game.requireView(), "Listen, then tap the pictures")
        assertTrue(GamePicks.playersReleasedWhenDoneOrLeftPaused(game, GamePicks.SOUND_MS + 500L, R.id.btnSubmit))
    }
}
