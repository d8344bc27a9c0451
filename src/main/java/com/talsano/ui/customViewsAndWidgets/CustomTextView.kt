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
    private var tapTakesFocus = false

    private fun setup() {
        tapGestureDetector = GestureDetector(context, TapGestureListener())
        // Returning false leaves normal touch handling in place; the detector only turns confirmed
        // single taps into clicks where that handling gives none: a tap that only takes the focus.
        setOnTouchListener { v, event ->
            event?.let {
                if (it.action == MotionEvent.ACTION_UP) tapTakesFocus = isFocusableInTouchMode && !isFocused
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
            if (tapTakesFocus) callOnClick()
            return true
        }
    }

    fun onDestroy() {
        // After this, any further touch throws at the listener's !!.
        tapGestureDetector = null
    }
}
