/*
 * Gson wrapper whose "DATA" array is read into ComprehensiveDataModel rows.
 */
package com.talsano.models

import com.google.gson.annotations.SerializedName

data class ComprehensiveDataMainResponse(

    @SerializedName("DATA")
    val comprehensiveDataList: List<ComprehensiveDataModel>

)
