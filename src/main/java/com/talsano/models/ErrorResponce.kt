/*
 * Gson-parsed error body; code has no SerializedName, so Gson reads JSON key code.
 */
package com.talsano.models

import com.google.gson.annotations.SerializedName

class ErrorResponce(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("message")
    val message: String,
    val code: Int,
)
