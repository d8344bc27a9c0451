package com.talsano.models

import com.google.gson.annotations.SerializedName

/**
 * relationShip has no SerializedName, so Gson reads it only from a key spelled exactly
 * relationShip.
 */
class PatientFamilyDataModel(

    @SerializedName("PATIENTID")
    val patientId: Int,
    @SerializedName("PERSONNAME")
    val familyPersonName: String,
    @SerializedName("REFRELATIONSHIPID")
    val familyRelationShipId: Int,
    @SerializedName("RETURNCODE")
    val returnCode: String,
    @SerializedName("RETURNMESSAGE")
    val returnMessage: String,
    val relationShip: String?
) {
    // A family member added in the app: the patient id, name and relationship are stored
    constructor(patientId: Int, physicianId: String, patientName: String, name: String, relationShipId: Int) :
            this(patientId, name, relationShipId, "", "", null)
}
