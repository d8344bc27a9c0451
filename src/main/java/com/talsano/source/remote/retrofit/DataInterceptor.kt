package com.talsano.source.remote.retrofit

import android.util.Log

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each request's URL and the response code; the request itself is sent unchanged.
 */
class DataInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Log.d("Request", request.url().toString())
        val response = chain.proceed(request)
        Log.d("Response", "${response.code()} ${request.url()}")
        return response
    }
}
