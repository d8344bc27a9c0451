/*
 * A Gson-mapped row of integer values named Epworth, GAD7, MoCA and PHQ9, each held as a pre and a
 * discharge field, along with episode and patient ids and a return code and message. Every field
 * is nullable, so a missing key or JSON null shows up as null, and setComprehensiveData then
 * leaves its field unchanged.
 */
package com.talsano.models

import com.google.gson.annotations.SerializedName

data class ComprehensiveDataModel(
    @SerializedName("DISCHARGEEPWORTH")
    val dischargeEpworth: Int?,
    @SerializedName("DISCHARGEGAD7")
    val dischargeGAD7: Int?,
    @SerializedName("DISCHARGEMOCA")
    val dischargeMoCA: Int?,
    @SerializedName("DISCHARGEPHQ9")
    val dischargePHQ9: Int?,
    @SerializedName("EPISODEID")
    val episodeID: Int?,
    @SerializedName("PATIENTID")
    val patientID: Int?,
    @SerializedName("PREEPWORTH")
    val preEpworth: Int?,
    @SerializedName("PREGAD7")
    val preGAD7: Int?,
    @SerializedName("PREMOCA")
    val preMoCA: Int?,
    @SerializedName("PREPHQ9")
    val prePHQ9: Int?,
    @SerializedName("RETURNCODE")
    val returnCode: String?,
    @SerializedName("RETURNMESSAGE")
    val returnMessage: String?
)
