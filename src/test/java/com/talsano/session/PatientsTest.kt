/*
 * Runs a logged-in clinician's patient list against the test server, covering search, adding
 * patients, the unsynced count on the sync tab's badge, the dashboard, episodes, sync, logout and
 * session expiry. Most steps end in a sync that finishes the activity, so tests wait for
 * isFinishing and take the next activity. Steps.reopen relaunches the app to get a list read again
 * from the database. playInitialAssessment stores eight unsynced rows, and syncedResults reads
 * their inSync flags back to tell whether a sync sent them.
 */
package com.talsano.session

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.talsano.AppTest
import com.talsano.DataManager.local.DataManagerLocal
import com.talsano.R
import com.talsano.models.PatientTestDataModel
import com.talsano.source.local.prefrence.PrefUtils
import com.talsano.source.local.sqlite.DataBaseHelper
import com.talsano.ui.activities.loginActivity.LoginActivity
import com.talsano.ui.activities.patientProgressActivity.PatientProgressActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PatientsTest {
    @Before
    fun start() {
        AppTest.startServer()
    }

    @After
    fun stop() = AppTest.stopServer()

    /** Results saved on this device as the initial assessment's games save them (not yet synced). */
    private fun playInitialAssessment(patientId: Int) {
        // Eight questions, 901 to 908, are flagged initial and stored with inSync "0", so the
        // badge later reads 8.
        for (question in 901..908)
            DataManagerLocal.insertQuestionsResults(PatientTestDataModel("1.0", "0", "1", "0", "May, 02 2025 10:00:00",
                patientId, question, "05/02/2025", "", ""))
    }

    /**
     * Returns one inSync value per questionResult row of the patient, moving the cursor one row on
     * before each read.
     */
    private fun syncedResults(patientId: Int): List<Int> = DataBaseHelper().readableDatabase.rawQuery(
        "SELECT inSync FROM questionResult WHERE patientID = ?", arrayOf(patientId.toString())
    ).use { c -> List(c.count) { c.moveToNext(); c.getInt(0) } }

    private fun dashboard(main: Activity): PatientProgressActivity {
        // Opens the first row of the patient list.
        Steps.rows(main)[0].performClick()
        return AppTest.next() as PatientProgressActivity
    }

    private fun title(dashboard: PatientProgressActivity) = dashboard.findViewById<TextView>(R.id.textBack).text.toString()

    @Test
    fun searchOnTheServerListsMatchesOrNoRecord() {
        val main = Steps.logIn()
        // The server's search lists names first name first, so "l" matches both patients, while
        // the clinician's own list shows "Last, First".
        Steps.search(main, "l")
        assertEquals(listOf("Ann Lee", "Carlos Lopez"), Steps.texts(main))
        main.findViewById<EditText>(R.id.editTextQuerySearch).setText("zz")
        // With no match the list is hidden, so Steps.texts returns an empty list.
        AppTest.waitFor("no record") { AppTest.shown(main.findViewById(R.id.textNoRecord)) }
        assertEquals(emptyList<String>(), Steps.texts(main))
    }

    @Test
    fun anAddedPatientIsOnTheListAfterTheSync() {
        var main = Steps.logIn()
        // The clinician starts with no patients on this device.
        assertEquals(emptyList<String>(), Steps.texts(main))
        main = Steps.addPatient(main, "lopez")
        assertEquals("Patient is added", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("Lopez, Carlos"), Steps.texts(main))
    }

    @Test
    fun aPatientAlreadyOnTheListIsNotAddedAgain() {
        val main = Steps.addPatient(Steps.logIn(), "lopez")
        Steps.search(main, "lopez")
        // The patient added above is found again and added a second time.
        Steps.rows(main)[0].findViewById<View>(R.id.btnAddNewPatient).performClick()
        // No request is sent: the add's progress never shows
        assertFalse(AppTest.shown(main.findViewById<View>(R.id.container).findViewById(R.id.progress_bar)))
    }

    @Test
    fun theListCountsUnsyncedRowsAndATapOpensThePatientDashboard() {
        Steps.addPatient(Steps.logIn(), "lopez")
        playInitialAssessment(102)
        // Relaunched so the list and badge are read after the eight rows were stored.
        val main = Steps.reopen()
        assertEquals(8, Steps.badge(main))
        val dashboard = dashboard(main)
        assertEquals(102, dashboard.viewModel.mPatient!!.patientId)
        assertTrue(title(dashboard).startsWith("Lopez,Carlos > "))
        assertTrue(AppTest.shown(dashboard.findViewById(R.id.btnPatientComplete)))
    }

    @Test
    fun syncSendsRowsSavedOfflineAndBringsThemBack() {
        Steps.addPatient(Steps.logIn(), "lopez")
        playInitialAssessment(102)
        val main = Steps.reopen()
        Steps.tab(main, R.id.bottom_nav_sync)
        AppTest.waitFor("the sync") { Steps.badge(main) == 0 }
        // After the sync, every one of the eight rows is marked 1.
        assertEquals(List(8) { 1 }, syncedResults(102))
        assertEquals(listOf("Lopez, Carlos"), Steps.texts(main))
    }

    @Test
    fun removingAPatientTakesItOffTheList() {
        // Two patients are added, and the patient in the first row is removed, leaving Lopez.
        Steps.addPatient(Steps.addPatient(Steps.logIn(), "lopez"), "lee")
        val dashboard = dashboard(Steps.reopen())
        dashboard.findViewById<View>(R.id.btnPatientComplete).performClick()
        Steps.confirm()
        AppTest.waitFor("the sync") { dashboard.isFinishing }
        assertEquals(listOf("Lopez, Carlos"), Steps.texts(Steps.reopen()))
    }

    @Test
    fun endingAnEpisodeStartsTheNextOne() {
        val main = Steps.logIn()
        // Results are stored before the patient is added, under id 102, which the dashboard test
        // shows lopez gets.
        playInitialAssessment(102)
        Steps.addPatient(main, "lopez")
        var dashboard = dashboard(Steps.reopen())
        assertTrue(title(dashboard).contains("Episode 1"))
        assertTrue(AppTest.shown(dashboard.findViewById(R.id.btnEndEpisode)))
        dashboard.findViewById<View>(R.id.btnEndEpisode).performClick()
        Steps.confirm()
        AppTest.waitFor("the sync") { dashboard.isFinishing }

        dashboard = dashboard(Steps.reopen())
        assertTrue(title(dashboard).contains("Episode 2"))
        // In the new episode the end-episode button is hidden.
        assertFalse(AppTest.shown(dashboard.findViewById(R.id.btnEndEpisode)))
    }

    @Test
    fun logoutSyncsThenShowsTheLoginForm() {
        val main = Steps.addPatient(Steps.logIn(), "lopez")
        playInitialAssessment(102)
        main.findViewById<View>(R.id.btnLogOut).performClick()
        Steps.confirm()
        AppTest.waitFor("the login form") { main.isFinishing }
        // Logout syncs first, so all eight rows are marked sent before the form shows.
        assertEquals(List(8) { 1 }, syncedResults(102))
        val login = AppTest.next()
        assertTrue(login is LoginActivity)
        assertTrue(AppTest.shown(login.findViewById(R.id.btnLogin)))
        assertFalse(PrefUtils.getBoolean("_key_is_logged_in"))
    }

    @Test
    fun aSyncThatCannotReachTheServerShowsItsAlertAndKeepsTheSession() {
        val main = Steps.logIn()
        // The server is stopped here so that the logout's sync cannot reach it.
        AppTest.stopServer()
        main.findViewById<View>(R.id.btnLogOut).performClick()
        Steps.confirm()
        AppTest.waitFor("the alert") { AppTest.alert() != null }
        assertEquals(main.getString(R.string.something_went_wrong), AppTest.alert())
        assertFalse(main.isFinishing)
        // The user stays logged in and on the list.
        assertTrue(PrefUtils.getBoolean("_key_is_logged_in"))
    }

    @Test
    fun aStaleSessionGetsTheExpiredAlertThenTheLoginForm() {
        // Both a search and a logout must meet the expired session. Each pass logs in again, since
        // the pass before it ends at the login form.
        for (action in listOf("search", "logout")) {
            val main = Steps.logIn()
            // A login on another device gets a new GUID, which leaves this device's session stale.
            Steps.logInElsewhere()
            if (action == "search") {
                Steps.tab(main, R.id.bottom_nav_add_patient)
                main.findViewById<EditText>(R.id.editTextQuerySearch).setText("lee")
            } else {
                main.findViewById<View>(R.id.btnLogOut).performClick()
                Steps.confirm()
            }
            AppTest.waitFor("the expiry alert") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
            assertEquals(main.getString(R.string.session_expire_message), AppTest.alert())
            // Accepting the alert logs the user out and opens the login form.
            ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            AppTest.idle()
            assertTrue(action, main.isFinishing)
            assertTrue(AppTest.next() is LoginActivity)
            assertFalse(PrefUtils.getBoolean("_key_is_logged_in"))
        }
    }

    @Test
    fun theDbDataTabShowsItsPlaceholder() {
        val main = Steps.logIn()
        Steps.tab(main, R.id.bottom_nav_dbData)
        val found = ArrayList<View>()
        main.findViewById<View>(R.id.container).findViewsWithText(found, main.getString(R.string.under_development), View.FIND_VIEWS_WITH_TEXT)
        // single fails unless exactly one view in the container carries the placeholder text.
        assertTrue(AppTest.shown(found.single()))
    }

    /** A search typed, then left within its second, runs no more once the tab is gone. */
    @Test
    fun aSearchLeftBeforeItRunsIsDropped() {
        val main = Steps.logIn()
        Steps.tab(main, R.id.bottom_nav_add_patient)
        val failures = ArrayList<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Exceptions thrown on threads with no handler of their own are collected instead of
        // ending the run, and the old handler is restored in finally.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> failures.add(e) }
        try {
            main.findViewById<EditText>(R.id.editTextQuerySearch).setText("lee")
            Steps.tab(main, R.id.bottom_nav_home)
            // 1.5 seconds is past the second the search waits, so a search still pending would
            // have run by the time idle returns.
            Thread.sleep(1500)
            AppTest.idle()
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(emptyList<Throwable>(), failures)
    }
}
