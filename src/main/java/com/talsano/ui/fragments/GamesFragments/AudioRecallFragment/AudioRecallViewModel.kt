/*
 * Prepares the options for an audio recall question from the current answers data. The text before
 * "|" holds the correct answers and the text after it the incorrect ones, both upper-cased and
 * split on commas. All of them are pooled and shuffled into allOptionsList, while answersList
 * keeps only the correct ones. mCurrentAnswersData must be loaded first through
 * getCurrentQuestionAnswersData.
 */
package com.talsano.ui.fragments.GamesFragments.AudioRecallFragment

import com.talsano.ui.fragments.GamesFragments.Base.BaseGameViewModel
import java.util.Locale

class AudioRecallViewModel : BaseGameViewModel() {

    var allOptionsList = ArrayList<Any>()
    var selectionList = ArrayList<String>()
    var answersList = ArrayList<String>()

    fun initOptionsAndAnswersList() {
        allOptionsList.clear()
        selectionList.clear()
        if (mCurrentAnswersData?.answersData != null) {
            // answers data: "correct,options|incorrect,options"
            val totalList: List<String>? = mCurrentAnswersData?.answersData?.split("|")
            if (totalList != null) {
                answersList.clear()
                // Example: "cat,dog|sun" gives answersList [CAT, DOG] and the options CAT, DOG and
                // SUN in random order; upper-casing follows the device locale.
                answersList.addAll(totalList[0].uppercase(Locale.getDefault()).split(","))
                allOptionsList.addAll(answersList)
            }
            if (totalList != null) {
                // A string with no "|" splits into one part, so this index throws.
                val incorrectOptions: List<String> =
                    totalList[1].uppercase(Locale.getDefault()).split(",")
                allOptionsList.addAll(incorrectOptions)
            }
            allOptionsList.shuffle()
        }
    }
}
