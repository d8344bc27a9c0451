/*
 * Shared string keys and integer type codes kept in one companion object so sender and receiver
 * use the same literal. KEY_FRAGMENT and KEY_DATA carry the fragment class name and its argument
 * Bundle from ActivityUtils to FrameActivity, and KEY_DATA also carries the Bundle passed to
 * startNewActivity.
 */
package com.talsano.utils

class CommonKeys {

    companion object {
        const val KEY_DB_VERSION = "_key_db_version_"
        const val KEY_FRAGMENT = "_key_fragment"
        const val KEY_DATA = "_key_data_"

        const val KEY_GAME_MODE = "_key_game_mode_"

        const val KEY_IS_LOGGED_IN = "_key_is_logged_in"
        const val KEY_NEXT_QUESTION_DATA = "_key_next_question_data"

        const val KEY_USER_ID = "_key_user_id"
        const val KEY_PERSON_ID = "_key_person_id_"
        const val KEY_CATEGORY_ID = "_key_category_id_"
        const val KEY_SHOW_QUESTION_ID = "_key_show_question_id_"
        const val KEY_G_U_ID = "_key_g_u_id_"
        const val KEY_FIRST_NAME = "_key_first_name_"
        const val KEY_LAST_NAME = "_key_last_name_"
        const val KEY_USER_NAME = "_key_user_name_"
        const val KEY_USER_PIN = "_key_user_pin_"
        const val KEY_SHOW_ALERT = "_key_show_alert_"
        const val KEY_SHOW_ADD_VIEW = "_key_show_add_view_"
        const val KEY_LAST_LOGIN_TIME = "_key_last_login_time"

        /**
         * These Int codes are separate from the string keys above; their values must stay distinct
         * for comparisons against them to tell video from photo.
         */
        const val TYPE_VIDEO = 1
        const val TYPE_PHOTO = 2
    }
}
