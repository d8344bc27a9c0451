package com.talsano.games

import android.view.View
import android.view.ViewGroup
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
class OrderRecallTest {
    /**
     * Watches the slides of question 61 (sun, flower, house), drags the pictures into the numbered
     * boxes in the given order, submits and returns the saved score.
     */
    private fun play(vararg pictures: String): Double {
        val game = AppTest.openGame(61)
        AppTest.showWindow(game.requireView())
        val root = game.requireView()
        val flipper = root.findViewById<ViewFlipper>(R.id.viewFlipper)
        val answers = root.findViewById<View>(R.id.layoutAnswersData)
        GamePicks.start(root, "Watch the pictures")
        assertTrue(flipper.isShown && flipper.childCount == 3 && !answers.isShown)
        // Three slides of 3 s each, then the last one stays 4 s more
        GamePicks.pass(14000)
        assertTrue(!flipper.isShown && answers.isShown)
        val boxes = root.findViewById<ViewGroup>(R.id.layoutGridImageContainer)
        val images = listOf(R.id.layoutImageContainer1, R.id.layoutImageContainer2)
            .flatMap { id -> root.findViewById<ViewGroup>(id).let { c -> List(c.childCount) { c.getChildAt(it) } } }
        pictures.forEachIndexed { box, picture -> DragAndDrop.drag(images.first { it.tag == picture }, boxes.getChildAt(box)) }
        root.findViewById<Button>(R.id.btnSubmit).performClick()
        AppTest.idle()
        // The next question of its chain (62) shows its four slides
        assertTrue(flipper.isShown && flipper.childCount == 4 && !answers.isShown)
        return GamePicks.score(61)
    }

    @Test
    fun picturesInOrderScoreOne() = assertEquals(1.0, play("sun", "flower", "house"), 0.0)

    /** On a device set to German, whose decimal mark is a comma, as on any other. */
    @Test
    @Config(qualifiers = "de")
    fun picturesSwappedScoreTheRest() = assertEquals(0.33, play("flower", "sun", "house"), 0.0)

    /** A question of one picture shows it alone. */
    @Test
    fun onePictureIsShown() {
        val game = AppTest.openGame(61, sql = "UPDATE question SET questionText = 'sun' WHERE questionID = 61")
        GamePicks.start(game.requireView(), "Watch the pictures")
        assertEquals(1, game.requireView().findViewById<ViewFlipper>(R.id.viewFlipper).childCount)
    }
}
