/*
 * An all-nullable mutable record of level, category, template and question fields; sortOrder is
 * held as a String.
 */
package com.talsano.models

class TherapyDataModel(
    var levelId: Int?,
    var levelName: String?,
    var subCategory: String?,
    var template: String?,
    var questionId: Int?,
    var sortOrder: String?,
    var category: String?,
    var categoryID: Int?,
    var originalQuestionId: Int?
)
