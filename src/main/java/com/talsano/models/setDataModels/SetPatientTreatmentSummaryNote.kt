/*
 * Pairs a patient ID and test date with a free-text summary note, all of them nullable, serialized
 * by Gson under the annotated keys.
 */
package com.talsano.models.setDataModels

import com.google.gson.annotations.SerializedName

class SetPatientTreatmentSummaryNote(

    @field:SerializedName("patientID")
    val patientId: Int?,

    @field:SerializedName("testDate")
    val testDate: String?,

    @field:SerializedName("summaryNote")
    val summaryNote: String?)
