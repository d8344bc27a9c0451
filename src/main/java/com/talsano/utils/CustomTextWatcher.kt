/*
 * Debounces edits: afterTextChanged cancels the pending Timer and starts a new one, so
 * textWasChanged runs DELAY ms after the last change in a burst, on the Timer's own thread rather
 * than the UI thread.
 */
package com.talsano.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import java.util.Timer
import java.util.TimerTask

abstract class CustomTextWatcher : TextWatcher {
    private var myTextView: TextView? = null
    private var timer: Timer?
    private val DELAY: Long = 1500 // ms
    fun setTextView(tView: TextView) {
        myTextView = tView
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    /**
     * Example: edits at 0 ms and 1000 ms cancel the first task, so textWasChanged fires once near
     * 2500 ms, reading s when the task runs and so getting the text as it stands then.
     */
    override fun afterTextChanged(s: Editable?) {
        timer!!.cancel()
        timer = Timer()
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                textWasChanged(s.toString())
            }
        }, DELAY)
    }

    abstract fun textWasChanged(searchQuery: String?)

    init {
        timer = Timer()
    }
}
