/*
 * Runs the login screen against the test server, which is started before and stopped after each
 * test. Online tests wait for the login activity to finish, while offline and validation tests
 * read the screen right after idle. loggedInHoursAgo backdates the stored login time to test the
 * window in which a launch skips the form. Two tests swap process-wide state, the database folder
 * and System.out, and restore it in finally so later tests see the real values.
 */
package com.talsano.session

import android.content.Context
import android.net.ConnectivityManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.talsano.AppTest
import com.talsano.R
import com.talsano.source.local.prefrence.PrefUtils
import com.talsano.source.local.sqlite.DataBaseHelper
import com.talsano.ui.activities.mainActivity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Before
    fun start() {
        AppTest.startServer()
    }

    @After
    fun stop() = AppTest.stopServer()

    /**
     * The stored time is set back by hours*60+minutes minutes, so 3 hours 59 gives 239 minutes, or
     * 14,340,000 ms.
     */
    private fun loggedInHoursAgo(hours: Int, minutes: Int = 0) = PrefUtils.setString(
        "_key_last_login_time",
        SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(Date(System.currentTimeMillis() - (hours * 60L + minutes) * 60_000))
    )

    @Test
    fun logsInOnlineThroughTheWholeSyncToTheClinicianPatients() {
        // Adds patient 101 to this clinician on the server, so the login's sync has one patient to
        // bring down.
        Steps.logInElsewhere(101)
        // There is no database file yet, so the launch itself must create it. The query below
        // shows the initialAssessment table already has rows right after the launch, before any
        // login.
        assertFalse(RuntimeEnvironment.getApplication().getDatabasePath("talsaNo.db").exists())
        val login = AppTest.launch()
        assertTrue(DataBaseHelper().readableDatabase.rawQuery("SELECT * FROM initialAssessment", null).use { it.count } > 0)
        val messages = mutableListOf<String>()
        // Records every text the status line takes. distinct below drops repeats but keeps
        // first-seen order, and that order must match ids.
        login.findViewById<TextView>(R.id.textMsg).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) { messages += s.toString() }
        })

        Steps.submit(login, Steps.EMAIL, "1234")
        AppTest.waitFor("the patient list") { login.isFinishing }

        val ids = listOf(R.string.logging_in, R.string.getting_patients, R.string.family_data, R.string.get_health_data,
            R.string.get_games_data, R.string.get_legal_info, R.string.get_comprehensive_data)
        assertEquals(ids.map { login.getString(it) }, messages.distinct())
        val main = AppTest.next()
        assertTrue(main is MainActivity)
        assertEquals("Dana Reyes", main.findViewById<TextView>(R.id.textUserName).text.toString().trim())
        // The list shows the patient added on the server, as "Lee, Ann".
        assertEquals(listOf("Lee, Ann"), Steps.texts(main))
    }

    @Test
    fun wrongPinGetsTheInvalidLoginAlert() {
        val login = AppTest.launch()
        Steps.submit(login, Steps.EMAIL, "9999")
        AppTest.waitFor("the alert") { AppTest.alert() != null }
        assertEquals(login.getString(R.string.invalid_login), AppTest.alert())
        assertFalse(login.isFinishing)
    }

    @Test
    fun emptyOrMalformedFieldsShowTheirErrorAndSendNothing() {
        val login = AppTest.launch()
        val email = login.findViewById<EditText>(R.id.editTextEmail)
        val pin = login.findViewById<EditText>(R.id.editTextPin)
        // Each case holds the typed email and PIN, the field that must carry the error, and the
        // error's string.
        for ((typed, field, error) in listOf(
            Triple("" to "1234", email, R.string.require_field),
            Triple(Steps.EMAIL to "", pin, R.string.require_field),
            Triple("dana.reyes" to "1234", email, R.string.invalid_email),
        )) {
            // Errors are cleared first, so a case cannot pass on the error left by the case before
            // it.
            email.error = null
            pin.error = null
            Steps.submit(login, typed.first, typed.second)
            assertEquals(typed.toString(), login.getString(error), field.error?.toString())
        }
        // Gives any request or background step that got through time to show itself before
        // asserting that no progress, alert or screen change happened.
        Thread.sleep(500)
        AppTest.idle()
        assertEquals(View.GONE, login.findViewById<View>(R.id.progressBar).visibility)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertFalse(login.isFinishing)
    }

    /** A rebuild whose copy of the database fails stops with its error instead of going on with a missing database. */
    @Test
    fun aDatabaseCopyThatFailsStopsTheRebuild() {
        val folder = DataBaseHelper.DB_PATH
        // DB_PATH is shared by every DataBaseHelper, so it is restored in finally whatever the
        // assertion does.
        DataBaseHelper.DB_PATH = "/nonexistent/"
        try {
            assertEquals("Error copying database", assertThrows(Error::class.java) { DataBaseHelper().createDataBase() }.message)
        } finally {
            DataBaseHelper.DB_PATH = folder
        }
    }

    @Test
    fun offlineOnlyTheUserOfAnEarlierOnlineLoginGetsIn() {
        Steps.logIn()
        // Five hours is past the login window, so each launch below shows the form.
        loggedInHoursAgo(5)
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, both submits are answered without the server and need no wait.
        shadowOf(connectivity).setActiveNetworkInfo(null)

        var login = AppTest.launch()
        Steps.submit(login, Steps.EMAIL, "4321")
        assertEquals(login.getString(R.string.invalid_login), AppTest.alert())
        assertFalse(login.isFinishing)

        login = AppTest.launch()
        Steps.submit(login, Steps.EMAIL, "1234")
        assertTrue(login.isFinishing)
        assertTrue(AppTest.next() is MainActivity)
    }

    @Test
    fun aLoginOpensTheListForUnderFourHoursThenTheFormWithTheLastUserName() {
        Steps.logIn()
        // At 3 hours 59 the launch is inside the window and goes straight to the list. At 4 hours
        // it is not, and the form shows with the last email filled in but an empty PIN.
        loggedInHoursAgo(3, 59)
        var login = AppTest.launch()
        assertTrue(login.isFinishing)
        assertTrue(AppTest.next() is MainActivity)

        loggedInHoursAgo(4)
        login = AppTest.launch()
        assertFalse(login.isFinishing)
        assertEquals(Steps.EMAIL, login.findViewById<EditText>(R.id.editTextEmail).text.toString())
        assertEquals("", login.findViewById<EditText>(R.id.editTextPin).text.toString())
    }

    @Test
    fun resetPinSetsANewPinThatThenLogsIn() {
        val login = AppTest.launch()
        login.findViewById<View>(R.id.textForgetPin).performClick()
        AppTest.idle()
        val dialog = ShadowDialog.getLatestDialog()
        val mail = ByteArrayOutputStream()
        val out = System.out
        // Standard output is captured because the new PIN is read from what is printed during the
        // reset, as "new PIN is " followed by four digits. It is restored in finally.
        System.setOut(PrintStream(mail, true))
        try {
            dialog.findViewById<EditText>(R.id.editTextEmail).setText(Steps.EMAIL)
            dialog.findViewById<Button>(R.id.btnSendEmail).performClick()
            AppTest.waitFor("the reply") { AppTest.alert() != null }
        } finally {
            System.setOut(out)
        }
        assertEquals(login.getString(R.string.please_check_your_email_for_your_new_pin), AppTest.alert())
        val pin = Regex("new PIN is (\\d{4})").find(mail.toString())!!.groupValues[1]

        Steps.submit(login, Steps.EMAIL, pin)
        AppTest.waitFor("the patient list") { login.isFinishing }
        assertTrue(AppTest.next() is MainActivity)
    }

    @Test
    fun resetPinForAnUnknownEmailShowsTheServerError() {
        val login = AppTest.launch()
        login.findViewById<View>(R.id.textForgetPin).performClick()
        AppTest.idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.editTextEmail).setText("nobody@example.org")
        dialog.findViewById<Button>(R.id.btnSendEmail).performClick()
        AppTest.waitFor("the reply") { AppTest.alert() != null }
        // The server's message is shown in the alert as it comes.
        assertEquals("No account was found for nobody@example.org", AppTest.alert())
    }

    @Test
    fun addressesWithASubdomainDigitHyphenOrCapitalsPassTheCheck() {
        val login = AppTest.launch()
        val email = login.findViewById<EditText>(R.id.editTextEmail)
        for (address in listOf("ann@mail.example.org", "ann@clinic-2.example.org", "Ann@Example.org")) {
            // Each address also submits a login, and only the email field's error is checked.
            Steps.submit(login, address, "1234")
            assertNull(address, email.error)
        }
    }
}
