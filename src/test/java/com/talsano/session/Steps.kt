package com.talsano.session

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.talsano.AppTest
import com.talsano.R
import com.talsano.ui.activities.mainActivity.MainActivity
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URI
import java.net.URLEncoder

/** The steps of a clinician's session that the job tests share, each taken on the app's own screens. */
object Steps {
    const val EMAIL = "dana.reyes@example.org"

    /** Types into the login form and taps the login button. */
    fun submit(login: Activity, email: String, pin: String) {
        login.findViewById<EditText>(R.id.editTextEmail).setText(email)
        login.findViewById<EditText>(R.id.editTextPin).setText(pin)
        login.findViewById<Button>(R.id.btnLogin).performClick()
        AppTest.idle()
    }

    /** Logs in from the launcher and waits for the patient list that the login's sync opens. */
    fun logIn(pin: String = "1234"): MainActivity {
        val login = AppTest.launch()
        submit(login, EMAIL, pin)
        AppTest.waitFor("the patient list") { login.isFinishing }
        return AppTest.next() as MainActivity
    }

    /** The app started again from the launcher while its login is fresh: the patient list. */
    fun reopen(): MainActivity {
        val login = AppTest.launch()
        check(login.isFinishing) { "the login form was shown" }
        return AppTest.next() as MainActivity
    }

    /** The same clinician logs in on another device (the server hands out a new GUID) and adds patients there. */
    fun logInElsewhere(vararg patientIds: Int) {
        val reply = post("apiLoginUser", "username=${URLEncoder.encode(EMAIL, "UTF-8")}&userpin=1234")
        val user = Gson().fromJson(reply, JsonObject::class.java).getAsJsonObject("DATA")
        val session = "userid=${user.getAsJsonArray("USERID")[0].asInt}&guid=${user.getAsJsonArray("GUID")[0].asString}"
        for (id in patientIds) post("apiAddPatient", "$session&patientid=$id")
    }

    private fun post(path: String, form: String): String {
        val url = URI(System.getProperty("talsano.api.url", "http://127.0.0.1:18080/") + path).toURL()
        val connection = url.openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write(form.toByteArray()) }
        return connection.inputStream.use { it.readBytes() }.decodeToString().also { check(it.contains("Success")) }
    }

    fun tab(main: Activity, item: Int) {
        main.findViewById<View>(item).performClick()
        AppTest.idle()
    }

    fun badge(main: Activity): Int =
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).getBadge(R.id.bottom_nav_sync)!!.number

    /** Searches the server by last name on the add-patient tab and waits for the result. */
    fun search(main: Activity, lastName: String) {
        tab(main, R.id.bottom_nav_add_patient)
        main.findViewById<EditText>(R.id.editTextQuerySearch).setText(lastName)
        AppTest.waitFor("the search result") {
            AppTest.shown(main.findViewById(R.id.textNoRecord)) || rows(main).isNotEmpty()
        }
    }

    /** Adds the first patient found and waits for the patient list that the sync after it reopens. */
    fun addPatient(main: Activity, lastName: String): MainActivity {
        search(main, lastName)
        rows(main)[0].findViewById<View>(R.id.btnAddNewPatient).performClick()
        AppTest.waitFor("the list after the sync") { main.isFinishing }
        return AppTest.next() as MainActivity
    }

    /** Taps the yes button of the confirmation dialog on screen. */
    fun confirm() {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cutomDialogBtnYes).performClick()
        AppTest.idle()
    }

    /** The rows that the list on screen shows. */
    fun rows(main: Activity): List<View> {
        val list = main.findViewById<View>(R.id.container).findViewById<RecyclerView>(R.id.recyclerView)
        if (list == null || !list.isShown) return emptyList()
        return List(list.childCount) { list.getChildAt(it) }
    }

    fun texts(main: Activity): List<String> = rows(main).map { ((it as ViewGroup).getChildAt(0) as TextView).text.toString() }
}
