package com.talsano.ui.fragments.GamesFragments.OppositesFragment

import com.talsano.ui.fragments.GamesFragments.Base.BaseGameViewModel

class OppositesViewModel : BaseGameViewModel() {

    var yellowShapeIndex = 0
    var redShapeIndex = 0

    var answersList: ArrayList<String> = ArrayList()
    var questionsList: ArrayList<String> = ArrayList()
    var selectionList: ArrayList<String> = ArrayList()
    /*
     * This is for Spliting Questions And Answers String With '|'
     *
     * */
    fun initQuestionAndAnswersData() {
        // Both strings are '|'-separated and matched by position. For example, "R|Y|R" gives [R,
        // Y, R]. Each shape's press goes in its place in selectionList; "" stands for none.
        val questionData = mCurrentQuestionData?.questionData
        questionsList = ArrayList(questionData?.split("|").orEmpty())

        val answersData = mCurrentAnswersData?.answersData
        answersList = ArrayList(answersData?.split("|").orEmpty())
        selectionList = ArrayList(questionsList.map { "" })
    }

}
