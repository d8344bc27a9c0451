/*
 * Mutable holder for a question's label, data and subcategory id, all nullable.
 */
package com.talsano.models

class CurrentQuestionData(
    var questionLabel: String?,
    var questionData: String?,
    var subCategoryId : Int?
)
