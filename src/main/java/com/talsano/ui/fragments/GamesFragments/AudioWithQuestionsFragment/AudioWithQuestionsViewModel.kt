/*
 * Parses the current answers data as a JSON array of question-answer items. It then keeps one
 * integer selection slot per item, so selectionList[i] tracks the choice for answersDataList[i].
 * mCurrentAnswersData must be loaded first through getCurrentQuestionAnswersData.
 */
package com.talsano.ui.fragments.GamesFragments.AudioWithQuestionsFragment

import com.talsano.models.AudioWithQuestionAnswerModelItem
import com.talsano.models.RecyclerViewSelectionModel
import com.talsano.ui.fragments.GamesFragments.Base.BaseGameViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class AudioWithQuestionsViewModel : BaseGameViewModel() {

    val recyclerViewList =
        ArrayList<RecyclerViewSelectionModel>()

    var answersDataList = ArrayList<AudioWithQuestionAnswerModelItem>()
    var selectionList = ArrayList<Int>()

    fun initAnswersData() {
        answersDataList.clear()
        selectionList.clear()
        val gson = Gson()
        val lType = object : TypeToken<ArrayList<AudioWithQuestionAnswerModelItem?>?>() {}.type
        answersDataList = gson.fromJson(mCurrentAnswersData?.answersData, lType)
        // One zero per parsed item keeps both lists the same length; for example, three items give
        // [0, 0, 0].
        answersDataList.forEachIndexed { index, it ->
            selectionList.add(0)
        }
    }

}
