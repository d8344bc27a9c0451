/*
 * Holds a block color, a correctanswer string and selectable color options.
 */
package com.talsano.models

data class ColorScreenModel(
    val blockColor: String,
    val correctanswer: String,
    val options: List<ColorScreenOption>
)
