package com.talsano

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import android.os.Looper
import android.view.View
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import com.google.gson.Gson
import com.talsano.DataManager.local.DataManagerLocal
import com.talsano.models.NextQuestionData
import com.talsano.models.PatientDataClass
import com.talsano.myData.enums.GameMode
import com.talsano.ui.activities.patientProgressActivity.PatientProgressActivity
import com.talsano.utils.ActivityUtils
import com.talsano.source.local.prefrence.PrefUtils
import com.talsano.source.local.sqlite.DataBaseHelper
import server.ApiServer

/** What the job tests share: the server replacement, the app's launcher, and waiting for the app's work. */
object AppTest {
    private var server: ApiServer? = null

    /** A fresh server replacement, with its seed data, on the port that talsano.api.url names. */
    fun startServer(): ApiServer {
        server?.stop()
        val port = java.net.URI(System.getProperty("talsano.api.url", "http://127.0.0.1:18080/")).port
        return ApiServer.start(port).also { server = it }
    }

    fun stopServer() {
        server?.stop()
        server = null
    }

    /** Starts the activity that the manifest's launcher names, as the home screen does. */
    fun launch(): Activity {
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        followDataFolder()
        return start(intent).also { reopenDatabase() }
    }

    /** A device on which the app has started once (its database asset copied) and a sync has left one patient. */
    fun installWithPatient(): PatientDataClass {
        followDataFolder()
        PrefUtils.setInt("_key_db_version_", 15)
        DataBaseHelper().createDataBase()
        reopenDatabase()
        val patient = Gson().fromJson(PATIENT, PatientDataClass::class.java)
        DataManagerLocal.insertPatients(listOf(patient))
        return patient
    }

    /** The patient's dashboard, opened as the patient list opens it. */
    fun dashboard(patient: PatientDataClass): PatientProgressActivity {
        val bundle = Bundle().apply { putSerializable("_key_data_", patient) }
        val intent = Intent(RuntimeEnvironment.getApplication(), PatientProgressActivity::class.java)
        return start(intent.putExtra("_key_data_", bundle)) as PatientProgressActivity
    }

    /**
     * The game of one question, opened on a patient's dashboard as the therapy game list opens it
     * (BaseTherapyViewModel.getAllLevelGamesList: recall flag "1", delayed-recall round "0").
     * The SQL statement, if given, first changes the installed questions (data of another shape).
     */
    fun openGame(questionId: Int, mode: GameMode = GameMode.TREATMENT_CATEGORIES, sql: String? = null): Fragment {
        val activity = dashboard(installWithPatient())
        sql?.let { DataBaseHelper().writableDatabase.execSQL(it) }
        val template = DataManagerLocal.getQuestionDataWithId(questionId).single().nextTemplate
        val questions = arrayListOf(NextQuestionData(questionId, template, "1", "0", questionId))
        val game = ActivityUtils.getScreenAccordingToTemplate(questions)
        activity.openNewFragment(game, Bundle().apply {
            putSerializable("_key_next_question_data", questions)
            putSerializable("_key_game_mode_", mode)
        })
        idle()
        return game
    }

    /** The rows that the app saved in questionResult for the question, oldest first. */
    fun savedResults(questionId: Int): List<Map<String, String?>> =
        rows("SELECT * FROM questionResult WHERE questionID = ? ORDER BY rowid", questionId.toString())

    /** The rows that the query reads from the app's database, each as its columns' values. */
    fun rows(sql: String, vararg args: String): List<Map<String, String?>> =
        DataBaseHelper().readableDatabase.rawQuery(sql, args).use { c ->
            List(c.count) { c.moveToNext(); c.columnNames.associateWith { c.getString(c.getColumnIndexOrThrow(it)) } }
        }

    /** The message of the alert that the app showed last. */
    fun alert(): String? = ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message?.toString() }

    private const val PATIENT = """{"FIRSTNAME":"Ann","LASTNAME":"Lee","PATIENTID":101,"PERSONID":201,"RETURNCODE":"Success",
        "RETURNMESSAGE":"","POSTALCODE":"","CELLPHONE":"","EMAIL":"","HOMEPHONE":"","MIDDLENAME":"","CITY":"","DOB":"",
        "GENDER":"F","ADDRESS1":"","WEIGHT":"60","STATEPROVINCEABBREV":"","AGE":"70","CPAP":0,"EPISODE":"1"}"""

    /*
     * Robolectric gives each test a new data folder, while the app's database path and handles live
     * in process-wide objects (one process a test on a device): they follow the new folder here.
     */
    private fun followDataFolder() {
        DataBaseHelper.DB_PATH = RuntimeEnvironment.getApplication().getDatabasePath("talsaNo.db").parent + "/"
    }

    private fun reopenDatabase() {
        for (name in listOf("db_writeAble", "db_readAble")) {
            val field = DataManagerLocal::class.java.getDeclaredField(name)
            field.isAccessible = true
            field.set(null, DataBaseHelper().writableDatabase)
        }
    }

    private val controllers = java.util.WeakHashMap<Activity, ActivityController<out Activity>>()

    /** Builds and resumes the activity that the intent names. */
    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().also { controllers[it.get()] = it }.get().also { idle() }
    }

    /** The activity made anew, as the system makes it when the screen turns. */
    fun rotate(activity: Activity): Activity =
        controllers.remove(activity)!!.recreate().also { controllers[it.get()] = it }.get().also { idle() }

    /** The activity that the app started last, started in turn. */
    fun next(): Activity {
        val context = RuntimeEnvironment.getApplication()
        val intent = shadowOf(context).nextStartedActivity ?: error("no activity was started")
        return start(intent)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs the main looper until the condition holds (the app's server calls run on other threads).
     * Counted in rounds of 20 ms: Robolectric's clock (System.currentTimeMillis too) stands still.
     */
    fun waitFor(what: String, seconds: Int = 20, condition: () -> Boolean) {
        repeat(seconds * 50) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    fun shown(view: View?): Boolean = view != null && view.isShown

    /**
     * Tells the screen's views that their window shows, as the system does on a device (Robolectric
     * keeps windows hidden), so that what runs only while seen, such as a ViewFlipper's slides, runs.
     */
    fun showWindow(screen: View) {
        screen.dispatchWindowVisibilityChanged(View.VISIBLE)
        idle()
    }
}
