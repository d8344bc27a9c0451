/*
 * Holds a login response that Gson maps from JSON, where each upper-case key arrives as an array,
 * so every value is a list.
 */
package com.talsano.models

import com.google.gson.annotations.SerializedName

/**
 * Each property is a nullable list, so callers must handle a missing key (null) and an empty array
 * before reading elements.
 */
data class loginDataClass(
    @SerializedName("FIRSTNAME")
    val firstName: List<String>?,
    @SerializedName("GUID")
    val gUid: List<String>?,
    @SerializedName("LASTNAME")
    val lastName: List<String>?,
    @SerializedName("PERSONID")
    val personId: List<Int>?,
    @SerializedName("RETURNCODE")
    val returnCode: List<String>?,
    @SerializedName("RETURNMESSAGE")
    val returnedMessage: List<String>?,
    @SerializedName("USERID")
    val userId: List<Int>?,
    @SerializedName("USERNAME")
    val userName: List<String>?,
    @SerializedName("USERPIN")
    val userPin: List<String>?,
    @SerializedName("SHOWQUESTIONID")
    val showQuestionId: List<Int>?,
    @SerializedName("SHOWALERT")
    val showAlert: List<Int>?
)
