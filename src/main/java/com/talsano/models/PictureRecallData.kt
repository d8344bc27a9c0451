/*
 * Gson fills both strings from the lowercase JSON keys answerchoices and correctimage.
 */
package com.talsano.models

import com.google.gson.annotations.SerializedName

data class PictureRecallData(
    @SerializedName("answerchoices")
    val answerChoices: String,
    @SerializedName("correctimage")
    val correctImage: String
)
