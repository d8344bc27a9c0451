/*
 * Holds the color question state: initData parses the current question's JSON into
 * ColorScreenModel entries, keeps the first, and refills options with its options in random order.
 */
package com.talsano.ui.fragments.GamesFragments.ColorScreenFragment

import com.talsano.models.ColorScreenModel
import com.talsano.ui.fragments.GamesFragments.Base.BaseGameViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Collections

class ColorScreenViewModel : BaseGameViewModel() {

    var listColorScreenModel = ArrayList<ColorScreenModel>()
    var colorScreenModel: ColorScreenModel? = null
    var options = ArrayList<Any>()

    fun initData() {
        listColorScreenModel.clear()
        options.clear()
        listColorScreenModel = Gson().fromJson(
            mCurrentQuestionData?.questionData,
            object : TypeToken<ArrayList<ColorScreenModel>>() {}.type
        )
        // Only the first parsed entry is used; an empty JSON array throws here.
        colorScreenModel = listColorScreenModel[0]
        colorScreenModel?.options?.let { options.addAll(it) }
        Collections.shuffle(options)
    }
}
