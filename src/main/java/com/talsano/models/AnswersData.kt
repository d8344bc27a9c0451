/*
 * Holds a mutable, nullable question label and its answer text together.
 */
package com.talsano.models

class AnswersData(var questionLabel: String?, var answersData: String?, isRecall: Int?)
