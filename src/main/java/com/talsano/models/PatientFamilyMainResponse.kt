/*
 * Wraps the family-member list that Gson reads from the DATA key.
 */
package com.talsano.models

import com.google.gson.annotations.SerializedName

class PatientFamilyMainResponse(

    @SerializedName("DATA")
    val patientFamilyData: List<PatientFamilyDataModel>
)
