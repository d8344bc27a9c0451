package com.talsano.myData.interfaces

import android.view.View

/**
 * Click on a view inside a list row; data is the row's item.
 */
interface AdapterOnClick {
    fun onViewClick(view: View, data: Any?)
}
