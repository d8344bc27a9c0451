/*
 * Immutable record pairing an audio file name with correct and incorrect answers.
 */
package com.talsano.models

data class AudioWithImagesModel(
    val audiofile: String,
    val correctanswers: String,
    val incorrectanswers: String
)
