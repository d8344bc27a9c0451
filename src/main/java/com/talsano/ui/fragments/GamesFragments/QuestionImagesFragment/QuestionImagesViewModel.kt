/*
 * Holds the parsed step for the current question and the answer options shown in the grid.
 * initData decodes questionData as a JSON list of ActivityStepsModel, keeps its first entry, and
 * rebuilds options from the correct answer plus each non-empty incorrect entry, then shuffles
 * them.
 */
package com.talsano.ui.fragments.GamesFragments.QuestionImagesFragment

import android.text.TextUtils
import com.talsano.models.ActivityStepsModel
import com.talsano.ui.fragments.GamesFragments.Base.BaseGameViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class QuestionImagesViewModel : BaseGameViewModel() {
    var activityStepsModel: ActivityStepsModel ?= null
    var selectedAnswer = ""
    var listActivityStepsModel = ArrayList<ActivityStepsModel>()
    var options = ArrayList<Any>()

    fun initData() {
        listActivityStepsModel.clear()
        val type = object : TypeToken<ArrayList<ActivityStepsModel>>() {}.type
        listActivityStepsModel = Gson().fromJson(mCurrentQuestionData?.questionData, type)

        // Only the first step is used; an empty list throws here.
        activityStepsModel = listActivityStepsModel[0]

        options.clear()
        activityStepsModel?.correct?.let { options.add(it) }

        // incorrect answers arrive as a bracketed, comma-separated string
        val incorrectAnswers = activityStepsModel?.incorrect?.replace("]", "")?.replace("[", "")?.split(",")
        incorrectAnswers?.forEach {
            if (!TextUtils.isEmpty(it))
                options.add(it)
        }

        options.shuffle()
    }
}
