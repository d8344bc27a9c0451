/*
 * Pairs a nullable name with a selection flag that starts false unless given.
 */
package com.talsano.models

class QuestionRecyclerViewModel(
    var name: String?,
    var mSelected: Boolean = false
)
