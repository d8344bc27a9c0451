/*
 * Prepares a picture slideshow game from the base view model's current question and answers data.
 * addSliderImages turns the comma-separated question names into drawable resource ids for the
 * slider. initOptionsAndAnswersList splits the answers string at '|' into shuffled options,
 * wrapped for the picture list, and expected answers. Both methods normalize names the same way,
 * spaces to underscores and then lowercase, so image names, options and answers can be compared
 * directly.
 */
package com.talsano.ui.fragments.GamesFragments.PictureSlideShowFragment

import com.talsano.helper.Helper
import com.talsano.models.QuestionRecyclerViewModel
import com.talsano.ui.fragments.GamesFragments.Base.BaseGameViewModel

class PictureSlideShowViewModel : BaseGameViewModel() {

    var sliderImageResourcesList: ArrayList<Int> = arrayListOf()
    var allPicturesList: ArrayList<Any> = arrayListOf()

    var questionsDataList: ArrayList<String> = arrayListOf()
    var optionList: ArrayList<String> = arrayListOf()
    var selectionList: ArrayList<String> = arrayListOf()
    var answersList: ArrayList<String> = arrayListOf()

    fun addSliderImages() {
        if (mCurrentQuestionData?.questionData != null) {
            sliderImageResourcesList.clear()

            // Example: "Red Apple,Dog" becomes ["red_apple", "dog"].
            questionsDataList = ArrayList(
                mCurrentQuestionData?.questionData?.replace(
                    " ",
                    "_"
                )
                    ?.lowercase()?.split(",").orEmpty())
            for (imageName in questionsDataList) {
                sliderImageResourcesList.add(Helper.getImagesResourceFromString(imageName))
            }
        }

    }

    fun initOptionsAndAnswersList() {

        allPicturesList.clear()
        // Earlier picks in selectionList are dropped each time the options are rebuilt.
        selectionList.clear()

        if (mCurrentAnswersData?.answersData != null) {
            // Example: "Cat,Big Dog|Cat" gives options [cat, big_dog] in shuffled order and
            // answers [cat].
            val strArray = mCurrentAnswersData?.answersData?.split("|")
            if (strArray != null) {
                optionList.clear()
                optionList.addAll(strArray[0].replace(" ", "_").lowercase().split(","))
                optionList.shuffle()
            }

            for (item in optionList) {
                allPicturesList.add(QuestionRecyclerViewModel(item))
            }

            if (strArray != null) {
                answersList.clear()
                answersList.addAll(strArray[1].replace(" ", "_").lowercase().split(","))
            }
        }
    }
}
