/*
 * Adds the patient and the category list to the shared therapy view model. getTreatmentCategories
 * refills that list in place, so an adapter holding it sees the new items.
 */
package com.talsano.ui.fragments.TherapyFragments.TreatmentCategoriesFragment

import com.talsano.models.PatientDataClass
import com.talsano.ui.fragments.TherapyFragments.BaseTherapyViewModel
import java.util.ArrayList

class TreatmentCategoriesViewModel : BaseTherapyViewModel() {

    var recyclerViewList = ArrayList<Any>()
    var mPatient: PatientDataClass? = null

    fun getTreatmentCategories() {

        val list = mLocalDataManager.getTreatmentCategoriesTherapy()
        recyclerViewList.clear()
        recyclerViewList.addAll(list)
    }
}
