/*
 * Robolectric tests of the dashboard's game list, which opens a single game by the question id
 * typed into a dialog. A preference set before the dashboard is built decides whether the list
 * shows at all. typeQuestionId opens the dialog, types the id and presses Open. The tests check
 * that a known id opens its game in TESTING mode, that the score appears in an alert and nothing
 * is saved, and how an unknown id and an overlong id are turned away.
 */
package com.talsano.therapy

import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.talsano.AppTest
import com.talsano.R
import com.talsano.myData.enums.GameMode
import com.talsano.source.local.prefrence.PrefUtils
import com.talsano.ui.activities.patientProgressActivity.PatientProgressActivity
import com.talsano.ui.fragments.GamesFragments.AdditionFragment.AdditionFragment
import com.talsano.ui.fragments.patientProgressFragment.PatientProgressFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A game opened by its question id, for users whose login shows the scores. */
@RunWith(RobolectricTestRunner::class)
class TestModeTest {
    /**
     * Each test gets a fresh install, so the result tables start empty.
     */
    private val patient = AppTest.installWithPatient()

    private fun dashboard(showAlert: Int): PatientProgressActivity {
        // This has to be written before AppTest.dashboard builds the screen, because the screen
        // reads it when it is built.
        PrefUtils.setInt("_key_show_alert_", showAlert)
        return AppTest.dashboard(patient)
    }

    private fun typeQuestionId(dashboard: PatientProgressActivity, id: String) {
        dashboard.findViewById<Button>(R.id.btnGameList).performClick()
        AppTest.idle()
        // The dialog is the latest one Robolectric saw, which is the one the list button just
        // opened.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.editTextQuestionId).setText(id)
        dialog.findViewById<Button>(R.id.btnOpen).performClick()
        AppTest.idle()
    }

    @Test
    fun aTypedQuestionIdOpensItsGameWhoseScoreIsShownAndNotSaved() {
        val dashboard = dashboard(1)
        assertTrue(AppTest.shown(dashboard.findViewById<View>(R.id.layoutGameList)))

        typeQuestionId(dashboard, "301")

        assertTrue(Runs.screen(dashboard) is AdditionFragment)
        assertEquals(GameMode.TESTING, Runs.game(dashboard).gameMode)
        // Next leaves the game's first screen before the answer field is used.
        Runs.view<Button>(dashboard, R.id.btnNext).performClick()
        Runs.view<EditText>(dashboard, R.id.editTextAnswer).setText("19")
        Runs.view<Button>(dashboard, R.id.btnSubmit).performClick()
        AppTest.idle()
        val alert = ShadowAlertDialog.getLatestAlertDialog()
        // In TESTING mode the score only appears in the alert's message.
        assertEquals("Score: 1.0", shadowOf(alert).message.toString())
        // The game stays on screen until the alert is answered.
        assertTrue(Runs.screen(dashboard) is AdditionFragment)
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppTest.idle()
        assertTrue(Runs.screen(dashboard) is PatientProgressFragment)
        // Neither the results table nor the recall queue gets a row from a testing game.
        assertEquals(emptyList<String>(), Runs.table("SELECT questionID FROM questionResult"))
        assertEquals(emptyList<String>(), Runs.table("SELECT questionID FROM delayedRecall"))
    }

    @Test
    fun onlyUsersShownTheScoresHaveTheListAndAnUnknownIdOpensNothing() {
        // A value of 0 hides the list; a second dashboard is then built with 1.
        assertFalse(AppTest.shown(dashboard(0).findViewById<View>(R.id.layoutGameList)))
        val dashboard = dashboard(1)

        typeQuestionId(dashboard, "999")

        // A well-formed id that matches no game gives a toast and leaves the dashboard where it
        // was.
        assertEquals("Please enter a valid question id.", ShadowToast.getTextOfLatestToast())
        assertTrue(Runs.screen(dashboard) is PatientProgressFragment)
    }

    @Test
    fun anIdTooLongForANumberIsInvalidInput() {
        val dashboard = dashboard(1)

        // Eleven digits is more than the largest Int, 2,147,483,647, so the id is flagged on the
        // field itself instead of being looked up.
        typeQuestionId(dashboard, "99999999999")

        val field = ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.editTextQuestionId)
        assertEquals(dashboard.getString(R.string.invalid_input), field.error?.toString())
        assertTrue(Runs.screen(dashboard) is PatientProgressFragment)
    }
}
