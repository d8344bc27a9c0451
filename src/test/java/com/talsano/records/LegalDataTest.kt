/*
 * Checks the legal information form reached from the dashboard. A stroke drawn on the signature
 * pad lets Save store a legalInfo row for the patient's current episode, holding the signature as
 * Base64 PNG with inSync 0. The dashboard then shows the form Completed, disabled and at 100
 * progress. Save without a stroke is refused with an alert and stores nothing.
 */
package com.talsano.records

import android.os.SystemClock
import android.util.Base64
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import com.talsano.AppTest
import com.talsano.DataManager.local.DataManagerLocal
import com.talsano.R
import com.talsano.AppTest.alert
import com.talsano.records.Records.saved
import com.talsano.records.Records.tap
import com.talsano.records.Records.text
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LegalDataTest {
    @Test
    fun signedFormIsStoredForTheEpisodeAndShownCompleted() {
        // A patient in the second episode, as the sync brings them
        val patient = AppTest.installWithPatient().apply { episode = "2" }
        // Storing the patient again with episode 2 makes both the header and the saved row use
        // episode 2.
        DataManagerLocal.insertPatients(listOf(patient))
        val dashboard = AppTest.dashboard(patient)
        tap(dashboard, R.id.btnLegalInfoStart)
        // The pad is the drawing view's first child, and the touch events go straight to it.
        val pad = dashboard.findViewById<ViewGroup>(R.id.drawingView).getChildAt(0)
        val time = SystemClock.uptimeMillis()
        // One stroke of down, move and up along a diagonal, with y at half of x and every event
        // stamped with the same time.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 90f))
            pad.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, x / 2, 0))
        tap(dashboard, R.id.btnSave)

        assertEquals("Lee,Ann > Patient progress - Episode 2", text(dashboard, R.id.textBack))
        assertEquals("Completed", text(dashboard, R.id.btnLegalInfoStart))
        assertFalse(dashboard.findViewById<Button>(R.id.btnLegalInfoStart).isEnabled)
        assertEquals(100, dashboard.findViewById<ProgressBar>(R.id.progressLegalInfo).progress)
        val legal = saved("legalInfo").single()
        assertEquals(listOf("101", "2", "0"), listOf(legal["patientID"], legal["episodeID"], legal["inSync"]))
        // The decoded signature must open with the four bytes that start every PNG file, which
        // shows the drawing was stored as a PNG image.
        val png = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte())
        assertArrayEquals(png, Base64.decode(legal["signature"], Base64.DEFAULT).copyOf(4))
    }

    @Test
    fun unsignedFormIsRefused() {
        val dashboard = AppTest.dashboard(AppTest.installWithPatient())
        tap(dashboard, R.id.btnLegalInfoStart)
        tap(dashboard, R.id.btnSave)

        // With nothing drawn, Save shows the required message as an alert, not as a field error.
        assertEquals("This field is required.", alert())
        assertTrue(saved("legalInfo").isEmpty())
        assertEquals("Lee,Ann > Legal information", text(dashboard, R.id.textBack))
    }
}
