/*
 * Holds one patient's answer to one test question, mapped by Gson from upper-case JSON keys, with
 * return code and message.
 */
package com.talsano.models

import com.google.gson.annotations.SerializedName

/**
 * Flags such as isTamp and answerCorrect stay strings; only patientId and questionId are typed
 * Int.
 */
data class PatientTestDataModel(
    @SerializedName("ANSWERCORRECT") val answerCorrect: String,
    @SerializedName("DELAYEDRECALL") val delayedReCall: String,
    @SerializedName("ISINITIALASSESMENT") val isInitialAssesment: String,
    @SerializedName("ISPOSTASSESSMENT") val isPostAssesment: String,
    @SerializedName("ISTAMP") val isTamp: String,
    @SerializedName("PATIENTID") val patientId: Int,
    @SerializedName("QUESTIONID") val questionId: Int,
    @SerializedName("TESTDATE") val testDate: String,
    @SerializedName("RETURNCODE") val returnCode: String,
    @SerializedName("RETURNMESSAGE") val returnMessage: String,
)
