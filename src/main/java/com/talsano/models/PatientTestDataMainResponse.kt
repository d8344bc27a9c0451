/*
 * Wraps the list of test answer records that Gson reads from the DATA key.
 */
package com.talsano.models

import com.google.gson.annotations.SerializedName

data class PatientTestDataMainResponse(
    @SerializedName("DATA") val patientTestData: List<PatientTestDataModel>,
)
