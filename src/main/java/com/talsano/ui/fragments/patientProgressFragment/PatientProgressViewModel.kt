/*
 * Holds the patient-progress screen's state for one patient and fills each field from the local
 * data manager on request. Every loader except getQuestionDataWithId reads the patient id from
 * mPatient and does nothing while it is null, so mPatient must be set before any of those calls.
 * Results are stored in the public fields rather than returned, except getQuestionDataWithId,
 * which queries by question id and needs no patient.
 */
package com.talsano.ui.fragments.patientProgressFragment

import android.util.Log

import com.talsano.models.LegalDataModel
import com.talsano.models.NextQuestionData
import com.talsano.models.PatientDataClass
import com.talsano.models.PatientFamilyDataModel
import com.talsano.myData.enums.GameMode
import com.talsano.ui.base.BaseViewModel

class PatientProgressViewModel : BaseViewModel() {

    var mPatient: PatientDataClass? = null
    var ifTherapyDoneToday : Boolean = false
    var initialAssessmentProgress : Double = 0.0
    var postAssessmentsProgress : Double = 0.0
    var listFamilyDataModel =  ArrayList<PatientFamilyDataModel>()
    var legalDataModel : LegalDataModel? = null
    var nextQuestionData = ArrayList<NextQuestionData>()
    /**
     * Stays 1 until loadTreatmentCount reads the stored count.
     */
    var treatmentCount : Int = 1


    fun loadIfTherapyDoneToday(){
        mPatient?.let {
            ifTherapyDoneToday = mLocalDataManager.ifTherapyDoneToday(it.patientId)
        }
    }

    fun getAllPatientFamilyMembers(){
        mPatient?.let {
            val list = mLocalDataManager.getAllPatientFamilyMembers(it.patientId)
            if(list != null) {
                listFamilyDataModel.clear()
                // A null result keeps the previous list; otherwise the field is replaced by the
                // returned list.
                listFamilyDataModel = list
            }
        }
    }

    fun getLegalDataOfPatient(){
        mPatient?.let {
            val data = mLocalDataManager.getLegalDataOfPatient(it.patientId)
            // A null result leaves any earlier legal data in place.
            if(data != null) {
                legalDataModel = data
            }
        }
    }

    fun loadInitialAssessmentProgress(){
        mPatient?.let {
            // Scales the stored value by 100 for display, for example 0.4 becomes 40.0;
            // getPostAssessmentProgress scales the same way.
            initialAssessmentProgress  = mLocalDataManager.getInitialAssessmentProgress(it.patientId)*100
        }
    }

    fun getPostAssessmentProgress() {
        mPatient?.let {
            postAssessmentsProgress  = mLocalDataManager.getPostAssessmentProgress(it.patientId)*100
        }
    }

    fun getNextQuestionData(gameMode: GameMode) {
        mPatient?.let {
            nextQuestionData.clear()
            nextQuestionData = mLocalDataManager.getNextQuestionDataInitialAssesments(it.patientId,gameMode)
            Log.d("TAG", "testing")
        }
    }

    fun getQuestionDataWithId(questionId: Int): ArrayList<NextQuestionData> {
        return mLocalDataManager.getQuestionDataWithId(questionId)
    }

    fun loadTreatmentCount() {
        mPatient?.let {
            treatmentCount  = mLocalDataManager.getTreatmentCount(it.patientId)
        }
    }

}
