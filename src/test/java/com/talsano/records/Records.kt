package com.talsano.records

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talsano.AppTest
import com.talsano.DataManager.local.DataManagerLocal
import com.talsano.R
import com.talsano.models.PatientTestDataModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** What the tests of the patient's records share: taps and reads on the dashboard's screens, and the rows the app keeps. */
object Records {
    fun tap(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        AppTest.idle()
    }

    fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

    fun type(activity: Activity, id: Int, text: String) = activity.findViewById<TextView>(id).setText(text)

    fun shown(activity: Activity, id: Int): Boolean = AppTest.shown(activity.findViewById(id))

    /** Each row of the screen's list, its texts joined by "|". */
    fun rows(activity: Activity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        return List(list.childCount) { texts(list.getChildAt(it)).joinToString("|") }
    }

    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** The rows of a table of the app's database, oldest first. */
    fun saved(table: String): List<Map<String, String?>> =
        AppTest.rows("SELECT * FROM $table ORDER BY rowid")

    /**
     * Results of the patient as a sync stores them, in the server's date form. The day is counted
     * back from today in local time, as the dashboard's queries read SQLite's 'now'
     * (Date() reads the true clock; System.currentTimeMillis() here would read Robolectric's).
     */
    fun results(patientId: Int, questions: List<Int>, daysAgo: Int, initial: Int = 0, post: Int = 0, correct: Int = 1) {
        val format = SimpleDateFormat("MMMM, dd yyyy", Locale.US)
        val date = format.format(Date(Date().time - daysAgo * 86_400_000L)) + " 10:00:00"
        DataManagerLocal.insertPatientsTestData(questions.map {
            PatientTestDataModel("$correct", "0", "$initial", "$post", date, patientId, it, date, "Success", "")
        })
    }

    /** The questions of the initial (and post) assessment. */
    val ASSESSMENT = listOf(901, 902, 903, 904, 905, 906, 907, 908)
}
