package com.talsano.ui.fragments.GamesFragments.LetterTapFragment

import com.talsano.ui.fragments.GamesFragments.Base.BaseGameViewModel

class LetterTapViewModel : BaseGameViewModel() {
    var selectedCorrect = 0
    var selectedIncorrect = 0
    var totalCorrect = 0
    var totalInCorrect = 0
    var optionsList = arrayListOf<String>()
    var correctOption = ""

    fun initQuestionAndAnswersData() {
        // The whole question data string is the one correct option. Each "|"-separated answer
        // equal to it adds to totalCorrect, and every other answer adds to totalInCorrect; the
        // counts start again each time the slides are set up.
        correctOption = mCurrentQuestionData?.questionData.toString()
        optionsList =
            ArrayList(mCurrentAnswersData?.answersData?.split("|").orEmpty())
        selectedCorrect = 0
        selectedIncorrect = 0
        totalCorrect = 0
        totalInCorrect = 0
        for (option in optionsList) {
            if (correctOption==option){
                totalCorrect += 1
            }else{
                totalInCorrect +=1
            }
        }

    }
}
