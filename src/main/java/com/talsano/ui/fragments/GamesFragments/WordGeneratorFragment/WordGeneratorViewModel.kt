/*
 * Parses the current question's JSON into comma-separated letter tiles and accepted answer words,
 * with all spaces removed. Each call clears both lists and refills them in place, so any holder of
 * these list objects sees the new round.
 */
package com.talsano.ui.fragments.GamesFragments.WordGeneratorFragment

import android.text.TextUtils
import com.talsano.models.WordGeneratorModel
import com.talsano.ui.fragments.GamesFragments.Base.BaseGameViewModel
import com.google.gson.Gson
import java.util.Locale

class WordGeneratorViewModel : BaseGameViewModel() {
    var wordGeneratorModel: WordGeneratorModel? = null
    var words: ArrayList<Any> = arrayListOf()
    var answerChoices : ArrayList<String> = arrayListOf()

    fun initQuestionAndAnswerData(){
        words.clear()
        answerChoices.clear()
        wordGeneratorModel = Gson().fromJson(
            mCurrentQuestionData?.questionData,
            WordGeneratorModel::class.java
        )

        wordGeneratorModel?.letters?.split(",")?.forEach {
            words.add(it.replace(" ",""))
        }

        wordGeneratorModel?.answerChoices?.split(",")?.forEach {
            // Empty pieces, such as one left by a trailing comma, are skipped. Answers are
            // lowercased to match the fragment's lowercased comparison.
            if(!TextUtils.isEmpty(it))
                answerChoices.add(it.replace(" ","").lowercase(Locale.getDefault()))
        }

    }
}
