/*
 * Holds loopcount and shapelist as raw strings; the data class compares them by value.
 */
package com.talsano.models

data class ImageFallModel(
    val loopcount: String,
    val shapelist: String
)
