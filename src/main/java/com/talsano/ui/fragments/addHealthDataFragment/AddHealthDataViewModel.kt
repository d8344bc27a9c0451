/*
 * Holds the patient being edited and the hearing and vision lookup lists from the local data
 * manager. It builds matching string lists for the spinners, each starting with a placeholder, so
 * spinner position p maps to list index p - 1. It also passes finished health records to the local
 * data manager.
 */
package com.talsano.ui.fragments.addHealthDataFragment

import com.talsano.models.HearingStatus
import com.talsano.models.PatientDataClass
import com.talsano.models.PatientHealthDataModel
import com.talsano.models.VisionStatus
import com.talsano.ui.base.BaseViewModel

class AddHealthDataViewModel : BaseViewModel() {
    var mPatient: PatientDataClass? = null
    var hearingList: ArrayList<HearingStatus> = ArrayList()
    var visionStatus: ArrayList<VisionStatus> = ArrayList()
    var spinnerHearingArray: ArrayList<String> = ArrayList()
    var spinnerVisionArray: ArrayList<String> = ArrayList()

    fun getHearingAndVision() {
        hearingList = mLocalDataManager.getAllHearingStatus()
        // The view model outlives the fragment's view, so start the spinner lists afresh
        spinnerHearingArray.clear()
        spinnerHearingArray.add("Select an item")
        hearingList.forEach {
            spinnerHearingArray.add(it.hearingStatus)
        }
        visionStatus = mLocalDataManager.getAllVisionStatus()
        spinnerVisionArray.clear()
        spinnerVisionArray.add("Select an item")
        visionStatus.forEach {
            spinnerVisionArray.add(it.visionStatus)
        }

    }

    /**
     * The model is handed to the local data manager unchanged.
     */
    fun insertHealthData(healthDataModel: PatientHealthDataModel) {
        mLocalDataManager.insertPatientsHealthData(healthDataModel)
    }
}
