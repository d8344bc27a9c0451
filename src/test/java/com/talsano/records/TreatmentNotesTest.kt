/*
 * Checks the therapy notes on a patient's dashboard. One test lists a stored note and a typed one
 * by date, and the other shows that an empty note is refused. Adding a note returns to the
 * progress screen, so the notes list must be opened again before it is read.
 */
package com.talsano.records

import android.widget.EditText
import com.talsano.AppTest
import com.talsano.DataManager.local.DataManagerLocal
import com.talsano.R
import com.talsano.models.setDataModels.SetPatientTreatmentSummaryNote
import com.talsano.records.Records.rows
import com.talsano.records.Records.saved
import com.talsano.records.Records.tap
import com.talsano.records.Records.text
import com.talsano.records.Records.type
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class TreatmentNotesTest {
    @Test
    fun addedNoteIsListedByDate() {
        val patient = AppTest.installWithPatient()
        // Stored directly, so it needs no sync and is on the list when the screen first opens.
        DataManagerLocal.insertPatientTreatmentSummaryNote(SetPatientTreatmentSummaryNote(101, "01/05/2026", "Tired today"))
        val dashboard = AppTest.dashboard(patient)
        tap(dashboard, R.id.btnTherapyNotes)
        assertEquals(listOf("01/05/2026|Tired today"), rows(dashboard))

        type(dashboard, R.id.etSummaryNote, "Slept well")
        tap(dashboard, R.id.btnAdd)
        assertEquals("Lee,Ann > Patient progress - Episode 1", text(dashboard, R.id.textBack))
        tap(dashboard, R.id.btnTherapyNotes)

        val today = SimpleDateFormat("MM/dd/yyyy").format(Date())
        assertEquals(listOf("01/05/2026|Tired today", "$today|Slept well"), rows(dashboard))
        // The new note is kept unsynced, with inSync "0".
        assertEquals("0", saved("patientTreatmentSummary").last()["inSync"])
    }

    @Test
    fun emptyNoteIsRefused() {
        val dashboard = AppTest.dashboard(AppTest.installWithPatient())
        tap(dashboard, R.id.btnTherapyNotes)
        tap(dashboard, R.id.btnAdd)

        assertEquals("This field is required.", dashboard.findViewById<EditText>(R.id.etSummaryNote).error)
        // Nothing is stored, and the title still names the notes screen, so the form stays open.
        assertEquals(emptyList<Map<String, String?>>(), saved("patientTreatmentSummary"))
        assertEquals("Lee,Ann > Therapy notes", text(dashboard, R.id.textBack))
    }
}
