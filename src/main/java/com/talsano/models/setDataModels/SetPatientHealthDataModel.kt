/*
 * Holds one dated progress entry for a patient, covering blood pressure, heart rate, sleep,
 * exercise, steps, and hearing and vision status, mapped to JSON keys by Gson. Every measure is a
 * nullable String, so a missing reading needs no placeholder, and Gson's default settings leave
 * null fields out of the output.
 */
package com.talsano.models.setDataModels

import com.google.gson.annotations.SerializedName

/**
 * A data class, so copy can change single fields; x alone is mutable and defaults to 0.
 */
data class SetPatientHealthDataModel(

    @field:SerializedName("diastolic")
    val diastolic: String?,

    @field:SerializedName("exerciseTime")
    val exerciseTime: String?,

    @field:SerializedName("hearingStatusID")
    val hearingStatusId: String?,

    @field:SerializedName("heartRate")
    val heartRate: String?,

    @field:SerializedName("patientID")
    val patientId: Int?,

    @field:SerializedName("progressDate")
    val progressDate: String?,

    @field:SerializedName("sleepArousal")
    val sleepArousal: String?,

    @field:SerializedName("sleepTime")
    val sleepTime: String?,

    @field:SerializedName("stepsTaken")
    val stepsTaken: String?,

    @field:SerializedName("systolic")
    val systolic: String?,

    @field:SerializedName("visionStatusID")
    val visionStatusId: String?,

    @field:SerializedName("x")
    var x: Int = 0
)
