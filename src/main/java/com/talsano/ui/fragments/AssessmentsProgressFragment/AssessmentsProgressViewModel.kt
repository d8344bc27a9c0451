/*
 * Holds the patient and their progress rows. It loads the rows from the local data manager and
 * signals the finished load through resultsDataResponse.
 */
package com.talsano.ui.fragments.AssessmentsProgressFragment

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.talsano.models.PatientDataClass
import com.talsano.source.local.sqlite.LocalDBResponse
import com.talsano.ui.base.BaseViewModel

class AssessmentsProgressViewModel: BaseViewModel()
{
    var mPatient: PatientDataClass? = null
    var arrayPatientProgress: ArrayList<Any> = ArrayList()

    val resultsDataResponse = MutableLiveData<LocalDBResponse>()

    fun getPatientProgress()
    {
        if(mPatient != null) {
            // addAll appends, so a second call adds every row again. With no patient, nothing
            // loads and no signal is sent.
            arrayPatientProgress.addAll(mLocalDataManager.getPatientProgress(mPatient!!.patientId))
            // Setting value directly requires the main thread.
            resultsDataResponse.value = LocalDBResponse.COMPLETED

            Log.d("Testing", "")
        }
    }

}
