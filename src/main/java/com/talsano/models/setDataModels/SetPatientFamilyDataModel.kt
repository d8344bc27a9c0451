/*
 * Links a patient to one immediate family member by name and relationship ID, with Gson keys such
 * as "personName" that differ from the property names.
 */
package com.talsano.models.setDataModels

import com.google.gson.annotations.SerializedName

class SetPatientFamilyDataModel(

    @field:SerializedName("immediateFamilyID")
    val immediateFamilyID: Int,

    @field:SerializedName("patientID")
    val patientId: Int,

    @field:SerializedName("personName")
    val familyPersonName: String,

    @field:SerializedName("refRelationshipID")
    val familyRelationShipId: Int,

    @field:SerializedName("x")
    var x: Int = 0

)
