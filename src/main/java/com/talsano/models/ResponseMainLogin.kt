/*
 * Gson maps the uppercase keys COLUMNS, DATA and ROWCOUNT here; absent keys leave their fields
 * null.
 */
package com.talsano.models

import com.google.gson.annotations.SerializedName

data class ResponseMainLogin(
    @SerializedName("COLUMNS")
    val columns: List<String>?,
    @SerializedName("DATA")
    val loginDataClass: loginDataClass?,
    @SerializedName("ROWCOUNT")
    val rowCount: Int?
)
