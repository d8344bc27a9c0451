/*
 * Checks the orientation history on a patient's dashboard. Each test stores results straight into
 * the local tables, opens the screen through history, then reads the list rows and the saved
 * questionResult rows. history runs the given block after the patient is installed and before the
 * dashboard opens, so the screen reads those rows when it is first shown. List rows compare as
 * "date|correct/asked", and the dates come from dates(), so they match the form in which the rows
 * were stored.
 */
package com.talsano.records

import android.app.Activity
import com.talsano.AppTest
import com.talsano.DataManager.local.DataManagerLocal
import com.talsano.R
import com.talsano.models.PatientTestDataModel
import com.talsano.AppTest.alert
import com.talsano.records.Records.results
import com.talsano.records.Records.rows
import com.talsano.records.Records.saved
import com.talsano.records.Records.tap
import com.talsano.records.Records.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class OrientationTest {
    /** The orientation history of a patient whose earlier results the sync stored first. */
    private fun history(synced: () -> Unit): Activity {
        val patient = AppTest.installWithPatient()
        synced()
        val dashboard = AppTest.dashboard(patient)
        tap(dashboard, R.id.btnOrientation)
        return dashboard
    }

    /**
     * Distinct testDate values of questionResult in rowid order, so index 0 is the day stored
     * first.
     */
    private fun dates() = saved("questionResult").map { it["testDate"] }.distinct()

    @Test
    fun sessionAddsADayToTheHistoryWithItsShareCorrect() {
        // Six results three days ago, four right and two wrong, give the earlier day's share of
        // 4/6.
        val screen = history {
            results(101, listOf(101, 102, 103, 104), daysAgo = 3)
            results(101, listOf(105, 106), daysAgo = 3, correct = 0)
        }
        val earlier = dates().single()
        assertEquals(listOf("$earlier|4/6"), rows(screen))

        tap(screen, R.id.btnAdd)
        assertEquals("What year is it?", text(screen, R.id.textQuestion))
        // The first and fourth answers are right, two of six, so today's row must read 2/6.
        for (answer in listOf(R.id.btnCorrect, R.id.btnIncorrect, R.id.btnIncorrect, R.id.btnCorrect, R.id.btnIncorrect, R.id.btnIncorrect))
            tap(screen, answer)

        assertEquals("The orientation results have been saved.", alert())
        val today = SimpleDateFormat("MM/dd/yyyy").format(Date())
        // Compared as a set, since this test does not fix which day the list puts first.
        assertEquals(setOf("$earlier|4/6", "$today|2/6"), rows(screen).toSet())
        // The first six rows are the synced ones stored by history, and the session's own rows
        // follow them.
        val session = saved("questionResult").drop(6)
        assertEquals(listOf("101", "102", "103", "104", "105", "106"), session.map { it["questionID"] })
        assertEquals(listOf(1.0, 0.0, 0.0, 1.0, 0.0, 0.0), session.map { it["answerCorrect"]!!.toDouble() })
        assertEquals(setOf(listOf("0", "0", "0", "0")), session.map {
            listOf(it["delayedRecall"], it["isInitialAssesment"], it["isPostAssessment"], it["inSync"])
        }.toSet())
    }

    /** The initial assessment's report shows the orientation answers of its first day alone. */
    @Test
    fun initialAssessmentReportShowsTheOrientationOfItsDay() {
        AppTest.installWithPatient()
        // Only question 101 on the initial row's day may show. Question 901 is an assessment
        // question, and question 102 falls on a later day, though all three rows belong to patient
        // 101.
        for ((question, day, initial) in listOf(Triple(901, "05/02/2025", "1"), Triple(101, "05/02/2025", "0"), Triple(102, "05/20/2025", "0")))
            DataManagerLocal.insertQuestionsResults(PatientTestDataModel("1.0", "0", initial, "0", "", 101, question, day, "", ""))
        assertEquals(listOf("05-02-2025 00:00:00 What year is it?"),
            DataManagerLocal.getIAReportOrientation(101).map { "${it.testData} ${it.questionText}" })
    }

    /** A turn of the screen keeps the session on show, which starts again: only the answers given after it are saved. */
    @Test
    fun aTurnOfTheScreenStartsTheSessionAgain() {
        val screen = history {}
        tap(screen, R.id.btnAdd)
        tap(screen, R.id.btnIncorrect)
        tap(screen, R.id.btnIncorrect)

        // The session starts again at the first question, and the two wrong answers given before
        // the turn must not be saved.
        val turned = AppTest.rotate(screen)
        assertEquals("What year is it?", text(turned, R.id.textQuestion))
        for (answer in listOf(R.id.btnCorrect, R.id.btnCorrect, R.id.btnCorrect, R.id.btnCorrect, R.id.btnIncorrect, R.id.btnIncorrect))
            tap(turned, answer)

        assertEquals(listOf(1.0, 1.0, 1.0, 1.0, 0.0, 0.0), saved("questionResult").map { it["answerCorrect"]!!.toDouble() })
    }

    @Test
    fun shareOfADayCountsOnlyItsOrientationQuestions() {
        // On the earlier day questions 101 to 103 are right and 104 is wrong, giving 3/4.
        // Questions 301 and 302 are left out of the count, and the later day, which holds only
        // 301, gets no row at all.
        val screen = history {
            results(101, listOf(101, 102, 103), daysAgo = 2)
            results(101, listOf(104, 301, 302), daysAgo = 2, correct = 0)
            results(101, listOf(301), daysAgo = 1)
        }
        assertEquals(listOf("${dates()[0]}|3/4"), rows(screen))
    }
}
