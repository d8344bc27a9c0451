/*
 * Shared therapy view-model logic builds a level's game list and tracks a per-patient recall timer
 * stored through mLocalDataManager. getStartTime loads the stored start into timer.
 * insertTherapyTimer reads that value, so a new record is written only when nothing was loaded.
 * deleteTherapyTimer removes the record.
 */
package com.talsano.ui.fragments.TherapyFragments

import android.util.Log
import com.talsano.models.NextQuestionData
import com.talsano.models.TherapyDataModel
import com.talsano.ui.base.BaseViewModel
import com.talsano.utils.Utilities
import java.util.ArrayList

open class BaseTherapyViewModel : BaseViewModel() {

    /**
     * This is null when no start time is stored. Otherwise it holds Utilities.minuteDifferent of
     * the stored start, which the categories screen uses as a countdown length in milliseconds.
     */
    var timer: Long? = null

    /**
     * Every entry with the selected entry's level and subcategory is kept in list order, including
     * the selected one. Each becomes a NextQuestionData with fixed "1" and "0" fields.
     */
    fun getAllLevelGamesList(
        selectedTherapyModel: TherapyDataModel,
        therapyModelList: ArrayList<TherapyDataModel>
    ): ArrayList<NextQuestionData> {
        val gamesOfLevelList = ArrayList<NextQuestionData>()

        //get all games id of current level
        for (value in therapyModelList) {
            if (value.levelId == selectedTherapyModel.levelId && value.subCategory == selectedTherapyModel.subCategory)
                gamesOfLevelList.add(
                    NextQuestionData(
                        value.questionId,
                        value.template,
                        "1",
                        "0",
                        value.originalQuestionId
                    )
                )
        }

        return gamesOfLevelList
    }

    fun insertTherapyTimer(pPatientId: Int) {
        // This relies on getStartTime having run first; otherwise timer is still null and a record
        // is inserted anyway.
        if (timer == null) {
            mLocalDataManager.insertTherapyRecallTimer(pPatientId)
        }
    }

    fun deleteTherapyTimer(pPatientId: Int) {
        mLocalDataManager.deleteTherapyRecallTimer(pPatientId)
    }

    fun getStartTime(pPatientId: Int) {

        val startTimes = mLocalDataManager.getTimerTherapy(pPatientId)


        // Only the first stored start time is used.
        timer = if (startTimes.size > 0) {
            val startTime = startTimes[0]
            Log.d("Time1", startTime)
            Utilities.minuteDifferent(startTime)
        } else {
            null
        }


    }

}
