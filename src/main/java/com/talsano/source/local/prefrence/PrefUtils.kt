/*
 * Wraps one private SharedPreferences file with typed get and set helpers keyed by string, looking
 * the file up again through the application context on every call. createUserSession copies the
 * first entry of each login list into these keys and sets the logged-in flag. clearSession later
 * removes only that flag, so the stored names, IDs and PIN stay in place.
 */
package com.talsano.source.local.prefrence

import android.content.Context
import android.content.SharedPreferences
import com.talsano.application.CAMPApplication
import com.talsano.models.loginDataClass
import com.talsano.utils.CommonKeys
import com.talsano.utils.Utilities

object PrefUtils {

    private const val PREF_NAME = "_Pref_"

    private fun getPreferences(): SharedPreferences =
        CAMPApplication.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * Unlike the other setters this uses commit, which writes synchronously and returns whether
     * the write succeeded.
     */
    fun setBoolean(key: String, value: Boolean): Boolean = getPreferences().edit().putBoolean(key, value).commit()

    fun getBoolean(key: String): Boolean = getPreferences().getBoolean(key, false)

    fun getBooleanDefaultTrue(key: String): Boolean = getPreferences().getBoolean(key, true)

    /**
     * Null or empty values are skipped and the previous stored value stays, so use clearStringData
     * or removeValue to erase one.
     */
    fun setString(key: String, value: String?) {
        if (value != null && value.isNotEmpty()) {
            getPreferences().edit().putString(key, value).apply()
        }
    }

    fun clearStringData(key: String) {
        // Putting null removes the key, so getString then returns null.
        getPreferences().edit().putString(key, null).apply()
    }

    fun getString(key: String): String? = getPreferences().getString(key, null)

    fun setLong(key: String, value: Long) {
        getPreferences().edit().putLong(key, value).apply()
    }

    fun getLong(key: String): Long = getPreferences().getLong(key, 0)

    fun setInt(key: String, value: Int) {
        getPreferences().edit().putInt(key, value).apply()
    }

    fun getInt(key: String): Int = getPreferences().getInt(key, 0)

    fun setFloat(key: String, value: Float) {
        getPreferences().edit().putFloat(key, value).apply()
    }

    fun getFloat(key: String): Float = getPreferences().getFloat(key, 0f)

    fun removeValue(key: String) {
        getPreferences().edit().remove(key).apply()
    }

    fun clearAllPrefData() {
        getPreferences().edit().clear().apply()
    }

    fun createUserSession(ldc: loginDataClass) {
        // Each login field is a list and only index 0 is stored; a null list leaves that key
        // untouched.
        setString(CommonKeys.KEY_FIRST_NAME, ldc.firstName?.get(0))
        setString(CommonKeys.KEY_LAST_NAME, ldc.lastName?.get(0))
        setString(CommonKeys.KEY_G_U_ID, ldc.gUid?.get(0))
        ldc.userId?.get(0)?.let { setInt(CommonKeys.KEY_USER_ID, it) }
        ldc.personId?.get(0)?.let { setInt(CommonKeys.KEY_PERSON_ID, it) }
        setString(CommonKeys.KEY_USER_NAME, ldc.userName?.get(0))
        setString(CommonKeys.KEY_USER_PIN, ldc.userPin?.get(0))
        setString(CommonKeys.KEY_LAST_LOGIN_TIME, Utilities.getCurrentDate())
        setBoolean(CommonKeys.KEY_IS_LOGGED_IN, true)
        // These two fall back to 0 when the list is null, so an old value is overwritten rather
        // than kept.
        setInt(CommonKeys.KEY_SHOW_QUESTION_ID, ldc.showQuestionId?.get(0) ?: 0)
        setInt(CommonKeys.KEY_SHOW_ALERT, ldc.showAlert?.get(0) ?: 0)
    }

    fun clearSession() {
        getPreferences().edit().remove(CommonKeys.KEY_IS_LOGGED_IN).apply()
    }
}
