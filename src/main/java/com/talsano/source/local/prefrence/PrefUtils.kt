package com.talsano.source.local.prefrence

import android.content.Context
import android.content.SharedPreferences
import com.talsano.application.CAMPApplication
import com.talsano.models.loginDataClass
import com.talsano.utils.Utilities

/**
 * All values share one private preferences file. Getters return false, 0, 0f or null when a key is
 * absent, except getBooleanDefaultTrue.
 */
object PrefUtils {

    private const val PREF_NAME = "_Pref_"

    private fun getPreferences(): SharedPreferences =
        CAMPApplication.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * commit() writes synchronously and returns whether the write succeeded. The other setters use
     * apply(), which returns at once.
     */
    fun setBoolean(key: String, value: Boolean): Boolean = getPreferences().edit().putBoolean(key, value).commit()

    fun getBoolean(key: String): Boolean = getPreferences().getBoolean(key, false)

    fun getBooleanDefaultTrue(key: String): Boolean = getPreferences().getBoolean(key, true)

    fun setString(key: String, value: String?) {
        // Null or empty strings are ignored and leave the stored value unchanged, so use
        // clearStringData to erase one.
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

    /**
     * Only the first element of each list is stored. A missing list leaves the earlier value in
     * place, except showQuestionId and showAlert, which become 0.
     */
    fun createUserSession(ldc: loginDataClass) {
        setString("_key_first_name_", ldc.firstName?.get(0))
        setString("_key_last_name_", ldc.lastName?.get(0))
        setString("_key_g_u_id_", ldc.gUid?.get(0))
        ldc.userId?.get(0)?.let { setInt("_key_user_id", it) }
        ldc.personId?.get(0)?.let { setInt("_key_person_id_", it) }
        setString("_key_user_name_", ldc.userName?.get(0))
        setString("_key_user_pin_", ldc.userPin?.get(0))
        setString("_key_last_login_time", Utilities.getCurrentDate())
        setBoolean("_key_is_logged_in", true)
        setInt("_key_show_question_id_", ldc.showQuestionId?.get(0) ?: 0)
        setInt("_key_show_alert_", ldc.showAlert?.get(0) ?: 0)
    }

    /**
     * Only the logged-in flag is removed. Names, ids and the PIN stay until clearAllPrefData.
     */
    fun clearSession() {
        getPreferences().edit().remove("_key_is_logged_in").apply()
    }
}
