/*
 * A data class wrapping a single image string; equality and copy work on that string.
 */
package com.talsano.models

data class RowData(
    val img: String
)
