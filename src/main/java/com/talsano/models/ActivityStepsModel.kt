/*
 * Immutable record of one activity step with its question and correct and incorrect strings.
 */
package com.talsano.models

data class ActivityStepsModel(
    val correct: String,
    val incorrect: String,
    val question: String,
    val activity: String
)
