/*
 * Parses the current question and answer JSON into grid data, then builds lists of
 * "grid_"-prefixed image names from their rows. initQuestionsData reads mCurrentQuestionData and
 * mCurrentAnswersData from the base view model, so those must be set before it runs; a list is
 * left unchanged when its source rows are null.
 */
package com.talsano.ui.fragments.GamesFragments.GridRecallFragment

import com.talsano.models.GridRecallQuestionData
import com.talsano.ui.fragments.GamesFragments.Base.BaseGameViewModel
import com.google.gson.Gson

class GridRecallViewModel : BaseGameViewModel() {
    var gridQuestionsData: GridRecallQuestionData? = null
    var gridAnswersQuestionsData: GridRecallQuestionData? = null
    var gridOptions = arrayListOf<Any>()
    var gridAnswersList = arrayListOf<String>()

    fun initQuestionsData() {
        gridQuestionsData = Gson().fromJson(mCurrentQuestionData?.questionData, GridRecallQuestionData::class.java)
        gridAnswersQuestionsData = Gson().fromJson(mCurrentAnswersData?.answersData, GridRecallQuestionData::class.java)
        // Options come from the question grid, or from the answers grid when the question has no rows
        gridQuestionsData?.rowData?.let { data ->
            gridOptions.clear()
            data.forEach { rowData ->
                gridOptions.add("grid_${rowData.img}")
            }
        } ?: run {
            gridAnswersQuestionsData?.rowData?.let { data ->
                gridOptions.clear()
                data.forEach { rowData ->
                    gridOptions.add("grid_${rowData.img}")
                }
            }
        }

        gridAnswersQuestionsData?.rowData?.let { data ->
            gridAnswersList.clear()
            // The answer list gets a fresh random order on each call, while gridOptions keeps row
            // order; rows with img 3 and 5 yield "grid_3" and "grid_5" in either order.
            data.shuffled().forEach { rowData ->
                gridAnswersList.add("grid_${rowData.img}")
            }
        }

    }

}
