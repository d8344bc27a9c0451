/*
 * Builds the answer choices for a picture recall question: initAnswersData parses the current
 * question's JSON into pictureRecallData, wraps each comma-separated choice in a
 * QuestionRecyclerViewModel and shuffles them into allPicturesList.
 */
package com.talsano.ui.fragments.GamesFragments.PictureRecallFragment

import com.talsano.models.PictureRecallData
import com.talsano.models.QuestionRecyclerViewModel
import com.talsano.ui.fragments.GamesFragments.Base.BaseGameViewModel
import com.google.gson.Gson

class PictureRecallViewModel : BaseGameViewModel() {

    lateinit var pictureRecallData: PictureRecallData
    var item: QuestionRecyclerViewModel? = null
    var allPicturesList: ArrayList<Any> = arrayListOf()
    var selectedImage: String = ""
    fun initAnswersData() {
        val gson = Gson()
        // Clearing first lets initAnswersData run again for a new question without old choices
        // piling up.
        allPicturesList.clear()
        // The whole JSON is lowercased, in every locale alike, so PictureRecallData field names
        // must be lowercase to match.
        pictureRecallData =
            gson.fromJson(
                mCurrentQuestionData?.questionData?.lowercase(),
                PictureRecallData::class.java
            )

        // Split keeps surrounding spaces, so "a, b" gives "a" and " b".
        for (i in pictureRecallData.answerChoices.split(",")) {
            allPicturesList.add(QuestionRecyclerViewModel(i))
        }

        allPicturesList.shuffle()
    }
}
