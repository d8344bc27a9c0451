/*
 * A mutable holder of three nullable strings, each of which can be reassigned after construction.
 */
package com.talsano.models

class QuestionCorrectModel(
    var correct: String?,
    var correctAnswer: String?,
    var audiofile: String?
)
