/*
 * Wraps the list of health records that Gson reads from the DATA key.
 */
package com.talsano.models

import com.google.gson.annotations.SerializedName

class PatientHealthResponse(
    @SerializedName("DATA") val patientHealthData: List<PatientHealthDataModel>,
)
