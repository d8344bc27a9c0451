/*
 * Names the stages a network request can report, for callers to switch on.
 */
package com.talsano.utils

enum class NetworkStatus {
    LOADING,
    SUCCESS,
    ERROR,
    COMPLETED,
    EXPIRE,
}
