/*
 * Shared app-wide values: local database name and version, server base URLs with environment
 * labels, a time format, and mutable display flags read and changed globally.
 */
package com.talsano.constant

object Constants {

    const val DATABASE_VERSION = 15
    const val APP_DATABASE_NAME = "CAMP_LOCAL_DB"
    /**
     * Two zero-padded fields, so String.format(FORMAT, 3, 7) gives "03:07".
     */
    val FORMAT = "%02d:%02d"
    const val PRODUCTION_SERVER_URL = "https://www.server.example/"
    const val PRODUCTION = "production"
    const val DEVELOPMENT_SERVER_URL = "https://dev.server.example/"
    const val DEVELOPMENT = "development"
    var isShowQuestion = true
    var isShowWordQuestion = true
    var isShowNumberRecallQuestion = true
    var isShowAudioNumberRecallQuestion = true
    var isShowPictureRecallQuestion = true

}
