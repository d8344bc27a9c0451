/*
 * Gson wrapper whose JSON DATA array becomes the list of LegalDataModel records.
 */
package com.talsano.models

import com.google.gson.annotations.SerializedName

class LegalDataMainResponse (
    @SerializedName("DATA")
    val legalData: List<LegalDataModel>,
)
