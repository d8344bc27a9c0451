/*
 * Groups therapy levels under a subcategory name and exposes a bindable visibility value that
 * starts hidden as View.GONE.
 */
package com.talsano.models

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import com.talsano.BR

class FilteredTherapyModel(var subCategory: String, var levelList: ArrayList<TherapyDataModel>) :
    BaseObservable() {
    private var mLayoutVisibility: ObservableField<Int> = ObservableField(View.GONE)
    @get:Bindable
    var layoutVisibility: ObservableField<Int>
        get() = mLayoutVisibility
        set(visibility) {
            // The setter swaps in a whole new ObservableField, so bound views keep the old one
            // until the notify call below makes them read the getter again.
            mLayoutVisibility = visibility
            // data-binding field id
            notifyPropertyChanged(BR.layoutVisibility)
        }
}
