/*
 * Loads the immediate recall therapy rows from the local data manager and prepares them for a
 * list. The rows are first reduced to one per level and sub category, keeping the first row seen.
 * Those rows are then grouped into one FilteredTherapyModel per sub category, and the groups alone
 * fill recyclerViewList. Every call clears all four lists first, so repeated calls rebuild the
 * data rather than append to it.
 */
package com.talsano.ui.fragments.TherapyFragments.immediateRecallFragment

import com.talsano.models.FilteredTherapyModel
import com.talsano.models.PatientDataClass
import com.talsano.models.TherapyDataModel
import com.talsano.myData.enums.AdapterType
import com.talsano.ui.fragments.TherapyFragments.BaseTherapyViewModel

class ImmediateRecallViewModel : BaseTherapyViewModel()
{
    var mPatient :PatientDataClass?= null
    var listImmediateData = ArrayList<TherapyDataModel>()
    var filteredList = ArrayList<TherapyDataModel>()
    var filterTherapyDataModel = ArrayList<FilteredTherapyModel>()
    var recyclerViewList = ArrayList<Any>()
    var adapterType = AdapterType.NO_ADAPTER
    var arrayTime = ArrayList<String>()


    fun getImmediateRecallTherapy()
    {
        var listData =  mLocalDataManager.getImmediateRecallTherapy()

        listImmediateData.clear()
        filterTherapyDataModel.clear()
        filteredList.clear()
        recyclerViewList.clear()
        listImmediateData.addAll(listData)


        // keep one entry per level and sub category
        for (therapy in listImmediateData) {
            var isFound = false
            // Each incoming row is checked against every kept row, so for each level and sub
            // category pair only the earliest row in listData survives.
            for (kept in filteredList) {
                if (kept.levelId == therapy.levelId && kept.subCategory == therapy.subCategory) {
                    isFound = true
                }
            }
            if (!isFound) {
                filteredList.add(therapy)
            }
        }
        var subCategory = ""

        // group the entries by sub category, one group each, even when its rows are not contiguous
        for (therapy in filteredList) {
            // With sub categories A, B, A in order, the third row differs from the last seen value
            // B, but the none check finds the A group already made, so no second A group is added.
            if (therapy.subCategory != subCategory && filterTherapyDataModel.none { it.subCategory == therapy.subCategory.toString() }) {
                subCategory = therapy.subCategory.toString()
                val listChild = ArrayList<TherapyDataModel>()
                // The group takes every kept row of this sub category from the whole of
                // filteredList, in list order, not just the rows that follow.
                for (member in filteredList) {
                    if (subCategory == member.subCategory) {
                        listChild.add(member)
                    }
                }
                filterTherapyDataModel.add(FilteredTherapyModel(subCategory, listChild))
            }
        }

        recyclerViewList.addAll(filterTherapyDataModel)
    }

}
