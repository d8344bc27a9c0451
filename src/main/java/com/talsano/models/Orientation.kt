/*
 * Mutable holder of one question's text, test data and score counts.
 */
package com.talsano.models

class Orientation(
        var questionId: Int?, var questionText: String?, var testData: String?,
        var totalQuestions: Int?, var correctAnswers: Int?, var percentCorrect: String?
)
