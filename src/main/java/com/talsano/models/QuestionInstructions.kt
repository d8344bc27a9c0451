/*
 * A mutable holder of a question's label, instruction and delayed-recall instruction, all
 * nullable.
 */
package com.talsano.models

class QuestionInstructions(
    var questionLabel: String?,
    var questionInstruction: String?,
    var delayedRecallInstruction: String?
)
