/*
 * Carries a patient's legal signature and time stamp for Gson, each property serialized under its
 * annotated key, so legalDateTime goes out as "timeDate".
 */
package com.talsano.models.setDataModels

import com.google.gson.annotations.SerializedName

/**
 * A plain class, so it has no value equality or copy; x is its only mutable property and starts at
 * 0.
 */
class SetLegalDataModel(
    @field:SerializedName("rowID")
    val rowID: Int,

    @field:SerializedName("patientID")
    val patientId: Int,

    @field:SerializedName("timeDate")
    val legalDateTime: String,

    @field:SerializedName("signature")
    val legalSignature: String,

    @field:SerializedName("episodeID")
    val episodeID: Int,

    @field:SerializedName("x")
    var x: Int = 0
)
