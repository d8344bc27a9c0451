/*
 * Groups eight sections of patient data into one Gson-mapped object, each section a list of its
 * own model type, so one JSON body can hold all of them together.
 */
package com.talsano.models.setDataModels

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Each section is a nullable ArrayList, so it can be null or empty, and each JSON key matches its
 * property name.
 */
class SetDataToServerModel(
        @SerializedName("personHealth")
        val personHealth: ArrayList<SetPatientDataClass>?,
        @SerializedName("immediateFamily")
        val immediateFamily: ArrayList<SetPatientFamilyDataModel>?,
        @SerializedName("legalInfo")
        val legalInfo: ArrayList<SetLegalDataModel>?,
        @SerializedName("healthInfo")
        val healthInfo: ArrayList<SetPatientHealthDataModel>?,
        @SerializedName("testInfo")
        val testInfo: ArrayList<SetTestDataModel>?,
        @SerializedName("summaryNote")
        val summaryNote: ArrayList<SetPatientTreatmentSummaryNote>?,
        @SerializedName("deviceInfo")
        val deviceInfo: ArrayList<DeviceInfo>?,
        @SerializedName("comprehensiveData")
        val comprehensiveData: ArrayList<SetComprehensiveData>?
)
