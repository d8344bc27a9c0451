/*
 * Holds next-question id, template and recall fields; only originalQuestionID is mutable.
 */
package com.talsano.models

import java.io.Serializable

class NextQuestionData(val nextQuestionID: Int?, val nextTemplate: String?, val isRecall: String?, val delayedRecallMode: String?, var originalQuestionID: Int?) : Serializable
