/*
 * Pairs a category string with a correct string; equality compares both fields.
 */
package com.talsano.models

data class ListItemsModel(
    val category: String,
    val correct: String
)
