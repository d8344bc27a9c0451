/*
 * Holds the game's state for the fragment: the parsed dots, the expected answer order, the
 * player's taps and the dot views. initData turns the question's JSON into dots and the
 * comma-separated answer string into an ordered list. getMultiplierScreen maps a screen-size value
 * to a multiplier.
 */
package com.talsano.ui.fragments.GamesFragments.ConnectDotsFragment

import android.app.Activity
import android.util.Log
import android.widget.TextView
import com.talsano.models.ConnectDotsDataItem
import com.talsano.ui.fragments.GamesFragments.Base.BaseGameViewModel
import com.talsano.utils.getScreenDimens
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ConnectDotsViewModel : BaseGameViewModel() {
    var questionsData = ArrayList<ConnectDotsDataItem>()
    var selectionList = ArrayList<String>()
    var listTextView = ArrayList<TextView>()
    var answersDataList = ArrayList<String>()

    /**
     * Splits answersData on commas without trimming, so "A,B,C" gives three answers in that order
     * but "A, B" keeps the space in " B".
     */
    fun initData(){
        answersDataList.clear()
        selectionList.clear()
        // The dots of an earlier view are dropped; setAnswersData adds the new view's dots.
        listTextView.clear()
        val gson = Gson()
        val listType = object : TypeToken<ArrayList<ConnectDotsDataItem>>() {}.type
        questionsData = gson.fromJson(mCurrentQuestionData?.questionData, listType)
        answersDataList.clear()
        answersDataList = mCurrentAnswersData?.answersData?.split(",") as ArrayList<String>
    }

    /**
     * Places the value from getScreenDimens in one of four bands: 8.5 gives 1.6, 9.2 gives 2.0,
     * 9.7 gives 3.1, and 10 or more gives 3.4.
     */
    fun getMultiplierScreen(activity: Activity): Double {
        val screenPoints = activity.getScreenDimens()
        Log.d("Points", screenPoints.toString())
        return if (screenPoints < 9)
            1.6
        else if (screenPoints >= 9 && screenPoints < 9.5)
            2.0
        else if (screenPoints >= 9.5 && screenPoints < 10)
            3.1
        else
            3.4
    }
}
