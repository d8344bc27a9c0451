/*
 * Maps a patient record read from JSON by Gson, with each property bound to an upper-case key
 * through @SerializedName. It carries identity, contact, address and clinical fields, plus a
 * return code and message that come with the record. As a data class it gets value equality and
 * copy(), and Serializable lets it pass through Java serialization.
 */
package com.talsano.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Weight, age and date of birth are kept as strings, so any arithmetic on them needs parsing
 * first; cpap is the only nullable property.
 */
data class PatientDataClass(
    @SerializedName("FIRSTNAME")
    var firstName: String,
    @SerializedName("LASTNAME")
    var lastName: String,
    @SerializedName("PATIENTID")
    var patientId: Int,
    @SerializedName("PERSONID")
    var personId: Int,
    @SerializedName("RETURNCODE")
    var returnCode: String,
    @SerializedName("RETURNMESSAGE")
    var returnMessage: String,
    @SerializedName("POSTALCODE")
    var postalCode: String,
    @SerializedName("CELLPHONE")
    var cellPhoneString: String,
    @SerializedName("EMAIL")
    var email: String,

    @SerializedName("HOMEPHONE")
    var homePhone: String,

    @SerializedName("MIDDLENAME")
    var middleName: String,
    @SerializedName("CITY")
    var city: String,
    @SerializedName("DOB")
    var dateOfBirth: String,
    @SerializedName("GENDER")
    var gender: String,
    @SerializedName("ADDRESS1")
    var address : String,
    @SerializedName("WEIGHT")
    var weight : String,
    @SerializedName("STATEPROVINCEABBREV")
    var STATEPROVINCEABBREV : String,
    @SerializedName("AGE")
    var age : String,
    @SerializedName("CPAP")
    var cpap : Int?,
    @SerializedName("EPISODE")
    var episode : String,

): Serializable
