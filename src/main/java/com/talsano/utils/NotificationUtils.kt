/*
 * Declares a singleton object that has no members.
 */
package com.talsano.utils

object NotificationUtils {

}
