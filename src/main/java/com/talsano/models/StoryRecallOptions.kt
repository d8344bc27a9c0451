/*
 * A mutable pair of an answer string and the Int index of its question.
 */
package com.talsano.models

class StoryRecallOptions(
    var answer: String,
    var questionIndex: Int
)
