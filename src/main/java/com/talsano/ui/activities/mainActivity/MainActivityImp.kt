/*
 * Declares one callback, onPatientAdded, for an implementer to receive.
 */
package com.talsano.ui.activities.mainActivity

interface MainActivityImp {
    fun onPatientAdded()
}
