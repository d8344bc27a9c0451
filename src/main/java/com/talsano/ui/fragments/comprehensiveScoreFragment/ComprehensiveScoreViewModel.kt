/*
 * Loads a patient's comprehensive data record by patient id and episode, and saves it back;
 * mPatient must be set before loading.
 */
package com.talsano.ui.fragments.comprehensiveScoreFragment

import com.talsano.models.ComprehensiveDataModel
import com.talsano.models.PatientDataClass
import com.talsano.ui.base.BaseViewModel

class ComprehensiveScoreViewModel : BaseViewModel(){
    var comprehensiveDataModel: ComprehensiveDataModel? =null
    var mPatient: PatientDataClass?=null

    fun getComprehensiveData(){
        // Stays null when mPatient or its episode is null, which makes a later insertComprehensive
        // do nothing.
        comprehensiveDataModel = mPatient?.let { patient ->
            patient.episode?.let { mLocalDataManager.getComprehensiveData(patient.patientId, it.toInt()) }
        }
    }

    fun insertComprehensive(){
        comprehensiveDataModel?.let {mLocalDataManager.insertComprehensiveData(it)  }
    }
}
