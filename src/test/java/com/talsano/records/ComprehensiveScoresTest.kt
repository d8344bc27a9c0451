/*
 * Checks the comprehensive scores screen. A patient's synced PHQ-9, GAD-7, MoCA and Epworth scores
 * for the current episode fill its eight fields, and Add writes them to that episode's row in
 * comprehensiveScreening. Add marks the row unsynced (inSync 0) and shows an alert only when a
 * value changed. An unchanged form saves nothing.
 */
package com.talsano.records

import android.app.Activity
import com.talsano.AppTest
import com.talsano.DataManager.local.DataManagerLocal
import com.talsano.R
import com.talsano.models.ComprehensiveDataModel
import com.talsano.AppTest.alert
import com.talsano.records.Records.saved
import com.talsano.records.Records.tap
import com.talsano.records.Records.text
import com.talsano.records.Records.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComprehensiveScoresTest {
    /**
     * These fields are paired with the columns below by position, pre then discharge for each
     * measure. Reordering one list without the other breaks every comparison.
     */
    private val fields = listOf(R.id.etPhqPre, R.id.etPhqDischarge, R.id.etGadPre, R.id.etGadDischarge,
        R.id.etMocaPre, R.id.etMocaDischarge, R.id.etEssPre, R.id.etEssDischarge)
    private val columns = listOf("prePHQ9", "dischargePHQ9", "preGAD7", "dischargeGAD7",
        "preMoCA", "dischargeMoCA", "preEpworth", "dischargeEpworth")

    /**
     * The scores screen of a patient for whom the sync brought the pre scores of episode 1 (and the
     * discharge scores, if given) and the scores of an earlier episode 0.
     */
    private fun scores(discharge: Int? = null): Activity {
        val patient = AppTest.installWithPatient()
        // The first row is episode 1, with the given discharge value in all four discharge slots;
        // null leaves them empty. Going by the assertion below, its pre values 12, 6, 22 and 9
        // show as PHQ, GAD, MoCA and Epworth. The second row is episode 0, whose 1s must not
        // appear.
        DataManagerLocal.insertComprehensiveData(listOf(
            ComprehensiveDataModel(discharge, discharge, discharge, discharge, 1, 101, 9, 6, 22, 12, "Success", ""),
            ComprehensiveDataModel(1, 1, 1, 1, 0, 101, 1, 1, 1, 1, "Success", "")))
        val dashboard = AppTest.dashboard(patient)
        tap(dashboard, R.id.btnComprehensiveScreenStart)
        return dashboard
    }

    private fun shown(activity: Activity) = fields.map { text(activity, it) }

    /**
     * Only episode 1's row is read, so the episode 0 row in the same table cannot match by
     * mistake.
     */
    private fun episode1() = saved("comprehensiveScreening").filter { it["episodeID"] == "1" }

    @Test
    fun episodeScoresAreShownAndSaved() {
        var screen = scores()
        assertEquals(listOf("12", "", "6", "", "22", "", "9", ""), shown(screen))

        for ((field, value) in listOf(R.id.etPhqDischarge to "4", R.id.etGadDischarge to "3", R.id.etMocaDischarge to "26", R.id.etEssDischarge to "5"))
            type(screen, field, value)
        tap(screen, R.id.btnAdd)

        assertEquals("The record has been saved.", alert())
        val row = episode1().single()
        assertEquals(listOf("12", "4", "6", "3", "22", "26", "9", "5", "0"), (columns + "inSync").map { row[it] })
        // Leaving and reopening the screen proves the fields are reloaded from the stored row, not
        // kept in the old views.
        screen.onBackPressed()
        AppTest.idle()
        tap(screen, R.id.btnComprehensiveScreenStart)
        assertEquals(listOf("12", "4", "6", "3", "22", "26", "9", "5"), shown(screen))
    }

    @Test
    fun unchangedScoresAreNotSavedAndAnEmptiedOneIsSavedAsNone() {
        val screen = scores(discharge = 2)
        tap(screen, R.id.btnAdd)
        // With discharge 2 synced, every field equals the stored value, so Add saves nothing: no
        // alert, and inSync stays 1.
        assertNull(alert())
        assertEquals("1", episode1().single()["inSync"])

        // Clearing a field counts as a change. The emptied MoCA pre value is stored as null, not
        // as an empty string, and the row becomes unsynced.
        type(screen, R.id.etMocaPre, "")
        tap(screen, R.id.btnAdd)
        assertEquals(listOf(null, "0"), episode1().single().let { listOf(it["preMoCA"], it["inSync"]) })
    }
}
