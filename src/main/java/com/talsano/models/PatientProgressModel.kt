/*
 * Holds one progress row as plain strings: test date, category and results.
 */
package com.talsano.models

data class PatientProgressModel(
    val testDate:String,
    val categoryName:String,
    val results:String
)
