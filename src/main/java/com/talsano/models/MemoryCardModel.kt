/*
 * Card layout with height and width kept as strings, plus RowData rows.
 */
package com.talsano.models

data class MemoryCardModel(
    val height: String,
    val rowdata: List<RowData>,
    val width: String
)
