package com.talsano.ui.customViewsAndWidgets

import android.content.ClipData
import android.view.MotionEvent
import android.view.View
import androidx.core.view.ViewCompat

/**
 * Touching the view starts dragging it. The view itself is the drag's local state, which
 * MyDragEventListener moves into the layout it is dropped on.
 */
class MyTouchListener : View.OnTouchListener {

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        return if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            val data = ClipData.newPlainText("", "")
            ViewCompat.startDragAndDrop(view, data, View.DragShadowBuilder(view), view, 0)
            true
        } else {
            false
        }
    }
}
