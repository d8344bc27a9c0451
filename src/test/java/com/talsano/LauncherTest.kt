/*
 * Two Robolectric tests of app start-up, drawn with native graphics so that the window can be
 * rendered to real pixels. The first starts the local server replacement, launches the activity
 * that the manifest names as launcher, checks that the email and PIN fields are on screen and
 * writes the drawn window to a PNG file. The second launches without a server and drives the
 * process lifecycle by hand. stopServer runs after each test.
 */
package com.talsano

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.talsano.application.CAMPApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/** The app starts from its launcher to the login form; the picture of that screen goes to a file. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LauncherTest {
    /**
     * In the background test no server was started, so the field is null and stopServer only sets
     * it to null again.
     */
    @After
    fun stop() = AppTest.stopServer()

    @Test
    fun startsFromTheLauncherToTheLoginForm() {
        // startServer stops any earlier server and listens on the port of the talsano.api.url
        // property, which is 18080 when that property is unset.
        AppTest.startServer()
        val activity = AppTest.launch()

        assertTrue(AppTest.shown(activity.findViewById<EditText>(R.id.editTextEmail)))
        assertTrue(AppTest.shown(activity.findViewById<EditText>(R.id.editTextPin)))

        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path comes from the screenshot system property, or is target/first-screen.png
        // relative to the working directory; mkdirs creates any missing folders.
        val file = File(System.getProperty("screenshot", "target/first-screen.png"))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("first screen: ${file.absolutePath}")
    }

    /** The app knows when its process has gone to the background and when it has come back. */
    @Test
    fun knowsWhenTheAppIsInTheBackground() {
        AppTest.launch()
        // The cast lets the test send process events itself; ON_STOP must set the flag and the
        // second ON_START must clear it, and each assert names its event.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        for ((event, background) in listOf(Lifecycle.Event.ON_START to false, Lifecycle.Event.ON_STOP to true, Lifecycle.Event.ON_START to false)) {
            process.handleLifecycleEvent(event)
            assertEquals(event.name, background, CAMPApplication.getWasInBackground())
        }
    }
}
