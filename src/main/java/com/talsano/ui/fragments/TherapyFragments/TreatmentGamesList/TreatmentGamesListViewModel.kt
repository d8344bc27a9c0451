/*
 * Loads a category's treatment games from the local data manager and groups them by sub-category
 * for the fragment's list. getTreatmentGames clears and refills four lists in order:
 * listImmediateData keeps every raw row, filteredList drops rows that repeat a levelId and
 * subCategory pair, filterTherapyDataModel holds one FilteredTherapyModel per sub-category, and
 * recyclerViewList exposes those groups. The lists are cleared in place, so the fragment's adapter
 * keeps working with the same instances.
 */
package com.talsano.ui.fragments.TherapyFragments.TreatmentGamesList

import com.talsano.models.FilteredTherapyModel
import com.talsano.models.PatientDataClass
import com.talsano.models.TherapyDataModel
import com.talsano.myData.enums.AdapterType
import com.talsano.ui.fragments.TherapyFragments.BaseTherapyViewModel

class TreatmentGamesListViewModel : BaseTherapyViewModel() {

    var mPatient: PatientDataClass? = null
    /**
     * Stays -1 until the fragment sets it from its arguments, before calling getTreatmentGames.
     */
    var categoryId: Int = -1

    var listImmediateData = ArrayList<TherapyDataModel>()
    var filteredList = ArrayList<TherapyDataModel>()
    var filterTherapyDataModel = ArrayList<FilteredTherapyModel>()
    var recyclerViewList = ArrayList<Any>()
    var adapterType = AdapterType.NO_ADAPTER

    fun getTreatmentGames() {
        val treatmentGames = mLocalDataManager.getTreatmentGames(categoryId)
        listImmediateData.clear()
        filterTherapyDataModel.clear()
        filteredList.clear()
        recyclerViewList.clear()
        listImmediateData.addAll(treatmentGames)
        // Keeps the first row for each levelId and subCategory pair; e.g. (L1,A),(L1,A),(L2,A)
        // becomes (L1,A),(L2,A).
        for (therapyData in listImmediateData) {
            var isPresent = false
            for (kept in filteredList) {
                if (kept.levelId == therapyData.levelId
                    && kept.subCategory == therapyData.subCategory
                ) isPresent = true
            }
            if (!isPresent) filteredList.add(therapyData)
        }
        var subCategory = ""
        // Example: with filteredList A1,B1,A2, A1 starts group A holding [A1,A2] and B1 starts
        // group B holding [B1]; A2 starts no group.
        for (therapyData in filteredList) {
            // A sub-category's first row starts a group that gathers all its de-duplicated levels,
            // in order of first appearance; its later rows start none, even when not contiguous.
            if (therapyData.subCategory != subCategory && filterTherapyDataModel.none { it.subCategory == therapyData.subCategory.toString() }) {
                subCategory = therapyData.subCategory.toString()
                val filterList = ArrayList<TherapyDataModel>()
                for (member in filteredList) {
                    if (subCategory == member.subCategory) {
                        filterList.add(member)
                    }
                }
                filterTherapyDataModel.add(
                    FilteredTherapyModel(
                        subCategory,
                        filterList
                    )
                )
            }
        }
        // Groups reach the adapter in the order their sub-category first appears.
        recyclerViewList.addAll(filterTherapyDataModel)
    }


}
