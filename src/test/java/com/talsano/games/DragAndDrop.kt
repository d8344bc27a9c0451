package com.talsano.games

import android.os.SystemClock
import android.view.DragEvent
import android.view.MotionEvent
import android.view.View
import com.talsano.AppTest
import org.robolectric.shadows.DragEventBuilder

/** What the patient does in the games where words or pictures are dragged. */
object DragAndDrop {
    /**
     * Touches the view, which starts its drag, and drops it on the target, with the events that the
     * system sends: the start to the whole window, the drop to the target, the end to the window.
     */
    fun drag(view: View, target: View) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        val window = view.rootView
        window.dispatchDragEvent(event(DragEvent.ACTION_DRAG_STARTED, view))
        target.dispatchDragEvent(event(DragEvent.ACTION_DROP, view))
        window.dispatchDragEvent(event(DragEvent.ACTION_DRAG_ENDED, view))
        AppTest.idle()
    }

    private fun event(action: Int, view: View) =
        DragEventBuilder.newBuilder().setAction(action).setLocalState(view).build()
}
