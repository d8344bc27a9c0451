/*
 * Builds the answer options for a name recall question from the current question's JSON: only the
 * first parsed entry is used, its wrong answers are split out and its correct one added, then all
 * are shuffled, after initData first zeroes the counters and selection.
 */
package com.talsano.ui.fragments.GamesFragments.NameRecallFragment

import com.talsano.models.NameRecallModel
import com.talsano.ui.fragments.GamesFragments.Base.BaseGameViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class NameRecallViewModel : BaseGameViewModel() {
    var questionIndex = 0
    var correctAnswers = 0
    var selectedAnswer = ""
    var options: ArrayList<Any> = ArrayList()
    var nameMatchList: ArrayList<NameRecallModel> = ArrayList()

    fun initData() {
        questionIndex=0
        correctAnswers = 0
        selectedAnswer = ""
        nameMatchList.clear()
        options.clear()
        val gson = Gson()
        nameMatchList = gson.fromJson(
                mCurrentQuestionData?.questionData,
                object : TypeToken<ArrayList<NameRecallModel>>() {}.type
        )
        // The wrong answers come as a bracketed, comma separated list
        nameMatchList[0].incorrect = nameMatchList[0].incorrect!!.replace("[", "")
                .replace("]", "")
        // For example "[Anna,Ben]" gives Anna and Ben; a space after a comma stays part of the
        // next name.
        nameMatchList[0].incorrect!!.split(",").forEach { item ->
            options.add(item)
        }
        options.add(nameMatchList[0].correct!!)
        options.shuffle()
    }
}
