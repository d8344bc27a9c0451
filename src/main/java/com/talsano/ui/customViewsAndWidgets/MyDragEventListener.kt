/*
 * Moves a dragged view into the layout it is dropped on. On ACTION_DROP the view comes from the
 * drag's local state. It is taken from its current parent and added to the target; when checkChild
 * is set, this happens only while the target has at most maxChildCount children.
 */
package com.talsano.ui.customViewsAndWidgets

import android.view.DragEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

class MyDragEventListener(pCheckChild : Boolean, pMaxChildCount: Int): View.OnDragListener
{
    var checkChild = pCheckChild
    var maxChildCount = pMaxChildCount

    override fun onDrag(v: View?, event: DragEvent?): Boolean {
        when (event?.action) {

            DragEvent.ACTION_DRAG_STARTED -> {}
            DragEvent.ACTION_DRAG_ENTERED -> {}
            DragEvent.ACTION_DRAG_EXITED -> {}
            DragEvent.ACTION_DROP -> {

                val view = event.localState as View
                // A target that is neither a LinearLayout nor a RelativeLayout fails the cast and
                // throws ClassCastException.
                val container =
                    when (v) {
                        is LinearLayout -> {
                            v
                        }

                        is RelativeLayout -> {
                            v
                        }

                        else -> {
                            v as RelativeLayout
                        }
                    }

                if (checkChild) {

                    // The test uses <=, so with maxChildCount 2 a target already holding 2
                    // children still accepts and ends up with 3.
                    if (container.childCount <= maxChildCount) {
                        val owner = view.parent as ViewGroup
                        owner.removeView(view)
                        container.addView(view)
                    }

                } else {
                    val owner = view.parent as ViewGroup
                    owner.removeView(view)
                    container.addView(view)
                }

                // Runs even when the move was refused, so the view is shown again in its old
                // parent.
                view.visibility = View.VISIBLE
            }
            DragEvent.ACTION_DRAG_ENDED -> {}

        }

        // Returning true for every event, ACTION_DRAG_STARTED included, keeps this view receiving
        // the drag's later events.
        return true
    }

}
