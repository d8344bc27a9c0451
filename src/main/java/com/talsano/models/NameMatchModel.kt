/*
 * Groups audio, image and text strings for one item, compared by value.
 */
package com.talsano.models

data class NameMatchModel(
    val audio: String,
    val image: String,
    val text: String
)
