/*
 * Holds main-screen flags and a count of local records not yet synced.
 */
package com.talsano.ui.activities.mainActivity

import com.talsano.ui.base.BaseViewModel

class MainActivityViewModel : BaseViewModel() {
    var isNewPatientSync: Boolean = false
    var isLogoutClicked: Boolean = false
    var syncDataCount: Int = 0
    /**
     * Stores the count instead of returning it, so call this before reading syncDataCount.
     */
    fun getSyncDataCount() {
        syncDataCount = mLocalDataManager.getUnSyncedDataFromLocalDb()
    }
}
