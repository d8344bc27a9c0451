/*
 * Pairs a Fragment instance with a name string, as an immutable data class.
 */
package com.talsano.models

import androidx.fragment.app.Fragment

data class ViewPagerModel(
    val fragment: Fragment,
    val fragmentName: String
)
