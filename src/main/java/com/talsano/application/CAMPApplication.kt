/*
 * Keeps a process-wide application context and a flag showing whether the whole app has left the
 * foreground, both reached through static companion accessors. The process lifecycle observer sets
 * the flag on ON_STOP and clears it on ON_START.
 */
package com.talsano.application

import android.app.Application
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex

class CAMPApplication : Application(), LifecycleObserver {

    companion object {
        /**
         * Assigned only in onCreate, so calling getContext before then throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var mContext: Context

        private var isInBackground: Boolean = false
        fun getContext(): Context {
            return mContext
        }

        fun getWasInBackground(): Boolean {
            return isInBackground
        }
    }

    override fun onCreate() {
        super.onCreate()
        MultiDex.install(this)
        mContext = this
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        isInBackground = false
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        isInBackground = true

    }
}
