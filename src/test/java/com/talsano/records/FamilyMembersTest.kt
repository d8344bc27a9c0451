/*
 * Covers adding a family member from the dashboard. The form refuses an empty name, or a
 * relationship left at index 0, without saving anything. A saved member is listed, counted as
 * View(1) and stored with inSync 0. Logging out runs a sync against the local test server, after
 * which the stored member is the server's copy with inSync 1. The server is stopped after every
 * test.
 */
package com.talsano.records

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import com.talsano.AppTest
import com.talsano.DataManager.local.DataManagerLocal
import com.talsano.R
import com.talsano.records.Records.rows
import com.talsano.records.Records.saved
import com.talsano.records.Records.tap
import com.talsano.records.Records.text
import com.talsano.records.Records.type
import com.talsano.session.Steps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FamilyMembersTest {
    /**
     * Runs after each test, including the one that never started the server.
     */
    @After
    fun stop() = AppTest.stopServer()

    @Test
    fun addedMemberIsListedCountedAndSentWithTheNextSync() {
        AppTest.startServer()
        // The patient is added through the app's own screens after logging in, so the later logout
        // sync runs against the started server.
        val main = Steps.addPatient(Steps.logIn(), "Lee")
        Steps.rows(main)[0].performClick()
        val dashboard = AppTest.next()
        tap(dashboard, R.id.btnFamilyMembers)
        tap(dashboard, R.id.btnAdd)
        // Index 2 of the relationship spinner is Child. The same index is picked below and comes
        // back from the server as refRelationshipID 2.
        assertEquals("Child", dashboard.findViewById<Spinner>(R.id.spinnerRelations).adapter.getItem(2))

        type(dashboard, R.id.etName, "Bob Lee")
        dashboard.findViewById<Spinner>(R.id.spinnerRelations).setSelection(2)
        tap(dashboard, R.id.btnAdd)

        assertEquals(listOf("Bob Lee|Child"), rows(dashboard))
        assertEquals("0", saved("immediateFamiliy").single()["inSync"])
        dashboard.onBackPressed()
        AppTest.idle()
        assertEquals("View(1)", text(dashboard, R.id.btnFamilyMembers))

        // Logging out runs the sync: the member goes up and comes back as the server's
        tap(dashboard, R.id.btnLogOut)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cutomDialogBtnYes).performClick()
        // waitFor repeats its check until the dashboard is finishing, which the test takes as the
        // logout sync being done.
        AppTest.waitFor("the sync of the logout") { dashboard.isFinishing }
        val member = saved("immediateFamiliy").single()
        assertEquals(listOf("Bob Lee", "2", "1"), listOf(member["personName"], member["refRelationshipID"], member["inSync"]))
        // No rows are left unsynced in the local database.
        assertEquals(0, DataManagerLocal.getUnSyncedDataFromLocalDb())
    }

    @Test
    fun memberWithoutANameOrARelationshipIsRefused() {
        val dashboard = AppTest.dashboard(AppTest.installWithPatient())
        tap(dashboard, R.id.btnFamilyMembers)
        tap(dashboard, R.id.btnAdd)
        // Index 1 is a real relationship, so the empty name alone is wrong and gets a field error.
        dashboard.findViewById<Spinner>(R.id.spinnerRelations).setSelection(1)
        tap(dashboard, R.id.btnAdd)
        assertEquals("Please enter a name.", dashboard.findViewById<EditText>(R.id.etName).error)

        type(dashboard, R.id.etName, "Bob Lee")
        // Index 0 counts as no relationship. It is refused with a toast, not a field error.
        dashboard.findViewById<Spinner>(R.id.spinnerRelations).setSelection(0)
        tap(dashboard, R.id.btnAdd)
        assertEquals("Please select a relationship.", ShadowToast.getTextOfLatestToast())

        // Neither refused attempt saves a row, and the header still shows the add form.
        assertTrue(saved("immediateFamiliy").isEmpty())
        assertEquals("Lee,Ann > Add family member", text(dashboard, R.id.textBack))
    }
}
