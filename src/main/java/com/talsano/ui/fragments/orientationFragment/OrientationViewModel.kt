/*
 * Keeps the chosen patient and its orientation list, which is reloaded from local data for that
 * patient.
 */
package com.talsano.ui.fragments.orientationFragment

import com.talsano.models.PatientDataClass
import com.talsano.ui.base.BaseViewModel

class OrientationViewModel : BaseViewModel() {

    var mPatient: PatientDataClass? = null
    var listOrientation = ArrayList<Any>()

    fun getOrientation() {
        if (mPatient != null) {
            val result = mLocalDataManager.getOrientation(mPatient!!.patientId)
            // A null patient or a null result leaves the previous list as it was; only a non-null
            // result replaces it.
            if (result != null) {
                listOrientation.clear()
                listOrientation.addAll(result)
            }
        }
    }
}
