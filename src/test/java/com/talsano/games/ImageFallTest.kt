package com.talsano.games

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.talsano.AppTest
import com.talsano.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class ImageFallTest {
    private lateinit var falling: ImageView
    private lateinit var shapes: RecyclerView

    /** Opens question 181 (circle, square and triangle fall in turn, five seconds each) and starts it; away: after another screen and Back. */
    private fun start(away: Boolean = false) {
        val root = AppTest.openGame(181).let { if (away) GamePicks.leaveAndReturn(it) else it.requireView() }
        // Frames are drawn only as the clock moves, so that a shape takes its time to fall
        ShadowChoreographer.setPaused(true)
        falling = root.findViewById(R.id.imageFall)
        shapes = root.findViewById(R.id.recyclerView)
        GamePicks.start(root, "Tap the shape below")
        pass(1000)
    }

    /** Lets the time pass frame by frame. */
    private fun pass(ms: Long) {
        val frame = ShadowChoreographer.getFrameDelay().toMillis()
        repeat((ms / frame).toInt()) { GamePicks.pass(frame) }
    }

    private fun shape(view: ImageView) = shadowOf(view.drawable).createdFromResId

    /**
     * Taps a shape while one falls. On a device the first frame of each fall gives the animation the
     * window's handler, so that the end of a fall cut short by the tap is posted; Robolectric draws
     * no frame, so the test gives it.
     */
    private fun tap(drawable: Int) {
        falling.animation.setListenerHandler(falling.handler)
        GamePicks.tapPicture(shapes, drawable)
        pass(1000)
    }

    @Test
    fun matchingShapeTappedEachTimeScoresOne() {
        start()
        repeat(3) { tap(shape(falling)) }
        assertEquals(1.0, GamePicks.score(181), 0.0)
        // The next question of its chain (182) lets its five shapes fall
        assertTrue(shapes.adapter!!.itemCount == 5 && falling.animation.hasStarted())
    }

    @Test
    fun shapesShowAgainAfterLeaving() {
        start(away = true)
        repeat(3) { tap(shape(falling)) }
        assertEquals(1.0, GamePicks.score(181), 0.0)
    }

    /**
     * Only a tap on the falling shape counts: a wrong tap and a shape left to fall count nothing; on a
     * device set to German, whose decimal mark is a comma, as on any other.
     */
    @Test
    @Config(qualifiers = "de")
    fun otherShapesAndMissedOnesCountNothing() {
        start()
        tap(listOf(R.drawable.shape_circle, R.drawable.shape_square).first { it != shape(falling) })
        tap(shape(falling))
        pass(5000)
        assertEquals(0.33, GamePicks.score(181), 0.0)
    }
}
