/*
 * Holds one patient's health readings for one progress date, mapped by Gson from upper-case JSON
 * keys, with the server's return code and message.
 */
package com.talsano.models

import com.google.gson.annotations.SerializedName

/**
 * Readings stay as nullable strings, so callers must parse values such as heartRate or stepsTaken
 * themselves and handle missing keys.
 */
data class PatientHealthDataModel(
    @SerializedName("DIASTOLIC") val diastolic: String?,
    @SerializedName("EXERCISETIME") val exerciseTime: String?,
    @SerializedName("HEARINGSTATUSID") val hearingStatusId: String?,
    @SerializedName("HEARTRATE") val heartRate: String?,
    @SerializedName("PATIENTID") val patientId: Int?,
    @SerializedName("PROGRESSDATE") val progressDate: String?,
    @SerializedName("SLEEPAROUSAL") val sleepArousal: String?,
    @SerializedName("SLEEPTIME") val sleepTime: String?,
    @SerializedName("STEPSTAKEN") val stepsTaken: String?,
    @SerializedName("SYSTOLIC") val systolic: String?,
    @SerializedName("VISIONSTATUSID") val visionStatusId: String?,
    @SerializedName("RETURNCODE")
    val returnCode: String,
    @SerializedName("RETURNMESSAGE")
    val returnMessage: String,
)
