package com.talsano.source.remote.retrofit

import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ApiService {
    /**
     * Connect, read and write each allow up to three minutes, so a stalled request can hold its
     * subscriber that long.
     */
    private val client =
        OkHttpClient.Builder().addInterceptor(DataInterceptor())
            .connectTimeout(3, TimeUnit.MINUTES) // connect timeout
            .readTimeout(3, TimeUnit.MINUTES)    // socket timeout
            .writeTimeout(3, TimeUnit.MINUTES).build();
    /**
     * Lenient parsing lets Gson accept JSON that strict parsing would reject.
     */
    private val gson = GsonBuilder().setLenient().create()

    private val retrofit = Retrofit.Builder()
        .baseUrl(getBaseUrl())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(client).build();

    // The build environment is fixed to "production" here
    private fun getBaseUrl(): String {
        System.getProperty("talsano.api.url")?.let { return it }
        // Both sides are literals, so the production URL is returned unless the system property
        // talsano.api.url above points the app at another server.
        if ("production" == "development") {
            return "https://dev.api-host.example/"
        } else {
            return "https://www.api-host.example/"
        }
    }

    @JvmStatic
    fun get(): ApiResponse {
        return retrofit.create<ApiResponse>(ApiResponse::class.java)
    }

    @JvmStatic
    fun getRetrofitObject(): Retrofit {
        return retrofit;
    }
}
