/*
 * Holds the selected patient and a list of that patient's family members, which is refilled in
 * place from the local data manager.
 */
package com.talsano.ui.fragments.FamilyMemberFragment

import com.talsano.models.PatientDataClass
import com.talsano.ui.base.BaseViewModel

class FamilyMemberViewModel : BaseViewModel() {

    var mPatient: PatientDataClass? = null

    var listFamilyDataModel = ArrayList<Any>()


    fun getAllPatientFamilyMembers() {
        val patientId = mPatient?.patientId ?: return
        // If the manager returns null, the old contents stay; otherwise clear and addAll keep the
        // same list object the adapter holds.
        mLocalDataManager.getAllPatientFamilyMembers(patientId)?.apply {
            listFamilyDataModel.clear()
            listFamilyDataModel.addAll(this)
        }
    }
}
