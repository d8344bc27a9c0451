/*
 * Turns a failed request into a long Toast for the user, then prints the throwable's stack trace.
 */
package com.talsano.Data.RemoteRepository.ServerRepository

import android.content.Context
import android.widget.Toast
import com.talsano.source.remote.rxjava.CustomError
import java.net.HttpURLConnection

object CustomErrorMsg {
    fun show(context : Context, e: Throwable, isInternetError: Boolean, error: CustomError?) {
        // The internet flag takes priority: when it is true, a fixed message is shown and any
        // CustomError passed in is ignored.
        if (isInternetError)
            Toast.makeText(context, "Internet connection error occurred", Toast.LENGTH_LONG).show()
        else if (error != null)
            // Only codes 400, 404, 409, 500 and 401 produce a Toast, and each shows the server's
            // own message. Any other code, or a null error, shows nothing.
            when (error.code) {
                HttpURLConnection.HTTP_BAD_REQUEST -> Toast.makeText(context, error.message, Toast.LENGTH_LONG)
                        .show()
                HttpURLConnection.HTTP_NOT_FOUND -> Toast.makeText(context, error.message, Toast.LENGTH_LONG)
                        .show()
                HttpURLConnection.HTTP_CONFLICT -> Toast.makeText(context, error.message, Toast.LENGTH_LONG)
                        .show()
                HttpURLConnection.HTTP_INTERNAL_ERROR -> Toast.makeText(context, error.message, Toast.LENGTH_LONG)
                        .show()
                HttpURLConnection.HTTP_UNAUTHORIZED -> Toast.makeText(context, error.message, Toast.LENGTH_LONG)
                        .show()
            }
        // This runs on every path, including when no Toast appeared.
        e.printStackTrace()
    }
}
