/*
 * Holds the state of a word-sorting game: two target word groups from the answer string, the
 * shuffled words to sort from the question string, and lists for the player's picks and word
 * views. initQuestionAndAnswerData resets all of these, so it needs the inherited current question
 * and answer data set first; a null question string throws.
 */
package com.talsano.ui.fragments.GamesFragments.WordSortFragment

import android.widget.TextView
import com.talsano.models.AnswersData
import com.talsano.models.CurrentQuestionData
import com.talsano.ui.fragments.GamesFragments.Base.BaseGameViewModel
import java.util.ArrayList
import java.util.Collections
import java.util.Locale

class WordSortViewModel : BaseGameViewModel() {


    var mSelectedGroup_A = ArrayList<String>()
    var mSelectedGroup_B = ArrayList<String>()
    var questionsList = ArrayList<String>()

    var mAnswerGroup_A = ArrayList<String>()
    var mAnswerGroup_B = ArrayList<String>()

    var yValue = 0
    var xRightValue = 0
    var xLeftValue = 0
    var listTextView = ArrayList<TextView>()

    fun initQuestionAndAnswerData() {
        //init data
        listTextView.clear()

        mSelectedGroup_A.clear()
        mSelectedGroup_B.clear()

        questionsList.clear()
        mAnswerGroup_A.clear()
        mAnswerGroup_B.clear()


        //answer data: two groups separated by "|", words separated by ","
        val answers = mCurrentAnswersData?.answersData?.uppercase(Locale.getDefault())?.split("|")
        if (answers != null) {
            // The answer string must contain a "|". For example, "cat,dog|red,blue" gives A =
            // [CAT, DOG] and B = [RED, BLUE].
            mAnswerGroup_A = ArrayList(answers[0].split(","))
            mAnswerGroup_B = ArrayList(answers[1].split(","))
        }

        //questions data
        val currentQuestion = mCurrentQuestionData?.questionData?.uppercase(Locale.getDefault())?.split(",")
        questionsList = ArrayList(currentQuestion!!)


        // The words are shuffled so they show in a new order on each call.
        questionsList.shuffle()
    }


}
