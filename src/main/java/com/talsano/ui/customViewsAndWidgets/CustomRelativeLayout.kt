/*
 * Draws straight black lines between the centres of pairs of TextViews on this layout. drawLine
 * turns both views' screen positions into points relative to this layout, appends them to
 * linePoints and invalidates. The next onDraw repaints every stored line.
 */
package com.talsano.ui.customViewsAndWidgets

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.TextView

import androidx.percentlayout.widget.PercentRelativeLayout

import com.talsano.models.DrawLinePoints

class CustomRelativeLayout : PercentRelativeLayout
{

    // Set at the start of each onDraw; the loop below draws through it.
    var mCanvas: Canvas? = null
    // drawLine only appends to this list and nothing shown removes from it, so each redraw
    // repaints every line requested so far.
    private var linePoints: ArrayList<DrawLinePoints> = ArrayList()
    // Every constructor casts the context to Activity, so a non-Activity context throws
    // ClassCastException at construction.
    private var activity: Activity? = null

    // The start and end fields only carry the latest centres into the DrawLinePoints built in
    // drawLine.
    private var startX = 0
    private var startY = 0

    private var endX = 0
    private var endY = 0

    constructor(context: Context) : super(context){
        activity = context as Activity?
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        activity = context as Activity?
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        activity = context as Activity?
    }

    override fun onDraw(canvas: Canvas) {
        mCanvas = canvas

        super.onDraw(canvas)

        // Each pass builds a fresh 5 px black anti-aliased stroke paint.
        val p = Paint()
        p.color = Color.BLACK
        p.style = Paint.Style.STROKE
        p.strokeWidth = 5f
        p.isAntiAlias = true

        for (index in linePoints.indices) {
            val points = linePoints[index]
            // Points are the centres of the two views, in this layout's own coordinates.
            mCanvas?.drawLine(points.startX, points.startY, points.endX, points.endY, p)
        }
    }

    fun drawLine(pStartTextView: TextView, pEndTextView: TextView) {

        val origin = IntArray(2)
        getLocationOnScreen(origin)

        val startLocation = IntArray(2)
        // Gives the top-left corner of the view on screen; less this layout's corner and plus half
        // the view's size, it is the view's centre on this layout.
        pStartTextView.getLocationOnScreen(startLocation)
        // Example: layout at screen (0, 100), view at (40, 300) and 80×40 in size gives start (0 +
        // 40 + 40, 300 − 100 + 20) = (80, 220).
        startX = startLocation[0] - origin[0] + pStartTextView.width / 2
        startY = startLocation[1] - origin[1] + pStartTextView.height / 2

        val endLocation = IntArray(2)
        pEndTextView.getLocationOnScreen(endLocation)
        endX = endLocation[0] - origin[0] + pEndTextView.width / 2
        endY = endLocation[1] - origin[1] + pEndTextView.height / 2

        linePoints.add(DrawLinePoints(startX.toFloat(), startY.toFloat(), endX.toFloat(), endY.toFloat()))

        // Schedules onDraw so the new line appears.
        invalidate()
    }
}
