/*
 * Keeps assessment screen state and reloads the current patient's next-question list from local
 * data.
 */
package com.talsano.ui.activities.assessmentsActivity

import android.util.Log

import com.talsano.models.NextQuestionData
import com.talsano.models.PatientDataClass
import com.talsano.myData.enums.GameMode
import com.talsano.ui.base.BaseViewModel

import java.util.ArrayList

class AssessmentsActivityViewModel : BaseViewModel() {
    var nextQuestionData: ArrayList<NextQuestionData> = ArrayList()
    var isLogoutClicked: Boolean = false
    var gameMode: GameMode = GameMode.INITIAL_ASSESSMENTS
    var mPatient: PatientDataClass? = null

    /**
     * Does nothing while mPatient is null; otherwise it empties the old list in place, so other
     * holders of it see it empty, then replaces it with the result for the patient id and current
     * gameMode.
     */
    fun loadNextQuestionData() {
        mPatient?.let { mPatient ->
            nextQuestionData.clear()
            nextQuestionData = mLocalDataManager.getNextQuestionDataInitialAssesments(
                mPatient.patientId, gameMode)
            Log.d("TAG", "testing")
        }
    }
}
