/*
 * Checks the health data screen and its stored rows: the patient profile (age, weight, CPAP) and
 * the list of daily records with their add form. Each test installs a patient, optionally stores
 * synced rows, opens the dashboard and taps Health data. A profile update needs age and weight in
 * digits and saves only a change. A new record needs every field and both statuses, is listed at
 * once and is stored with inSync 0. getIAPatientHealthData is checked to return the records of the
 * earliest day only.
 */
package com.talsano.records

import android.app.Activity
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import com.talsano.AppTest
import com.talsano.DataManager.local.DataManagerLocal
import com.talsano.R
import com.talsano.models.PatientHealthDataModel
import com.talsano.AppTest.alert
import com.talsano.records.Records.rows
import com.talsano.records.Records.saved
import com.talsano.records.Records.tap
import com.talsano.records.Records.text
import com.talsano.records.Records.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HealthDataTest {
    /**
     * Rows are read as their cell texts joined by |. This is the expected heading row.
     */
    private val heading = "Date|Steps|Exercise|Sleep time|Sleep arousal|Blood pressure|Heart rate|Hearing|Vision"

    /** The patient's health data screen; what the last sync left is stored before it opens. */
    private fun healthData(synced: () -> Unit = {}): Activity {
        val patient = AppTest.installWithPatient()
        // The synced rows are stored after the patient exists and before the dashboard opens, so
        // they are what the screen loads.
        synced()
        val dashboard = AppTest.dashboard(patient)
        tap(dashboard, R.id.btnHealthData)
        return dashboard
    }

    private fun error(activity: Activity, id: Int) = activity.findViewById<EditText>(id).error?.toString()

    /** The new record's form, filled in as a user does; the sleep time through its time picker. */
    private fun fillRecord(activity: Activity) {
        for ((id, value) in listOf(R.id.etStepTaken to "5000", R.id.etExerciseTime to "30", R.id.etSleepArousal to "2",
            R.id.etHeartRate to "72", R.id.etBloodPressure1 to "120", R.id.etBloodPressure2 to "80")) type(activity, id, value)
        // The sleep time field opens a TimePickerDialog rather than taking typed text. 7:05
        // confirmed with OK shows as 07:05.
        tap(activity, R.id.etSleepTime)
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(7, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Index 2 of each status spinner shows in the row as Hearing aid and Corrected with
        // glasses.
        activity.findViewById<Spinner>(R.id.spinnerHearingStatus).setSelection(2)
        activity.findViewById<Spinner>(R.id.spinnerVisionStatus).setSelection(2)
    }

    /** The initial assessment's health data are the records of the patient's first day. */
    @Test
    fun initialAssessmentHealthDataAreThoseOfTheFirstDay() {
        AppTest.installWithPatient()
        // Four records on three days, out of order. Only the two on the earliest day come back,
        // earlier first.
        DataManagerLocal.insertPatientsHealthData(listOf("March, 02 2026 08:00:00", "February, 10 2026 09:30:00",
            "February, 10 2026 18:00:00", "December, 20 2026 07:00:00").map {
            PatientHealthDataModel("85", "20", "1", "70", 101, it, "1", it, "4000", "130", "1", "Success", "")
        })
        assertEquals(listOf("February, 10 2026 09:30:00", "February, 10 2026 18:00:00"),
            DataManagerLocal.getIAPatientHealthData(101).map { it.progressDate })
    }

    @Test
    fun profileIsUpdatedAndAnAddedRecordIsListed() {
        val screen = healthData {
            DataManagerLocal.insertPatientsHealthData(listOf(PatientHealthDataModel("85", "20", "1", "70", 101,
                "January, 05 2026 09:30:00", "1", "January, 05 2026 06:45:00", "4000", "130", "1", "Success", "")))
        }
        // Age 70 and weight 60 are the profile values of the installed patient.
        assertEquals(listOf("70", "60"), listOf(text(screen, R.id.etAge), text(screen, R.id.etWeight)))
        assertTrue(screen.findViewById<RadioButton>(R.id.rbYes).isChecked)
        // The synced record's date shows as month-day-year with its time, and its sleep time shows
        // as hours and minutes only. 130 and 85 join as 130/85, and status 1 shows as Normal.
        assertEquals(listOf(heading, "01-05-2026 09:30:00|4000|20|06:45|1|130/85|70|Normal|Normal"), rows(screen))

        type(screen, R.id.etWeight, "61")
        screen.findViewById<RadioButton>(R.id.rbNo).performClick()
        tap(screen, R.id.btnUpdate)
        assertEquals("The record has been saved.", alert())
        val patient = saved("patient").single()
        // Only the weight changed. inSync 0 marks the patient row for the next sync.
        assertEquals(listOf("70", "61", "1", "0"), listOf(patient["age"], patient["weight"], patient["cpap"], patient["inSync"]))

        // The first Add opens the form and the second saves it.
        tap(screen, R.id.btnAdd)
        fillRecord(screen)
        tap(screen, R.id.btnAdd)

        assertEquals("Lee,Ann > Health data", text(screen, R.id.textBack))
        // The rows are the heading, the synced record and the new one.
        assertEquals(3, rows(screen).size)
        // The date cell is dropped before comparing, since the new record's date depends on when
        // the test runs.
        assertEquals("5000|30|07:05|2|120/80|72|Hearing aid|Corrected with glasses", rows(screen)[2].substringAfter("|"))
        assertEquals("0", saved("healthData").last()["inSync"])
    }

    @Test
    fun profileNeedsAgeAndWeightInDigitsAndSavesOnlyAChange() {
        val screen = healthData()
        // An empty age is refused with a field error and nothing is saved.
        type(screen, R.id.etAge, "")
        tap(screen, R.id.btnUpdate)
        assertEquals("This field is required.", error(screen, R.id.etAge))

        type(screen, R.id.etAge, "70")
        // A decimal weight is refused as Invalid input: only digits pass.
        type(screen, R.id.etWeight, "60.5")
        tap(screen, R.id.btnUpdate)
        assertEquals("Invalid input", error(screen, R.id.etWeight))

        // The values now equal the stored ones, so Update saves nothing: no alert, and inSync
        // stays 1.
        type(screen, R.id.etWeight, "60")
        tap(screen, R.id.btnUpdate)
        assertNull(alert())
        assertEquals("1", saved("patient").single()["inSync"])
    }

    @Test
    fun recordNeedsEveryFieldAndBothStatuses() {
        val screen = healthData()
        tap(screen, R.id.btnAdd)
        fillRecord(screen)
        // Clearing a single field after a full fill shows the required error on that field.
        type(screen, R.id.etHeartRate, "")
        tap(screen, R.id.btnAdd)
        assertEquals("This field is required.", error(screen, R.id.etHeartRate))

        type(screen, R.id.etHeartRate, "72")
        // Vision index 0 counts as no status and is refused with a toast.
        screen.findViewById<Spinner>(R.id.spinnerVisionStatus).setSelection(0)
        tap(screen, R.id.btnAdd)
        assertEquals("Please select a vision status.", ShadowToast.getTextOfLatestToast())

        // Neither refused record is saved, and the add form stays open.
        assertTrue(saved("healthData").isEmpty())
        assertEquals("Lee,Ann > Add health data", text(screen, R.id.textBack))
    }
}
