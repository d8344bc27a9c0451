/*
 * Mutable start and end coordinates of one line segment, stored as floats.
 */
package com.talsano.models

class DrawLinePoints(var startX: Float, var startY: Float, var endX: Float, var endY: Float)
