/*
 * An immutable data class pairing answer choices with a letters string, both non-null.
 */
package com.talsano.models

data class WordGeneratorModel(
    val answerChoices: String, val letters: String
)
