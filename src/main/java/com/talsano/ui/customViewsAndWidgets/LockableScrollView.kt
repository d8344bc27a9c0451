/*
 * A ScrollView whose scrolling can be switched off. While isScrollable is false it neither starts
 * a touch scroll nor takes touches from its children, so the content stays in place.
 */
package com.talsano.ui.customViewsAndWidgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class LockableScrollView(context: Context?, attrs: AttributeSet?) : ScrollView(context, attrs) {
    var isScrollable = true
        private set

    fun setScrollingEnabled(enabled: Boolean) {
        isScrollable = enabled
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return when (ev.action) {
            // Only ACTION_DOWN is refused: returning false for it means the rest of that gesture
            // is not delivered to this view.
            MotionEvent.ACTION_DOWN -> isScrollable && super.onTouchEvent(ev)
            else -> super.onTouchEvent(ev)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return isScrollable && super.onInterceptTouchEvent(ev)
    }
}
