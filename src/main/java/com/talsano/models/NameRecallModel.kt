/*
 * Mutable audiofile, correct and incorrect strings; the data class gives equality and copy.
 */
package com.talsano.models

data class NameRecallModel(var audiofile: String,var correct: String,var incorrect: String)
