/*
 * Wraps a network call's outcome in one of five NetworkStatus states. The private constructor
 * forces use of the factories: success fills only the payload, error fills only the error, and the
 * others fill neither.
 */
package com.talsano

import com.talsano.models.ErrorResponce
import com.talsano.utils.NetworkStatus

/**
 * t is a var, so a holder can swap the payload after creation, while status and error stay fixed.
 */
class ApiResponse private constructor(val status: NetworkStatus, var t: Any?, val error: ErrorResponce?) {

    companion object {
        fun loading(): ApiResponse {
            return ApiResponse(NetworkStatus.LOADING, null, null)
        }

        fun success(t: Any?): ApiResponse {
            return ApiResponse(NetworkStatus.SUCCESS, t, null)
        }

        fun error(error: ErrorResponce?): ApiResponse {
            return ApiResponse(NetworkStatus.ERROR, null, error)
        }

        fun complete(): ApiResponse {
            return ApiResponse(NetworkStatus.COMPLETED, null, null)
        }

        fun expire(): ApiResponse {
            return ApiResponse(NetworkStatus.EXPIRE, null, null)
        }
    }

}
