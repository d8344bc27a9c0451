/*
 * Prepares one image-fall question: initData clears the previous answer state, parses the current
 * question's JSON into ImageFallModel items and keeps the first one. It then turns that item's
 * comma-separated shapelist into listFalls and copies it into options, and shuffles each list on
 * its own.
 */
package com.talsano.ui.fragments.GamesFragments.ImageFallFragment

import com.talsano.models.ImageFallModel
import com.talsano.ui.fragments.GamesFragments.Base.BaseGameViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ImageFallViewModel : BaseGameViewModel() {
    var imageFallModel: ImageFallModel? = null
    var selectedCorrect = 0
    var selectedImageIndex = 0
    var selectedAnswer: String = ""
    var listImageFallModel = arrayListOf<ImageFallModel>()
    var options = arrayListOf<Any>()
    var listFalls = arrayListOf<String>()

    fun initData() {

        selectedCorrect = 0
        selectedImageIndex = 0
        selectedAnswer = ""
        imageFallModel = null
        listImageFallModel.clear()

        val  gson = Gson()
        // The TypeToken keeps the generic element type, so Gson builds ImageFallModel objects
        // instead of plain maps.
        val itemType = object : TypeToken<ArrayList<ImageFallModel>>() {}.type

        listImageFallModel = gson.fromJson(mCurrentQuestionData?.questionData, itemType)
        imageFallModel = listImageFallModel[0]

        options.clear()
        listFalls.clear()

        if(imageFallModel?.shapelist?.split(",")!=null){
                imageFallModel?.shapelist?.split(",")?.forEach {
                    listFalls.add(it)
                }
        }
        options.addAll(listFalls)
        options.shuffle()
        listFalls.shuffle()
    }
}
