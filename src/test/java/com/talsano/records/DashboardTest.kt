/*
 * Checks the patient dashboard as built from locally stored sync data: the header text, the family
 * member count, the legal info state, the assessment progress bars, and which of the therapy, post
 * assessment and end episode rows show. Each test installs a patient and seeds game results a
 * given number of days ago with Records.results, then opens a fresh dashboard, so what shows comes
 * from the stored rows at open time. Progress is the share of ASSESSMENT games done: take(4) gives
 * 50 and take(2) gives 25.
 */
package com.talsano.records

import android.app.Activity
import android.widget.Button
import android.widget.ProgressBar
import com.google.gson.Gson
import com.talsano.AppTest
import com.talsano.DataManager.local.DataManagerLocal
import com.talsano.R
import com.talsano.models.LegalDataModel
import com.talsano.models.PatientFamilyDataModel
import com.talsano.models.loginDataClass
import com.talsano.records.Records.ASSESSMENT
import com.talsano.records.Records.results
import com.talsano.records.Records.shown
import com.talsano.records.Records.text
import com.talsano.source.local.prefrence.PrefUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    /**
     * A game ID that counts as therapy. The tests set it against 101 and 102, which count as
     * orientation.
     */
    private val addition = 301

    private fun progress(activity: Activity, id: Int) = activity.findViewById<ProgressBar>(id).progress

    /** Which of therapy, post assessment and end episode the dashboard shows. */
    private fun rows(activity: Activity) =
        listOf(R.id.layoutTherapy, R.id.layoutPostAssesment, R.id.layoutEndEpisode).map { shown(activity, it) }

    @Test
    fun showsThePatientsProgressAsTheLastSyncLeftIt() {
        val patient = AppTest.installWithPatient()
        DataManagerLocal.insertPatientsFamilyData(listOf(PatientFamilyDataModel(101, "Bob Lee", 2, "Success", "", null)))
        DataManagerLocal.insertPatientsLegaData(listOf(LegalDataModel(101, "January, 05 2026 10:00:00", "c2lnbg==", 1, "Success", "")))
        // Four assessment games give half the initial assessment: progress 50, a Start button, and
        // no therapy, post assessment or end episode rows.
        results(101, ASSESSMENT.take(4), daysAgo = 3, initial = 1)

        val dashboard = AppTest.dashboard(patient)

        assertEquals("Lee,Ann > Patient progress - Episode 1", text(dashboard, R.id.textBack))
        assertEquals("View(1)", text(dashboard, R.id.btnFamilyMembers))
        assertEquals("Completed", text(dashboard, R.id.btnLegalInfoStart))
        assertFalse(dashboard.findViewById<Button>(R.id.btnLegalInfoStart).isEnabled)
        assertEquals(50, progress(dashboard, R.id.progressInitialAssessment))
        assertEquals("Start", text(dashboard, R.id.btnInitialAssessmentStart))
        assertEquals(listOf(false, false, false), rows(dashboard))
        assertFalse(shown(dashboard, R.id.layoutGameList))
    }

    @Test
    fun finishedInitialAssessmentOpensTherapyEndEpisodeAndPostAssessmentAndCountsTreatments() {
        val patient = AppTest.installWithPatient()
        results(101, ASSESSMENT, daysAgo = 5, initial = 1)
        // Therapy days after the assessment day: with the assessment 5 days ago and therapy 4 and
        // 2 days ago, the header reads Treatment 3.
        results(101, listOf(addition), daysAgo = 4)
        results(101, listOf(addition), daysAgo = 2)

        val dashboard = AppTest.dashboard(patient)

        assertEquals("Lee,Ann > Patient progress - Episode 1, Treatment 3", text(dashboard, R.id.textBack))
        assertEquals(100, progress(dashboard, R.id.progressInitialAssessment))
        assertEquals("View", text(dashboard, R.id.btnInitialAssessmentStart))
        assertEquals(listOf(true, true, true), rows(dashboard))
    }

    @Test
    fun therapyDoneTodayHoldsBackThePostAssessmentButOrientationDoesNot() {
        val patient = AppTest.installWithPatient()
        results(101, ASSESSMENT, daysAgo = 5, initial = 1)
        // Orientation games played today leave all three rows shown.
        results(101, listOf(101, 102), daysAgo = 0)
        assertEquals(listOf(true, true, true), rows(AppTest.dashboard(patient)))

        // A therapy game today hides the post assessment for the day. Therapy and end episode stay
        // shown.
        results(101, listOf(addition), daysAgo = 0)
        val dashboard = AppTest.dashboard(patient)

        assertEquals(listOf(true, false, true), rows(dashboard))
        // Today's session is the current treatment, not an earlier one
        assertEquals("Lee,Ann > Patient progress - Episode 1, Treatment 1", text(dashboard, R.id.textBack))
    }

    @Test
    fun postAssessmentUnderWayOrDoneClosesTherapy() {
        val patient = AppTest.installWithPatient()
        results(101, ASSESSMENT, daysAgo = 5, initial = 1)
        // Two post assessment games put it under way at 25, which hides therapy.
        results(101, ASSESSMENT.take(2), daysAgo = 1, post = 1)
        var dashboard = AppTest.dashboard(patient)
        assertEquals(25, progress(dashboard, R.id.progressPostAssessment))
        assertEquals(listOf(false, true, true), rows(dashboard))

        // The remaining games finish the post assessment: its button reads Completed and is
        // disabled, and therapy stays hidden.
        results(101, ASSESSMENT.drop(2), daysAgo = 1, post = 1)
        dashboard = AppTest.dashboard(patient)

        assertEquals(listOf(false, true, true), rows(dashboard))
        assertEquals("Completed", text(dashboard, R.id.btnPostAssessmentStart))
        assertFalse(dashboard.findViewById<Button>(R.id.btnPostAssessmentStart).isEnabled)
    }

    @Test
    fun gameListRowShowsOnlyForAUserWhoseLoginAsksForIt() {
        val patient = AppTest.installWithPatient()
        for (showAlert in listOf(1, 0)) {
            // The session is rebuilt from JSON holding only SHOWALERT. 1 shows the game list row
            // and 0 hides it for the same patient, so the login alone decides.
            PrefUtils.createUserSession(Gson().fromJson("""{"SHOWALERT":[$showAlert]}""", loginDataClass::class.java))
            assertEquals(showAlert == 1, shown(AppTest.dashboard(patient), R.id.layoutGameList))
        }
    }
}
