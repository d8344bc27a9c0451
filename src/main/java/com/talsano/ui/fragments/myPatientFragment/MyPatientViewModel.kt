/*
 * Holds the patient list that MyPatientFragment refills and displays.
 */
package com.talsano.ui.fragments.myPatientFragment

import com.talsano.ui.base.BaseViewModel

class MyPatientViewModel : BaseViewModel() {
    val myPatientsList = ArrayList<Any>()
}
