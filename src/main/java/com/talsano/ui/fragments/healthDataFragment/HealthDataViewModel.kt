/*
 * Loads a patient's health records into a list the fragment's adapter reads, reports progress
 * through LiveData, and saves patient edits.
 */
package com.talsano.ui.fragments.healthDataFragment

import androidx.lifecycle.MutableLiveData
import com.talsano.models.PatientDataClass
import com.talsano.models.PatientHealthDataModel
import com.talsano.source.local.sqlite.LocalDBResponse
import com.talsano.ui.base.BaseViewModel

class HealthDataViewModel : BaseViewModel() {
    val healthData = ArrayList<Any>()
    val healthDataResponse =MutableLiveData<LocalDBResponse>()
    var mPatient : PatientDataClass?=null

    fun getPatientHealthData(){
        healthDataResponse.value = LocalDBResponse.LOADING

        mPatient?.let {
               val mData= mLocalDataManager.getAllPatientHealthData(it.patientId)
            // When mPatient or the query result is null, the list is left as it was and the
            // response stays LOADING.
            mData?.let {
                healthData.clear()
                // Placeholder row whose patientId of -1 marks it as the heading for the fragment's
                // adapter.
                healthData.add(PatientHealthDataModel("","","",""
                    ,-1,"","","","","","","","" ))
                healthData.addAll(mData)
                healthDataResponse.value = LocalDBResponse.COMPLETED
            }
        }

    }

    fun updatePatientData(){
        mPatient?.let {
            mLocalDataManager.updatePatient(it)
        }
    }

}
