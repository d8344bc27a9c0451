/*
 * Keeps the selected patient and its therapy notes, loading notes for that patient and saving new
 * summary notes through the local data manager.
 */
package com.talsano.ui.fragments.treatmentSummaryFragment

import com.talsano.models.PatientDataClass
import com.talsano.models.setDataModels.SetPatientTreatmentSummaryNote
import com.talsano.ui.base.BaseViewModel

class TreatmentSummaryViewModel : BaseViewModel() {

    var mPatient: PatientDataClass? = null
    /**
     * A val filled in place, so any holder of this list sees each reload.
     */
    val noteSummary = ArrayList<Any>()

    fun insertTreatmentSummary(pSetPatientTreatmentSummaryNote: SetPatientTreatmentSummaryNote){
        mLocalDataManager.insertPatientTreatmentSummaryNote(pSetPatientTreatmentSummaryNote)
    }

    fun getPatientNotesSummary() {
        mPatient?.let {
            val list = mLocalDataManager.getTherapyNotes(it.patientId)
            // Reached only with a patient and a non-null result; otherwise the previous notes
            // stay.
            if(list != null) {
                noteSummary.clear()
                noteSummary.addAll(list)
            }
        }
    }

}
