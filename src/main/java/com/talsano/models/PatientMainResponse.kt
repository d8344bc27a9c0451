/*
 * Wraps the PatientDataClass list that Gson reads from the DATA key.
 */
package com.talsano.models

import com.google.gson.annotations.SerializedName

data class PatientMainResponse(
    @SerializedName("DATA") val DATA: List<PatientDataClass>,
)
