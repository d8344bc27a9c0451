/*
 * Parses the current question's JSON into ActivityStepsModel entries, takes the first, and builds
 * the options shown to the player from its correct answer and its incorrect answers, all
 * uppercased and shuffled. The fragment writes selectedAnswer when an option is tapped and
 * compares it with activityStepsModel.correct.
 */
package com.talsano.ui.fragments.GamesFragments.ActivityStepsFragment

import com.talsano.models.ActivityStepsModel
import com.talsano.ui.fragments.GamesFragments.Base.BaseGameViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Locale

class ActivityStepsViewModel : BaseGameViewModel() {

    var activityStepsModel: ActivityStepsModel? = null
    var selectedAnswer: String = ""

    var listActivityStepsModel = ArrayList<ActivityStepsModel>()
    /**
     * The same list object is cleared and refilled on each initData, so an adapter holding it sees
     * the new question.
     */
    var options = ArrayList<Any>()

    fun initData() {
        listActivityStepsModel.clear()
        var gson = Gson()
        var listType = object : TypeToken<ArrayList<ActivityStepsModel?>?>() {}.type
        listActivityStepsModel = gson.fromJson(mCurrentQuestionData?.questionData, listType)

        // Only the first entry is used; an empty JSON array makes this throw.
        activityStepsModel = listActivityStepsModel[0]

        options.clear()

        activityStepsModel?.correct?.let { options.add(it.uppercase(Locale.getDefault())) }

        // The incorrect answers come as a bracketed, comma-separated list
        val incorrectModelList =
            activityStepsModel?.incorrect?.replace("]", "")?.replace("[", "")?.split(",")
        if (incorrectModelList != null) {

            // For example "[Dress,Eat]" gives "DRESS" and "EAT"; parts are not trimmed, so
            // "[Dress, Eat]" gives " EAT" with a leading space.
            val list =
                activityStepsModel?.incorrect?.uppercase(Locale.getDefault())?.replace("]", "")?.replace("[", "")
                    ?.split(",")
            for (data in list!!) {
                options.add(data)
            }
        }
        // The correct answer was added first, so shuffling keeps it from always sitting in the
        // first cell.
        options.shuffle()

    }
}
