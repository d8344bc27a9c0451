package com.talsano.ui.fragments.GamesFragments.MemoryCardFragment

import com.talsano.models.MemoryCardListModel
import com.talsano.models.MemoryCardModel
import com.talsano.ui.fragments.GamesFragments.Base.BaseGameViewModel
import com.google.gson.Gson

import java.util.ArrayList

class MemoryCardViewModel : BaseGameViewModel() {
    var memoryCardData: MemoryCardModel? = null
    var gridOptions: ArrayList<Any> = ArrayList()
    var score = 0
    var item: MemoryCardListModel? = null
    /**
     * -1 means no card is selected yet; secondSelectionPosition follows the same rule.
     */
    var firstSelectionPosition = -1
    var secondSelectionPosition = -1
    var clicked = 0

    fun initQuestionsData() {
        // Each new view shows zero points and clicks, so the counts start again with it.
        score = 0
        clicked = 0
        val gson = Gson()
        memoryCardData = gson.fromJson(
                mCurrentQuestionData?.questionData,
                MemoryCardModel::class.java
        )
        // When rowdata is null the previous grid is kept, not cleared, and is only reshuffled
        // below.
        if (memoryCardData?.rowdata != null) {
            gridOptions.clear()
            // Every image is added twice so the cards can be matched in pairs
            memoryCardData?.rowdata?.forEach {
                gridOptions.add(MemoryCardListModel(it.img))
                gridOptions.add(MemoryCardListModel(it.img))
            }
        }
        gridOptions.shuffle()
    }
}
