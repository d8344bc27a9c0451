/*
 * Builds the shuffled picture list for one audio-with-images question from the JSON stored in the
 * current question data. initData parses that JSON into a list and takes its first entry. It
 * splits that entry's comma-separated correct and incorrect answer strings, wraps each piece in a
 * QuestionRecyclerViewModel and shuffles them all together. It reads mCurrentQuestionData, so
 * getCurrentQuestionData from the base class must run before it.
 */
package com.talsano.ui.fragments.GamesFragments.AudioImagesFragment

import com.talsano.models.AudioWithImagesModel
import com.talsano.models.QuestionRecyclerViewModel
import com.talsano.ui.fragments.GamesFragments.Base.BaseGameViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class AudioImagesViewModel : BaseGameViewModel() {

    var listAudioWithImageModel = ArrayList<AudioWithImagesModel>()
    var allPicturesList = ArrayList<Any>()
    var audioWithImagesModel: AudioWithImagesModel? = null
    var selectionList = ArrayList<String>()

    fun initData() {
        // Clearing first lets initData run again for a later question without carrying over
        // earlier pictures or selections.
        listAudioWithImageModel.clear()
        allPicturesList.clear()
        selectionList.clear()
        val gson = Gson()
        val lType = object : TypeToken<ArrayList<AudioWithImagesModel?>?>() {}.type
        listAudioWithImageModel = gson.fromJson(mCurrentQuestionData?.questionData, lType)
        // Only the first parsed entry is used; an empty JSON array makes this index throw.
        audioWithImagesModel = listAudioWithImageModel[0]
        val correctAnswers =
            if (audioWithImagesModel != null && audioWithImagesModel?.correctanswers != null) audioWithImagesModel?.correctanswers?.split(
                ","
            ) else null
        // Example: correctanswers "a,b" adds two entries; a null correctanswers makes this
        // non-null assertion throw, so the field is required.
        for (item in correctAnswers!!) {
            val data = QuestionRecyclerViewModel(item)
            allPicturesList.add(data)
        }
        val incorrectAnswers =
            if (audioWithImagesModel != null && audioWithImagesModel?.incorrectanswers != null) audioWithImagesModel?.incorrectanswers?.split(
                ","
            ) else null
        for (item in incorrectAnswers!!) {
            val data = QuestionRecyclerViewModel(item)
            allPicturesList.add(data)
        }

        // Shuffling mixes the lists so the correct entries no longer always come first.
        allPicturesList.shuffle()

    }
}
