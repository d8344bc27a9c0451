package com.talsano.games

import android.view.View
import android.widget.Button
import com.talsano.AppTest
import com.talsano.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AudioRecallTest {
    /** Hears the words of question 31 (apple, chair, river, candle), taps words in turn, returns the saved score; away: after another screen and Back. */
    private fun play(vararg words: String, away: Boolean = false): Double {
        GamePicks.sounds(R.raw.words_list_1, R.raw.words_list_2)
        val root = AppTest.openGame(31).let { if (away) GamePicks.leaveAndReturn(it) else it.requireView() }
        val player = root.findViewById<View>(R.id.layoutAudioPlayer)
        val grid = root.findViewById<View>(R.id.recyclerView)
        GamePicks.start(root, "Listen to the words")
        assertTrue(player.isShown && !grid.isShown)
        GamePicks.pass(GamePicks.SOUND_MS + 1500L)
        assertTrue(!player.isShown && grid.isShown)
        for (word in words) GamePicks.tap(root.findViewById(R.id.recyclerView), word)
        root.findViewById<Button>(R.id.btnSubmit).performClick()
        AppTest.idle()
        // The next question of its chain (32) plays its words
        assertTrue(player.isShown && !grid.isShown)
        return GamePicks.score(31)
    }

    @Test
    fun wordsInOrderScoreOne() = assertEquals(1.0, play("APPLE", "CHAIR", "RIVER", "CANDLE"), 0.0)

    @Test
    fun wordsShowAgainAfterLeaving() = assertEquals(1.0, play("APPLE", "CHAIR", "RIVER", "CANDLE", away = true), 0.0)

    /** A word not heard takes its share of the other words off: 2/4 - 1/4. */
    @Test
    fun wordNotHeardCountsAgainst() = assertEquals(0.25, play("APPLE", "CHAIR", "TABLE"), 0.0)

    /** The words' player is released when they end before the next question, and when the game is left paused. */
    @Test
    fun playersAreReleasedWhenDoneOrLeftPaused() {
        GamePicks.sounds(R.raw.words_list_1, R.raw.words_list_2)
        val game = AppTest.openGame(31)
        GamePicks.start(game.requireView(), "Listen to the words")
        assertTrue(GamePicks.playersReleasedWhenDoneOrLeftPaused(game, GamePicks.SOUND_MS + 1500L, R.id.btnSubmit))
    }
}
