/*
 * Immutable record of one question, its answer choices and correct answer.
 */
package com.talsano.models

data class AudioWithQuestionAnswerModelItem(
    val answerChoices: String,
    val correctAnswer: String,
    val question: String
)
