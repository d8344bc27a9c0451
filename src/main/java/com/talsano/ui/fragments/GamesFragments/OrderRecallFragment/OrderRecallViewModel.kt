/*
 * Splits the current question's comma-separated data into names, maps each name to an image
 * resource in the same order, and keeps a shuffled copy of the names; null data leaves all three
 * lists unchanged.
 */
package com.talsano.ui.fragments.GamesFragments.OrderRecallFragment

import com.talsano.helper.Helper
import com.talsano.ui.fragments.GamesFragments.Base.BaseGameViewModel

class OrderRecallViewModel : BaseGameViewModel() {
    var sliderImageResourcesList = ArrayList<Int>()
    var questionsDataList = ArrayList<String>()
    var gridAnswersList = ArrayList<String>()


    fun addSliderImages() {
        mCurrentQuestionData?.questionData?.let {
            sliderImageResourcesList.clear()
            questionsDataList.clear()

            // Spaces become underscores before the split, so "Red Apple,Dog" yields red_apple and
            // dog.
            questionsDataList =
                ArrayList(it.replace(" ", "_").lowercase().split(","))
            for (img in questionsDataList) {
                sliderImageResourcesList.add(Helper.getImagesResourceFromString(img))
            }

            gridAnswersList.clear()
            gridAnswersList.addAll(questionsDataList)
            gridAnswersList.shuffle()
        }
    }

}
