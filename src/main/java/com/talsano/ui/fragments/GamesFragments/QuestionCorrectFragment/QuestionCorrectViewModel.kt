/*
 * Parses the current question's JSON into questionCorrectModel with Gson. If parsing throws, the
 * exception is printed and any model from an earlier parse stays in place.
 */
package com.talsano.ui.fragments.GamesFragments.QuestionCorrectFragment

import com.talsano.models.QuestionCorrectModel
import com.talsano.ui.fragments.GamesFragments.Base.BaseGameViewModel
import com.google.gson.Gson

class QuestionCorrectViewModel : BaseGameViewModel() {

    var questionCorrectModel: QuestionCorrectModel? = null

    fun initQuestionsData() {
        val gson = Gson()
        try {
            questionCorrectModel = gson.fromJson(
                mCurrentQuestionData?.questionData,
                QuestionCorrectModel::class.java
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
