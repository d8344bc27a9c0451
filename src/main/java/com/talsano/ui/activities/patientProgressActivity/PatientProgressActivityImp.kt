/*
 * Declares the navigation and patient-action callbacks that an implementing class provides for the
 * patient progress screens. They cover swapping or opening fragments, opening the assessment,
 * recall, health, family, legal and orientation screens, and removing a patient or ending an
 * episode.
 */
package com.talsano.ui.activities.patientProgressActivity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.talsano.models.PatientDataClass
import com.talsano.myData.enums.GameMode

interface PatientProgressActivityImp {
    fun onChangeFragment(pFragment:Fragment,title:String)
    fun openNewFragment(pFragment:Fragment)
    fun openHealthDataFragment()
    fun openPatientProgressFragment()
    fun removePatient()
    fun startDelayedRecall()
    fun openFamilyMemberFragment()
    fun openGameListFragment()
    fun openLegalInfoFragment()
    fun openAddFamilyMember()
    fun openOrientationFragment()
    fun openInitialAssesmentScreen(gameMode:GameMode)
    /**
     * Overloads openNewFragment with a Bundle passed alongside the fragment.
     */
    fun openNewFragment(pFragment:Fragment, bundle: Bundle)
    fun openTreatmentSummaryNotes()
    fun onChangePatientsData(pPatient:PatientDataClass)
    fun openAddHealthData()
    fun openAddOrientation()
    fun endEpisode()
}
