/*
 * Supplies the relationships for the add family member form and saves the new member.
 * getAllRelationShips replaces relationShipList and rebuilds spinnerArray as a placeholder
 * followed by one name per relationship. This keeps spinner position n matched to
 * relationShipList[n - 1]. saveRelationShip builds a PatientFamilyDataModel from the held patient
 * and the chosen id, then passes it to the local data manager.
 */
package com.talsano.ui.fragments.addFamilyMemberFragment

import com.talsano.models.PatientDataClass
import com.talsano.models.PatientFamilyDataModel
import com.talsano.models.RelationShips
import com.talsano.ui.base.BaseViewModel

class AddFamilyMemberViewModel : BaseViewModel()
{

    var mPatient :PatientDataClass? = null
    var relationShipList        = ArrayList<RelationShips>()
    var spinnerArray                = ArrayList<String>()


    fun getAllRelationShips()
    {

        relationShipList = mLocalDataManager.getAllRELATIONSHIPS()

        spinnerArray.apply {

            // Clearing first stops repeated calls from stacking extra placeholders and duplicate
            // names.
            clear()
            add("Select Relation")

            for (relation in relationShipList) {
                add(relation.relationShip)
            }
        }
    }

    fun saveRelationShip(name: String, relationShipId: Int)
    {

        // The patient id is 0 when there is no patient.
        val objFamilyData = PatientFamilyDataModel(

            patientId       = mPatient?.patientId?: 0,
            physicianId     = "",
            patientName     = "",
            name            = name,
            relationShipId  = relationShipId
        )

        mLocalDataManager.insertPatientsFamilyData(objFamilyData)
    }



}
