/*
 * Robolectric tests of the name recall game for question 71 in immediate recall mode. The play
 * helper hands GamePicks the two name sounds, opens the game, and checks that the choices stay
 * hidden until the name has been heard. It then picks a name, submits, and follows the chain into
 * question 72 before it returns question 71's saved score. The tests check that the heard name
 * scores 1.0 and another name scores 0.0.
 */
package com.talsano.games

import android.view.View
import android.widget.Button
import com.talsano.AppTest
import com.talsano.R
import com.talsano.myData.enums.GameMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NameRecallTest {
    /** Hears the name of question 71 (Peter), picks one and returns the saved score. */
    private fun play(name: String): Double {
        // These are the sounds for question 71 (Peter) and then question 72 (Susan), in the order
        // they play.
        GamePicks.sounds(R.raw.name_peter, R.raw.name_susan)
        val root = AppTest.openGame(71, GameMode.IMMEDIATE_RECALL).requireView()
        val options = root.findViewById<View>(R.id.layoutAnswersOptions)
        GamePicks.start(root, "Listen to the name")
        assertFalse(options.isShown)
        // The choices show only after the sound's length plus half a second.
        GamePicks.pass(GamePicks.SOUND_MS + 500L)
        assertTrue(options.isShown)
        GamePicks.tap(root.findViewById(R.id.recyclerView), name)
        root.findViewById<Button>(R.id.btnOptionNext).performClick()
        AppTest.idle()
        // The next question of its chain (72) plays its name, then offers its choices
        assertFalse(options.isShown)
        GamePicks.pass(GamePicks.SOUND_MS + 500L)
        // A pick on question 72 leaves the returned score, which is question 71's alone,
        // unchanged.
        GamePicks.tap(root.findViewById(R.id.recyclerView), "Susan")
        return GamePicks.score(71)
    }

    @Test
    fun nameHeardPickedScoresOne() = assertEquals(1.0, play("Peter"), 0.0)

    @Test
    fun otherNamePickedScoresZero() = assertEquals(0.0, play("Paul"), 0.0)
}
