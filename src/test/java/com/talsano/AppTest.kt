package com.talsano

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ApiServer

/** What the job tests share: the server replacement, the app's launcher, and waiting for the app's work. */
object AppTest {
    private var server: ApiServer? = null

    /** A fresh server replacement, with its seed data, on the port that talsano.api.url names. */
    fun startServer(): ApiServer {
        server?.stop()
        val port = java.net.URI(System.getProperty("talsano.api.url", "http://127.0.0.1:18080/")).port
        return ApiServer.start(port).also { server = it }
    }

    fun stopServer() {
        server?.stop()
        server = null
    }

    /** Starts the activity that the manifest's launcher names, as the home screen does. */
    fun launch(): Activity {
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        return start(intent)
    }

    /** Builds and resumes the activity that the intent names. */
    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    /** The activity that the app started last, started in turn. */
    fun next(): Activity {
        val context = RuntimeEnvironment.getApplication()
        val intent = shadowOf(context).nextStartedActivity ?: error("no activity was started")
        return start(intent)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds (the app's server calls run on other threads). */
    fun waitFor(what: String, seconds: Int = 20, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    fun shown(view: View?): Boolean = view != null && view.isShown
}
