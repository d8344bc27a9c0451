/*
 * Grid question data: a colums string and a nullable list of RowData rows.
 */
package com.talsano.models

data class GridRecallQuestionData(
    val colums: String?,
    val rowData: List<RowData>?
)
