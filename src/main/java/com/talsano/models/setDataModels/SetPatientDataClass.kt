/*
 * Bundles a patient's weight, age and cpap value for Gson; as a Serializable data class it also
 * works with Java serialization and compares by value.
 */
package com.talsano.models.setDataModels

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property is a var; cpap is the only nullable one, and weight and age are kept as strings.
 */
data class SetPatientDataClass(

    @field:SerializedName("personHealthID")
    var personHealthID: Int,

    @field:SerializedName("patientID")
    var patientId: Int,

    @field:SerializedName("weight")
    var weight: String,

    @field:SerializedName("age")
    var age: String,

    @field:SerializedName("cpap")
    var cpap: Int?,

    @field:SerializedName("x")
    var x: Int = 0

) : Serializable
