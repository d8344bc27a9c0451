/*
 * Turns the current question's JSON into a list of name match entries and builds a shuffled list
 * of their texts as the answer options, while the index, counters and selected answer are kept as
 * fields for the screen to read and update.
 */
package com.talsano.ui.fragments.GamesFragments.NameMatchFragment

import com.talsano.models.NameMatchModel
import com.talsano.ui.fragments.GamesFragments.Base.BaseGameViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class NameMatchViewModel : BaseGameViewModel() {
    var questionIndex = 0
    var correctAnswers = 0
    var selectedAnswer = ""
    var options: ArrayList<Any> = ArrayList()
    var nameMatchList: ArrayList<NameMatchModel> = ArrayList()

    fun initData() {
        nameMatchList.clear()
        options.clear()
        val gson = Gson()
        nameMatchList = gson.fromJson(
                mCurrentQuestionData?.questionData,
                object : TypeToken<ArrayList<NameMatchModel>>() {}.type
        )
        // Any entry without text makes this throw.
        nameMatchList.forEach { item ->
            options.add(item.text!!)
        }
        options.shuffle()
    }
}
