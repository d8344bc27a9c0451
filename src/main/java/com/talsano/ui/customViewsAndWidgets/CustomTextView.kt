package com.talsano.ui.customViewsAndWidgets

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatTextView

class CustomTextView : AppCompatTextView
{

    constructor(context: Context) : super(context){
        setup()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup()
    }

    private var tapGestureDetector: GestureDetector? = null

    private fun setup() {
        tapGestureDetector = GestureDetector(context, TapGestureListener())
        // Returning false leaves normal touch handling in place; the detector only turns confirmed
        // single taps into clicks.
        setOnTouchListener { v, event ->
            event?.let {
                tapGestureDetector!!.onTouchEvent(it)
            }
            false
        }
    }

    private inner class TapGestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Fires only after the double-tap timeout, so callOnClick is delayed compared with a plain
         * click.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            callOnClick()
            return true
        }
    }

    fun onDestroy() {
        // After this, any further touch throws at the listener's !!.
        tapGestureDetector = null
    }
}
