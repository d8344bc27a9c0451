package com.talsano.games

import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.talsano.AppTest
import com.talsano.R
import com.talsano.myData.enums.GameMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NameMatchTest {
    private fun picture(view: ImageView) = shadowOf(view.drawable).createdFromResId

    /** Sees and hears the faces of question 51 (John, then Mary), names them in turn and returns the saved score; away: after another screen and Back. */
    private fun play(vararg names: String?, away: Boolean = false): Double {
        GamePicks.sounds(R.raw.name_john, R.raw.name_mary)
        val game = AppTest.openGame(51, GameMode.IMMEDIATE_RECALL)
        val root = if (away) GamePicks.leaveAndReturn(game) else game.requireView()
        val faces = listOf(R.drawable.face_john, R.drawable.face_mary)
        GamePicks.start(root, "Look at each face")
        for (face in faces) {
            assertEquals(face, picture(root.findViewById(R.id.imageQuestion)))
            GamePicks.pass(GamePicks.SOUND_MS + 500L)
        }
        assertTrue(root.findViewById<View>(R.id.layoutAnswersOptions).isShown)
        for ((face, name) in faces.zip(names)) {
            assertEquals(face, picture(root.findViewById(R.id.imageOptions)))
            if (name != null) GamePicks.tap(root.findViewById(R.id.recyclerView), name)
            root.findViewById<Button>(R.id.btnOptionNext).performClick()
            AppTest.idle()
        }
        assertFalse(game.isAdded)
        return GamePicks.score(51)
    }

    @Test
    fun facesNamedRightScoreOne() = assertEquals(1.0, play("John", "Mary"), 0.0)

    @Test
    fun oneFaceNamedWrongScoresHalf() = assertEquals(0.5, play("John", "John"), 0.0)

    @Test
    fun namesShowAgainAfterLeaving() = assertEquals(1.0, play("John", "Mary", away = true), 0.0)

    /** Each face starts with no name picked: a face passed over scores wrong, whatever was picked before. */
    @Test
    fun faceLeftUnnamedScoresWrong() = assertEquals(0.0, play("Mary", null), 0.0)

    /** A name's player is released when the next face's name starts. */
    @Test
    fun namePlayerIsReleasedForTheNextFace() {
        GamePicks.sounds(R.raw.name_john, R.raw.name_mary)
        val game = AppTest.openGame(51, GameMode.IMMEDIATE_RECALL)
        GamePicks.start(game.requireView(), "Look at each face")
        val first = GamePicks.player(game)
        GamePicks.pass(GamePicks.SOUND_MS + 500L)
        assertTrue(GamePicks.released(first) && !GamePicks.released(GamePicks.player(game)))
    }
}
