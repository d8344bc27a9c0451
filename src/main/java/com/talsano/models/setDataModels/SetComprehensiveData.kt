/*
 * Carries one patient episode's pre-treatment and discharge scores for Epworth, GAD7, MoCA and
 * PHQ9, mapped to and from JSON by Gson.
 */
package com.talsano.models.setDataModels

import com.google.gson.annotations.SerializedName

/**
 * Scores are nullable Strings, so Gson writes them as JSON strings, not numbers.
 */
class SetComprehensiveData(
    @SerializedName("dischargeEpworth")
    val dischargeEpworth: String?,
    @SerializedName("dischargeGAD7")
    val dischargeGAD7: String?,
    @SerializedName("dischargeMoCA")
    val dischargeMoCA: String?,
    @SerializedName("dischargePHQ9")
    val dischargePHQ9: String?,
    @SerializedName("episodeID")
    val episodeID: Int?,
    @SerializedName("patientID")
    val patientID: Int?,
    @SerializedName("preEpworth")
    val preEpworth: String?,
    @SerializedName("preGAD7")
    val preGAD7: String?,
    @SerializedName("preMoCA")
    val preMoCA: String?,
    @SerializedName("prePHQ9")
    val prePHQ9: String?,
var x: Int = 0
)
