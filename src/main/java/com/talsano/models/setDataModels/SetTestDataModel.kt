/*
 * Records one answered assessment question for Gson: the patient, question, answer and test date,
 * plus Int flags for initial or post assessment and a delayed-recall value.
 */
package com.talsano.models.setDataModels

import com.google.gson.annotations.SerializedName

/**
 * Renaming a property leaves the JSON unchanged, but editing an annotation does change it; for
 * example, isPostAssesment is written under the key "isPostAssessment".
 */
class SetTestDataModel(

    @field:SerializedName("patientID")
    val patientID: Int,

    @field:SerializedName("isInitialAssesment")
    val isInitialAssesment: Int,

    @field:SerializedName("isPostAssessment")
    val isPostAssesment: Int,

    @field:SerializedName("answerCorrect")
    val answerCorrect: String,

    @field:SerializedName("questionID")
    val questionId: Int,

    @field:SerializedName("testDate")
    val testDate: String,

    @field:SerializedName("delayedRecall")
    val delayedRecall: Int,

    @field:SerializedName("x")
    var x: Int = 0

)
