/*
 * Holds one dot that Gson reads from the short JSON keys v, x and y.
 */
package com.talsano.models

import com.google.gson.annotations.SerializedName

data class ConnectDotsDataItem(
    @SerializedName("v") val value: String,
    @SerializedName("x") val xAxis: Double,
    @SerializedName("y") val yAxis: Double
)
