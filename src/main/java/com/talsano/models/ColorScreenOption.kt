/*
 * One option: a color string, parsed by setDynamicBorder, and its text.
 */
package com.talsano.models

data class ColorScreenOption(
    val color: String,
    val text: String
)
