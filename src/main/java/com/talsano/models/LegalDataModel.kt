/*
 * One legal record that Gson maps from upper-case JSON keys, with a signature, a timestamp, an
 * episode and a return code with message.
 */
package com.talsano.models

import com.google.gson.annotations.SerializedName

class LegalDataModel (
    @SerializedName("PATENTID")
    val patientId: Int,
    @SerializedName("DATETIME")
    val legalDateTime: String,
    @SerializedName("SIGNATURE")
    val legalSignature: String,
    @SerializedName("EPISODEID")
    val episodeID: Int,
    @SerializedName("RETURNCODE")
    val returnCode: String,
    @SerializedName("RETURNMESSAGE")
    val returnMessage: String,
)
