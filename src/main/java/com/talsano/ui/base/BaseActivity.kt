package com.talsano.ui.base

import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.talsano.R
import com.talsano.source.local.prefrence.PrefUtils
import com.talsano.utils.ActivityUtils
import com.talsano.utils.CommonKeys
import com.talsano.utils.DialogUtils
import com.talsano.utils.Utilities

/**
 * Shared base for the app's activities: the signed-in user's name, logout and fragment loading.
 */
open class BaseActivity : AppCompatActivity() {

    // Shows "firstName lastName" of the signed-in user and the app version
    fun showUserName(textUserName: TextView, textAppInfo: TextView) {
        textUserName.text =
            "${PrefUtils.getString(CommonKeys.KEY_FIRST_NAME) ?: ""} ${PrefUtils.getString(CommonKeys.KEY_LAST_NAME) ?: ""}"
        textAppInfo.text = Utilities.getVersion()
    }

    // After confirmation the session is cleared and the login screen opens
    fun setLogoutListener(btnLogOut: Button) {
        btnLogOut.setOnClickListener {
            DialogUtils.customConfirmationDialog(this, getString(R.string.confirm),
                getString(R.string.logoutMsg), getString(R.string.yes), getString(R.string.no),
                object : DialogUtils.CallBack {
                    override fun onPositiveCallBack() {
                        PrefUtils.clearSession()
                        ActivityUtils.logoutToLoginActivity(this@BaseActivity)
                    }

                    override fun onNegativeCallBack() {}
                })
        }
    }

    /**
     * The fragment goes on the back stack under its class name, so back returns to the previous
     * one and popUpAllFragmentIncludeThis can remove it by that name.
     */
    fun replaceFragment(containerId: Int, fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .addToBackStack(fragment.javaClass.name)
            .commit()
    }

    // Pops the back stack down to and including the entry with this name
    fun popUpAllFragmentIncludeThis(tag: String) {
        supportFragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}
