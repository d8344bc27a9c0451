/*
 * Stores and queries the app's local SQLite data for users, patients, family members, health
 * readings, legal signatures, question results, treatment notes and screening scores. It also
 * reads the question, category and level reference tables that decide which question or game comes
 * next. Every list-taking insert writes rows with inSync = 1, while the single-record inserts,
 * insertPatientTreatmentSummaryNote and updatePatient write inSync = 0. getUnSyncedDataFromLocalDb
 * counts the inSync = 0 rows and getNotSyncedData packs them into one JSON string. Many queries
 * slice testDate by character position, so results are expected in MM/dd/yyyy form. All methods
 * share the two database handles declared at the end of the object.
 */
package com.talsano.DataManager.local

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQueryBuilder
import android.util.Log

import com.talsano.models.AnswersData
import com.talsano.models.ComprehensiveDataModel
import com.talsano.models.CurrentQuestionData
import com.talsano.models.HearingStatus
import com.talsano.models.LegalDataModel
import com.talsano.models.NextQuestionData
import com.talsano.models.Orientation
import com.talsano.models.PatientDataClass
import com.talsano.models.PatientFamilyDataModel
import com.talsano.models.PatientHealthDataModel
import com.talsano.models.PatientProgressModel
import com.talsano.models.PatientTestDataModel
import com.talsano.models.QuestionInstructions
import com.talsano.models.RelationShips
import com.talsano.models.TherapyDataModel
import com.talsano.models.VisionStatus
import com.talsano.models.loginDataClass
import com.talsano.models.setDataModels.DeviceInfo
import com.talsano.models.setDataModels.SetComprehensiveData
import com.talsano.models.setDataModels.SetDataToServerModel
import com.talsano.models.setDataModels.SetLegalDataModel
import com.talsano.models.setDataModels.SetPatientDataClass
import com.talsano.models.setDataModels.SetPatientFamilyDataModel
import com.talsano.models.setDataModels.SetPatientHealthDataModel
import com.talsano.models.setDataModels.SetPatientTreatmentSummaryNote
import com.talsano.models.setDataModels.SetTestDataModel
import com.talsano.myData.enums.GameMode
import com.talsano.source.local.prefrence.PrefUtils
import com.talsano.source.local.sqlite.DataBaseHelper
import com.talsano.utils.CommonKeys
import com.talsano.utils.Utilities
import com.google.gson.Gson

/**
 * A single shared instance, so every caller works against the same two database handles. No method
 * here opens a transaction: each insert, update and delete is applied on its own, and a failure
 * part way through a list insert leaves the earlier rows written.
 */
object DataManagerLocal : DataManagerImpLocal {
    // The database counts as existing when the relationship table can be queried
    override fun isDbExists(): Boolean {
        // Stays null when the query below throws, and that null is what the method reports as a
        // missing database.
        var cursor: Cursor? = null

        val qb = SQLiteQueryBuilder()

        try {
            val projection = arrayOf("refRelationshipID", "relationship")
            qb.tables = "refRelationship"
            // Any exception, such as the table not existing yet, is caught and ignored, leaving
            // cursor null.
            cursor = qb.query(db_readAble, projection, null, null, null, null, null)
        } catch (e: Exception) {
        }

        // Closing before the return does not change the answer. The check is whether a cursor was
        // obtained, not whether it had rows, so an empty refRelationship table still reports true.
        cursor?.close()
        return cursor != null
    }

    /**
     * Stores only the first element of each list field of loginDataClass; a null list stores null
     * for that column. A list that is present but empty makes get(0) throw. lastLogin and lastSync
     * start as empty strings rather than null. insert returns the new row id, or -1 on failure,
     * and that value is only logged.
     */
    override fun insertUser(ldc: loginDataClass) {
        var content = ContentValues()
        content.put("GUID", ldc.gUid?.get(0))
        content.put("userName", ldc.userName?.get(0))
        content.put("userPin", ldc.userPin?.get(0))
        content.put("lastLogin", "")
        content.put("lastSync", "")
        content.put("userID", ldc.userId?.get(0))
        content.put("firstName", ldc.firstName?.get(0))
        content.put("lastName", ldc.lastName?.get(0))
        content.put("showQuestionID", ldc.showQuestionId?.get(0))
        content.put("showAlert", ldc.showAlert?.get(0))
        var insertedRow = db_writeAble.insert("user", null, content)
        Log.d("TAG", "${insertedRow}")
    }

    /**
     * Checks credentials against the user table saved by insertUser, with both values bound as
     * parameters, so the match is exact and case-sensitive. Each matching row opens a session
     * through PrefUtils.createUserSession. If several rows match, the session ends up holding the
     * last row read. The cursor is not reused after this method.
     */
    override fun loginUserLocally(email: String, pin: String): Boolean {
        var selection = "userName = ? AND userPin=?"
        var selectionArgs = arrayOf<String>(email, pin)
        var sortOrder = ""

        // An empty sortOrder adds no ORDER BY, so with duplicate users the row order, and thus the
        // final session, follows SQLite's own scan order.
        val cursor = db_readAble.query(
            "user",   // The table to query
            null,             // The array of columns to return (pass null to get all)
            selection,              // The columns for the WHERE clause
            selectionArgs,          // The values for the WHERE clause
            null,           // don't group the rows
            null,            // don't filter by row groups
            sortOrder               // The sort order
        )

        with(cursor) {
            while (moveToNext()) {
                var userName = getString(getColumnIndexOrThrow("userName"))
                var userPin = getString(getColumnIndexOrThrow("userPin"))
                var firstName = getString(getColumnIndexOrThrow("firstName"))
                var lastName = getString(getColumnIndexOrThrow("lastName"))
                var gUid = getString(getColumnIndexOrThrow("GUID"))
                var uId = getInt(getColumnIndexOrThrow("userID"))

                // showQuestionID and showAlert are read as integers. getSelectedQuestionData later
                // compares the stored show-question-id preference with 1.
                var showQuestionID = getInt(getColumnIndexOrThrow("showQuestionID"))
                var showAlert = getInt(getColumnIndexOrThrow("showAlert"))

                // Rebuilds the one-element-list shape that insertUser reads from. The three nulls
                // are fields the user table does not hold, so a session created from a local login
                // has them empty.
                val ldc = loginDataClass(
                    listOf(firstName),
                    listOf(gUid),
                    listOf(lastName),
                    null,
                    null,
                    null,
                    listOf(uId),
                    listOf(userName),
                    listOf(userPin),
                    listOf(showQuestionID),
                    listOf(showAlert)
                )

                PrefUtils.createUserSession(ldc)
            }
        }

        // count is the total number of matched rows and does not depend on where the loop left the
        // cursor, so it stays valid after iteration.
        if (cursor.count == 0) return false
        else return true

    }

    /**
     * Writes patients with inSync = 1. These rows are not picked up by getNotSyncedData until
     * updatePatient sets the flag to 0. An empty list writes nothing.
     */
    override fun insertPatients(pPatientDataClass: List<PatientDataClass>) {
        for (pdc in pPatientDataClass) {
            val content = ContentValues()
            content.put("patientID", pdc.patientId)
            content.put("personID", pdc.personId)
            content.put("postalCode", pdc.postalCode)
            content.put("cellPhone", pdc.cellPhoneString)
            content.put("email", pdc.email)
            content.put("homePhone", pdc.homePhone)
            content.put("firstName", pdc.firstName)
            content.put("lastName", pdc.lastName)
            content.put("middleName", pdc.middleName)
            content.put("city", pdc.city)
            content.put("DOB", pdc.dateOfBirth)
            content.put("gender", pdc.gender)
            content.put("cpap", pdc.cpap)
            content.put("weight", pdc.weight)
            content.put("stateProvince", pdc.STATEPROVINCEABBREV)
            content.put("age", pdc.age)
            content.put("address", pdc.address)
            content.put("inSync", 1)
            content.put("episode", pdc.episode)

            // CONFLICT_REPLACE deletes any existing row that would break one of the table's unique
            // or primary-key constraints and then inserts this one. Loading the same patient twice
            // therefore replaces the row rather than failing. The return value is the row id, or
            // -1, and is only logged.
            val newPatient = db_writeAble.insertWithOnConflict(
                "patient",
                null,
                content,
                SQLiteDatabase.CONFLICT_REPLACE
            )
            Log.d("Patient Row", "${newPatient}")
        }
    }

    /**
     * Returns every patient row in the table in SQLite's natural order, with no filter by user. An
     * empty table yields an empty list, never null.
     */
    override fun getAllUserPatients(): ArrayList<PatientDataClass> {
        val sortOrder = ""
        val cursor =
            db_readAble.query("patient", null, null, null, null, null, sortOrder)
        var list = arrayListOf<PatientDataClass>()
        while (cursor.moveToNext()) {
            val firstName =
                cursor.getString(cursor.getColumnIndexOrThrow("firstName"))
            val lastName =
                cursor.getString(cursor.getColumnIndexOrThrow("lastName"))
            val patientID = cursor.getInt(cursor.getColumnIndexOrThrow("patientID"))
            val personID = cursor.getInt(cursor.getColumnIndexOrThrow("personID"))
            // phone and mobile are not columns that insertPatients writes, so the model always
            // gets empty strings for them.
            val phone = ""
            val mobile = ""
            val postalCode =
                cursor.getString(cursor.getColumnIndexOrThrow("postalCode"))
            val cellPhoneString =
                cursor.getString(cursor.getColumnIndexOrThrow("cellPhone"))
            val email = cursor.getString(cursor.getColumnIndexOrThrow("email"))
            val homePhone = cursor.getString(cursor.getColumnIndexOrThrow("homePhone"))
            val middleName =
                cursor.getString(cursor.getColumnIndexOrThrow("middleName"))
            val city = cursor.getString(cursor.getColumnIndexOrThrow("city"))
            val dateOfBirth = cursor.getString(cursor.getColumnIndexOrThrow("DOB"))
            val gender = cursor.getString(cursor.getColumnIndexOrThrow("gender"))
            val address = cursor.getString(cursor.getColumnIndexOrThrow("address"))
            val weight = cursor.getString(cursor.getColumnIndexOrThrow("weight"))
            val STATEPROVINCEABBREV =
                cursor.getString(cursor.getColumnIndexOrThrow("stateProvince"))
            val age = cursor.getString(cursor.getColumnIndexOrThrow("age"))
            // cpap is read as an integer, matching the cpapChecked value getNotSyncedData sends.
            val cpap = cursor.getInt(cursor.getColumnIndexOrThrow("cpap"))
            val episode = cursor.getString(cursor.getColumnIndexOrThrow("episode"))

            // The arguments are positional and must follow PatientDataClass's constructor order.
            // episode, the last one, is read back as a string even though insertPatients stores
            // whatever type pdc.episode holds.
            val pdc = PatientDataClass(
                firstName,
                lastName,
                patientID,
                personID,
                phone,
                mobile,
                postalCode,
                cellPhoneString,
                email,
                homePhone,
                middleName,
                city,
                dateOfBirth,
                gender,
                address,
                weight,
                STATEPROVINCEABBREV,
                age,
                cpap,episode
            )
            list.add(pdc)
        }
        return list
    }

    /**
     * The list form marks each family row inSync = 1, while the single-record overload below marks
     * it 0 so that getNotSyncedData includes it. Both use CONFLICT_REPLACE, so a row clashing on a
     * table constraint replaces the stored one.
     */
    override fun insertPatientsFamilyData(pPatientFamilyData: List<PatientFamilyDataModel>) {
        for (pfdm in pPatientFamilyData) {
            val content = ContentValues()
            content.put("patientID", pfdm.patientId)
            content.put("personName", pfdm.familyPersonName)
            content.put("refRelationshipID", pfdm.familyRelationShipId)
            content.put("inSync", 1)

            val insertedRow = db_writeAble.insertWithOnConflict(
                "immediateFamiliy",
                null,
                content,
                SQLiteDatabase.CONFLICT_REPLACE
            )
            Log.d("Patient Family Inserted", "${insertedRow}")
        }

    }

    /**
     * Used for a single family entry; inSync = 0 queues it for the next getNotSyncedData payload
     * and raises the getUnSyncedDataFromLocalDb count by one.
     */
    override fun insertPatientsFamilyData(pPatientFamilyData: PatientFamilyDataModel) {

        val content = ContentValues()
        content.put("patientID", pPatientFamilyData.patientId)
        content.put("personName", pPatientFamilyData.familyPersonName)
        content.put("refRelationshipID", pPatientFamilyData.familyRelationShipId)
        content.put("inSync", 0)

        val insertedRow = db_writeAble.insertWithOnConflict(
            "immediateFamiliy",
            null,
            content,
            SQLiteDatabase.CONFLICT_REPLACE
        )
        Log.d("Patient Family Inserted", "${insertedRow}")

    }

    /**
     * Stores hearingStatusID and visionStatusID as ids. getAllPatientHealthData later turns them
     * back into names through the reference tables. Rows from this list form get inSync = 1.
     */
    override fun insertPatientsHealthData(pPatientHealthData: List<PatientHealthDataModel>) {
        for (phdm in pPatientHealthData) {
            val content = ContentValues()
            content.put("diastolic", phdm.diastolic)
            content.put("exerciseTime", phdm.exerciseTime)
            content.put("hearingStatusID", phdm.hearingStatusId)
            content.put("heartRate", phdm.heartRate)
            content.put("patientID", phdm.patientId)
            content.put("progressDate", phdm.progressDate)
            content.put("sleepArousal", phdm.sleepArousal)
            content.put("sleepTime", phdm.sleepTime)
            content.put("stepsTaken", phdm.stepsTaken)
            content.put("systolic", phdm.systolic)
            content.put("visionStatusID", phdm.visionStatusId)
            content.put("inSync", 1)

            val insertedRow = db_writeAble.insertWithOnConflict(
                "healthData",
                null,
                content,
                SQLiteDatabase.CONFLICT_REPLACE
            )
            Log.d("Patient Health Inserted", "${insertedRow}")
        }
    }

    /**
     * Same columns as the list form, but with inSync = 0, so the row is exported by
     * getNotSyncedData. There progressDate is expected as "MMMM, dd yyyy HH:mm:ss" and sleepTime
     * in a form Utilities.getDateTime can parse with that pattern.
     */
    override fun insertPatientsHealthData(pPatientHealthData: PatientHealthDataModel) {
        val content = ContentValues()
        content.put("diastolic", pPatientHealthData.diastolic)
        content.put("exerciseTime", pPatientHealthData.exerciseTime)
        content.put("hearingStatusID", pPatientHealthData.hearingStatusId)
        content.put("heartRate", pPatientHealthData.heartRate)
        content.put("patientID", pPatientHealthData.patientId)
        content.put("progressDate", pPatientHealthData.progressDate)
        content.put("sleepArousal", pPatientHealthData.sleepArousal)
        content.put("sleepTime", pPatientHealthData.sleepTime)
        content.put("stepsTaken", pPatientHealthData.stepsTaken)
        content.put("systolic", pPatientHealthData.systolic)
        content.put("visionStatusID", pPatientHealthData.visionStatusId)
        content.put("inSync", 0)

        val insertedRow = db_writeAble.insertWithOnConflict(
            "healthData",
            null,
            content,
            SQLiteDatabase.CONFLICT_REPLACE
        )
        Log.d("Patient Health Inserted", "${insertedRow}")
    }

    /**
     * Legal rows loaded here carry inSync = 1. getLegalDataOfPatient reads them back per patient,
     * and only the last row it reads is returned.
     */
    override fun insertPatientsLegaData(pLegalData: List<LegalDataModel>) {
        for (ldm in pLegalData) {
            val content = ContentValues()
            content.put("patientID", ldm.patientId)
            content.put("dateTime", ldm.legalDateTime)
            content.put("signature", ldm.legalSignature)
            content.put("episodeID", ldm.episodeID)
            content.put("inSync", 1)


            var insertedRow = db_writeAble.insertWithOnConflict(
                "legalInfo", null, content,
                SQLiteDatabase.CONFLICT_REPLACE
            )
            Log.d("Legals Inserted", "${insertedRow}")
        }
    }

    /**
     * Single legal record with inSync = 0. getNotSyncedData numbers these from 1 in the order the
     * query returns them.
     */
    override fun insertPatientsLegaData(pLegalData: LegalDataModel) {
        val content = ContentValues()
        content.put("patientID", pLegalData.patientId)
        content.put("dateTime", pLegalData.legalDateTime)
        content.put("signature", pLegalData.legalSignature)
        content.put("episodeID", pLegalData.episodeID)
        content.put("inSync", 0)

        var insertedRow = db_writeAble.insertWithOnConflict(
            "legalInfo", null, content,
            SQLiteDatabase.CONFLICT_REPLACE
        )
        Log.d("Legals Inserted", "${insertedRow}")
    }

    /**
     * Loads question results with inSync = 1. The date conversion below is what puts testDate into
     * the MM/dd/yyyy layout that the SQL elsewhere in this object depends on.
     */
    override fun insertPatientsTestData(pPatientTestDataModel: List<PatientTestDataModel>) {
        for (ptdm in pPatientTestDataModel ) {
            val content = ContentValues()
            content.put("patientID", ptdm.patientId)
            content.put("questionID", ptdm.questionId)
            // Converts from "MMMM, dd yyyy hh:mm:ss" to "MM/dd/yyyy", dropping the time. Queries
            // here read the year at position 7, the month at 1 and the day at 4 of testDate. They
            // also compare testDate with strftime('%m/%d/%Y'), so keeping this format is required.
            content.put("testDate",
                Utilities.getDateTime(ptdm.testDate,"MMMM, dd yyyy hh:mm:ss","MM/dd/yyyy"))
            content.put("answerCorrect", ptdm.answerCorrect)
            content.put("isInitialAssesment", ptdm.isInitialAssesment)
            content.put("isPostAssessment", ptdm.isPostAssesment)
            content.put("IStamp", ptdm.isTamp)
            content.put("delayedRecall", ptdm.delayedReCall)
            content.put("inSync", 1)

            var insertedRow = db_writeAble.insertWithOnConflict(
                "questionResult",
                null,
                content,
                SQLiteDatabase.CONFLICT_REPLACE
            )
            Log.d("Test data Inserted", "${insertedRow}")

        }
    }

    /**
     * Lists a patient's family members with the relationship name. The INNER JOIN drops any member
     * whose refRelationshipID has no match in refRelationship, so such rows are stored but never
     * returned here.
     */
    override fun getAllPatientFamilyMembers(pPatientId: Int): ArrayList<PatientFamilyDataModel> {

        // The relationship name is aliased relname so it can be read apart from immediateFamiliy's
        // own columns selected by immediateFamiliy.*.
        var rawQuery =
            "SELECT immediateFamiliy.*, refRelationship.relationship as relname FROM immediateFamiliy INNER JOIN refRelationship ON refRelationship.refRelationshipID = immediateFamiliy.refRelationshipID WHERE immediateFamiliy.patientID=${pPatientId}"
        var selectedArgs = null
        var cursor = db_readAble.rawQuery(rawQuery, selectedArgs)

        var list = arrayListOf<PatientFamilyDataModel>()
        while (cursor.moveToNext()) {
            var pId =
                cursor.getInt(cursor.getColumnIndexOrThrow("patientID"))
            var fName =
                cursor.getString(cursor.getColumnIndexOrThrow("personName"))
            var fRelationShipId =
                cursor.getInt(cursor.getColumnIndexOrThrow("refRelationshipID"))
            var fRelationShipName =
                cursor.getString(cursor.getColumnIndexOrThrow("relname"))

            // The two empty strings fill model fields this query does not supply, and the
            // relationship name goes in last.
            var pfdm =
                PatientFamilyDataModel(pId, fName, fRelationShipId, "", "", fRelationShipName)
            list.add(pfdm)
        }
        return list
    }

    /**
     * Reads the whole refRelationship table. isDbExists probes this same table, so an empty result
     * here can come with isDbExists still returning true.
     */
    override fun getAllRELATIONSHIPS(): ArrayList<RelationShips> {
        var sortOrder = ""
        val cursor =
            db_readAble.query(
                "refRelationship",
                null,
                null,
                null,
                null,
                null,
                sortOrder
            )
        var list = arrayListOf<RelationShips>()
        while (cursor.moveToNext()) {
            var relationship =
                cursor.getString(cursor.getColumnIndexOrThrow("relationship"))
            var refRelationshipId =
                cursor.getInt(cursor.getColumnIndexOrThrow("refRelationshipID"))

            val rs = RelationShips(relationship, refRelationshipId)
            list.add(rs)
        }
        return list
    }

    /**
     * Returns a patient's health rows with hearing and vision names instead of ids. The LEFT JOINs
     * keep a row whose status id has no reference match; that status then comes back null.
     */
    override fun getAllPatientHealthData(pPatientId: Int): ArrayList<PatientHealthDataModel> {
        var rawQuery =
            "SELECT d.patientID,d.progressDate,d.stepsTaken,d.exerciseTime,d.sleepTime,d.sleepArousal,d.systolic,d.diastolic,d.heartRate,hs.hearingStatus,vs.visionStatus FROM healthData d LEFT JOIN refHearingStatus hs ON d.hearingStatusID = hs.hearingStatusID LEFT JOIN refVisionStatus vs ON d.visionStatusID = vs.visionStatusID WHERE d.patientID =${pPatientId}"
        val cursor =
            db_readAble.rawQuery(rawQuery, null)
        var list = arrayListOf<PatientHealthDataModel>()
        while (cursor.moveToNext()) {
            var diastolic =
                cursor.getString(cursor.getColumnIndexOrThrow("diastolic"))
            var exerciseTime =
                cursor.getString(cursor.getColumnIndexOrThrow("exerciseTime"))
            // hearingStatus and visionStatus are the names from the reference tables, so the model
            // passed back here carries names where the insert methods wrote ids.
            var hearingStatus =
                cursor.getString(cursor.getColumnIndexOrThrow("hearingStatus"))
            var heartRate =
                cursor.getString(cursor.getColumnIndexOrThrow("heartRate"))
            var patientId =
                cursor.getInt(cursor.getColumnIndexOrThrow("patientID"))
            var progressDate =
                cursor.getString(cursor.getColumnIndexOrThrow("progressDate"))
            var sleepArousal =
                cursor.getString(cursor.getColumnIndexOrThrow("sleepArousal"))
            var sleepTime =
                cursor.getString(cursor.getColumnIndexOrThrow("sleepTime"))
            var stepsTaken =
                cursor.getString(cursor.getColumnIndexOrThrow("stepsTaken"))
            var systolic =
                cursor.getString(cursor.getColumnIndexOrThrow("systolic"))
            var visionStatus =
                cursor.getString(cursor.getColumnIndexOrThrow("visionStatus"))

            var phdm = PatientHealthDataModel(
                diastolic,
                exerciseTime,
                hearingStatus,
                heartRate,
                patientId,
                progressDate,
                sleepArousal,
                sleepTime,
                stepsTaken,
                systolic,
                visionStatus,
                "",
                ""
            )

            list.add(phdm)
        }
        return list
    }

    /**
     * Overwrites the patient's editable columns and sets inSync = 0, so the next getNotSyncedData
     * sends weight, age and cpap for this patient. patientID and episode are not in the update, so
     * both keep their stored values.
     */
    override fun updatePatient(pPatientDataClass: PatientDataClass) {
        val content = ContentValues()
        content.put("personID", pPatientDataClass.personId)
        content.put("postalCode", pPatientDataClass.postalCode)
        content.put("cellPhone", pPatientDataClass.cellPhoneString)
        content.put("email", pPatientDataClass.email)
        content.put("homePhone", pPatientDataClass.homePhone)
        content.put("firstName", pPatientDataClass.firstName)
        content.put("lastName", pPatientDataClass.lastName)
        content.put("middleName", pPatientDataClass.middleName)
        content.put("city", pPatientDataClass.city)
        content.put("DOB", pPatientDataClass.dateOfBirth)
        content.put("gender", pPatientDataClass.gender)
        content.put("cpap", pPatientDataClass.cpap)
        content.put("weight", pPatientDataClass.weight)
        content.put("stateProvince", pPatientDataClass.STATEPROVINCEABBREV)
        content.put("age", pPatientDataClass.age)
        content.put("address", pPatientDataClass.address)
        content.put("inSync", 0)


        // LIKE with a plain number and no wildcards matches only that exact text, so the argument
        // "12" selects patient 12 and not 112.
        var selection = "patientID LIKE ?"
        var selectionArgs = arrayOf("${pPatientDataClass.patientId}")

        // updateWithOnConflict returns the number of rows changed. 0 means no patient had that id,
        // and nothing is inserted in that case.
        val newPatient = db_writeAble.updateWithOnConflict(
            "patient",
            content,
            selection,
            selectionArgs,
            SQLiteDatabase.CONFLICT_REPLACE
        )
        Log.d("Patient Row", "${newPatient}")
    }

    /**
     * Reads the whole refHearingStatus table for picking a hearing status id, in table order.
     */
    override fun getAllHearingStatus(): ArrayList<HearingStatus> {
        var sortOrder = ""
        val cursor =
            db_readAble.query(
                "refHearingStatus",
                null,
                null,
                null,
                null,
                null,
                sortOrder
            )
        var list = arrayListOf<HearingStatus>()
        while (cursor.moveToNext()) {
            var hearingStatus =
                cursor.getString(cursor.getColumnIndexOrThrow("hearingStatus"))
            var hearingStatusId =
                cursor.getInt(cursor.getColumnIndexOrThrow("hearingStatusID"))

            val hs = HearingStatus(hearingStatus, hearingStatusId)
            list.add(hs)
        }
        return list
    }

    /**
     * Same pattern as getAllHearingStatus, over refVisionStatus.
     */
    override fun getAllVisionStatus(): ArrayList<VisionStatus> {
        var sortOrder = ""
        val cursor =
            db_readAble.query(
                "refVisionStatus",
                null,
                null,
                null,
                null,
                null,
                sortOrder
            )
        var list = arrayListOf<VisionStatus>()
        while (cursor.moveToNext()) {
            var visionStatus =
                cursor.getString(cursor.getColumnIndexOrThrow("visionStatus"))
            var visionStatusId =
                cursor.getInt(cursor.getColumnIndexOrThrow("visionStatusID"))

            val vs = VisionStatus(visionStatus, visionStatusId)
            list.add(vs)
        }
        return list
    }

    /**
     * Returns null when the patient has no legal row. With several rows, each pass replaces
     * legalData, so the last row the query returns wins.
     */
    override fun getLegalDataOfPatient(pPatientId: Int): LegalDataModel? {

        var selection = "patientID = ?"
        var selectionArgs = arrayOf("${pPatientId}")
        val sortOrder = null

        var cursor =
            db_readAble.query(
                "legalInfo",
                null,
                selection,
                selectionArgs,
                null,
                null,
                sortOrder
            )
        var legalData: LegalDataModel? = null
        while (cursor.moveToNext()) {

            val patientId =
                cursor.getInt(cursor.getColumnIndexOrThrow("patientID"))
            val legalDateTime =
                cursor.getString(cursor.getColumnIndexOrThrow("dateTime"))
            val legalSignature =
                cursor.getString(cursor.getColumnIndexOrThrow("signature"))
            val episodeId =
                cursor.getInt(cursor.getColumnIndexOrThrow("episodeID"))

            // The two trailing empty strings fill model fields that legalInfo does not hold.
            legalData = LegalDataModel(
                patientId,
                legalDateTime,
                legalSignature,
                episodeId,
                "",""
            )
        }
        return legalData
    }

    // Collects every row not yet synced (inSync = 0) into one JSON payload for the server
    override fun getNotSyncedData(): String? {
        // Every query below reuses the same inSync = 0 filter. Each earlier cursor is closed
        // before the variable is pointed at the next table's query.
        try {
            var legalData = ArrayList<SetLegalDataModel>()
            var selection = "inSync = ?"
            var selectionArgs = arrayOf("0")
            var sortOrder = null
            var cursor =
                db_readAble.query(
                    "legalInfo",
                    null,
                    selection,
                    selectionArgs,
                    null,
                    null,
                    sortOrder
                )

            // i numbers entries from 1 within the legal list and, after being reset to 0, within
            // the family and patient lists. Health, test, note and screening entries carry no such
            // index.
            var i = 0

            while (cursor.moveToNext()) {
                i += 1
                val patientId =
                    cursor.getInt(cursor.getColumnIndexOrThrow("patientID"))
                val legalDateTime =
                    cursor.getString(cursor.getColumnIndexOrThrow("dateTime"))
                val legalSignature =
                    cursor.getString(cursor.getColumnIndexOrThrow("signature"))
                val episodeID =
                    cursor.getInt(cursor.getColumnIndexOrThrow("episodeID"))

                legalData.add(
                    SetLegalDataModel(
                        i,
                        patientId,
                        legalDateTime,
                        legalSignature,
                        episodeID
                    )
                )
            }


            var healthData = ArrayList<SetPatientHealthDataModel>()

            cursor.close()
            cursor =
                db_readAble.query(
                    "healthData",
                    null,
                    selection,
                    selectionArgs,
                    null,
                    null,
                    sortOrder
                )

            while (cursor.moveToNext()) {
                val diastolic =
                    cursor.getString(cursor.getColumnIndexOrThrow("diastolic"))
                val exerciseTime =
                    cursor.getString(cursor.getColumnIndexOrThrow("exerciseTime"))
                val hearingStatusId =
                    cursor.getString(cursor.getColumnIndexOrThrow("hearingStatusID"))
                val heartRate =
                    cursor.getString(cursor.getColumnIndexOrThrow("heartRate"))
                val patientId =
                    cursor.getInt(cursor.getColumnIndexOrThrow("patientID"))
                // Health dates are stored as "MMMM, dd yyyy HH:mm:ss" and sent as "MM/dd/yyyy
                // hh:mm aa", a 12-hour clock with an AM/PM marker.
                var progressDate =
                    cursor.getString(cursor.getColumnIndexOrThrow("progressDate"))
                progressDate = Utilities.getDateTime(progressDate,"MMMM, dd yyyy HH:mm:ss","MM/dd/yyyy hh:mm aa")
                val sleepArousal =
                    cursor.getString(cursor.getColumnIndexOrThrow("sleepArousal"))
                var sleepTime =
                    cursor.getString(cursor.getColumnIndexOrThrow("sleepTime"))
                // sleepTime is parsed with the same full date pattern, and only its time part is
                // kept in the payload.
                sleepTime = Utilities.getDateTime(sleepTime,"MMMM, dd yyyy HH:mm:ss","HH:mm:ss")
                val stepsTaken =
                    cursor.getString(cursor.getColumnIndexOrThrow("stepsTaken"))
                val systolic =
                    cursor.getString(cursor.getColumnIndexOrThrow("systolic"))
                val visionStatusId =
                    cursor.getString(cursor.getColumnIndexOrThrow("visionStatusID"))

                healthData.add(
                    SetPatientHealthDataModel(
                        diastolic,
                        exerciseTime,
                        hearingStatusId,
                        heartRate,
                        patientId,
                        progressDate,
                        sleepArousal,
                        sleepTime,
                        stepsTaken,
                        systolic,
                        visionStatusId
                    )
                )
            }


            var pFamilyData = ArrayList<SetPatientFamilyDataModel>()

            cursor.close()
            cursor =
                db_readAble.query(
                    "immediateFamiliy",
                    null,
                    selection,
                    selectionArgs,
                    null,
                    null,
                    sortOrder
                )

            i = 0

            while (cursor.moveToNext()) {
                i += 1
                var patientId =
                    cursor.getInt(cursor.getColumnIndexOrThrow("patientID"))
                var familyPersonName =
                    cursor.getString(cursor.getColumnIndexOrThrow("personName"))
                var familyRelationshipID =
                    cursor.getInt(cursor.getColumnIndexOrThrow("refRelationshipID"))

                pFamilyData.add(SetPatientFamilyDataModel(i,
                    patientId,
                    familyPersonName,
                    familyRelationshipID
                ))
            }


            var pData = ArrayList<SetPatientDataClass>()

            cursor.close()
            cursor =
                db_readAble.query(
                    "patient",
                    null,
                    selection,
                    selectionArgs,
                    null,
                    null,
                    sortOrder
                )
            i = 0

            while (cursor.moveToNext()) {
                i += 1
                val patientID =
                    cursor.getInt(cursor.getColumnIndexOrThrow("patientID"))
                val weight =
                    cursor.getString(cursor.getColumnIndexOrThrow("weight"))
                val age =
                    cursor.getString(cursor.getColumnIndexOrThrow("age"))
                val cpapChecked =
                    cursor.getInt(cursor.getColumnIndexOrThrow("cpap"))


                // Only patientID, weight, age and cpap are sent for a patient; the other columns
                // that updatePatient writes stay local.
                pData.add(SetPatientDataClass(i, patientID, weight, age, cpapChecked))
            }

            var summaryNotes = ArrayList<SetPatientTreatmentSummaryNote>()

            cursor.close()
            cursor =
                db_readAble.query(
                    "patientTreatmentSummary",
                    null,
                    selection,
                    selectionArgs,
                    null,
                    null,
                    sortOrder
                )

            while (cursor.moveToNext()) {
                val patientID =
                    cursor.getInt(cursor.getColumnIndexOrThrow("patientID"))
                var testDate =
                    cursor.getString(cursor.getColumnIndexOrThrow("testDate"))
                // testDate is parsed and written back with the same MM/dd/yyyy pattern, which
                // normalises the text without changing its layout.
                testDate = Utilities.getDateTime(testDate,"MM/dd/yyyy","MM/dd/yyyy")
                val summaryNote =
                    cursor.getString(cursor.getColumnIndexOrThrow("summaryNote"))

                summaryNotes.add(SetPatientTreatmentSummaryNote(patientID,testDate,summaryNote))
            }


            var testData = ArrayList<SetTestDataModel>()

            cursor.close()
            cursor =
                db_readAble.query(
                    "questionResult",
                    null,
                    selection,
                    selectionArgs,
                    null,
                    null,
                    sortOrder
                )

            while (cursor.moveToNext()) {
                val patientId =
                    cursor.getInt(cursor.getColumnIndexOrThrow("patientID"))
                // isInitialAssesment and isPostAssessment are read as integers, while
                // answerCorrect is read as text before being passed on.
                val isAssesment =
                    cursor.getInt(cursor.getColumnIndexOrThrow("isInitialAssesment"))
                val isPostAssessment =
                    cursor.getInt(cursor.getColumnIndexOrThrow("isPostAssessment"))
                val patientAnswer =
                    cursor.getString(cursor.getColumnIndexOrThrow("answerCorrect"))
                val patientQuestionID =
                    cursor.getInt(cursor.getColumnIndexOrThrow("questionID"))
                var testDate =
                    cursor.getString(cursor.getColumnIndexOrThrow("testDate"))
                testDate = Utilities.getDateTime(testDate,"MM/dd/yyyy","MM/dd/yyyy")
                val recall =
                    cursor.getInt(cursor.getColumnIndexOrThrow("delayedRecall"))

                testData.add(
                    SetTestDataModel(
                        patientId,
                        isAssesment,
                        isPostAssessment,
                        patientAnswer,
                        patientQuestionID,
                        testDate,
                        recall
                    )
                )
            }

            var cpData = ArrayList<SetComprehensiveData>()
            cursor.close()
            cursor =
                db_readAble.query(
                    "comprehensiveScreening",
                    null,
                    selection,
                    selectionArgs,
                    null,
                    null,
                    sortOrder
                )

            while (cursor.moveToNext()) {
                val patientId =
                    cursor.getInt(cursor.getColumnIndexOrThrow("patientID"))
                val episodeId =
                    cursor.getInt(cursor.getColumnIndexOrThrow("episodeID"))

                // A NULL score becomes an empty string and any other score becomes its integer as
                // text, so a stored 24 is sent as "24". The columns must be present, since
                // getColumnIndex returning -1 would make isNull fail.
                var preMoCA = if (cursor.isNull(cursor.getColumnIndex("preMoCA"))) "" else cursor.getInt(cursor.getColumnIndexOrThrow(
                    "preMoCA")).toString()
                var dischargeMoCA = if (cursor.isNull(cursor.getColumnIndex("dischargeMoCA"))) "" else cursor.getInt(cursor.getColumnIndexOrThrow(
                    "dischargeMoCA")).toString()
                var prePHQ9 = if (cursor.isNull(cursor.getColumnIndex("prePHQ9"))) "" else cursor.getInt(cursor.getColumnIndexOrThrow(
                    "prePHQ9")).toString()
                var dischargePHQ9 = if (cursor.isNull(cursor.getColumnIndex("dischargePHQ9"))) "" else cursor.getInt(cursor.getColumnIndexOrThrow(
                    "dischargePHQ9")).toString()
                var preGAD7 = if (cursor.isNull(cursor.getColumnIndex("preGAD7"))) "" else cursor.getInt(cursor.getColumnIndexOrThrow(
                    "preGAD7")).toString()
                var dischargeGAD7 = if (cursor.isNull(cursor.getColumnIndex("dischargeGAD7"))) "" else cursor.getInt(cursor.getColumnIndexOrThrow(
                    "dischargeGAD7")).toString()
                var preEpworth = if (cursor.isNull(cursor.getColumnIndex("preEpworth"))) "" else cursor.getInt(cursor.getColumnIndexOrThrow(
                    "preEpworth")).toString()
                var dischargeEpworth = if (cursor.isNull(cursor.getColumnIndex("dischargeEpworth"))) "" else cursor.getInt(cursor.getColumnIndexOrThrow(
                    "dischargeEpworth")).toString()

                // Arguments are positional: discharge scores first, then episode and patient ids,
                // then pre scores, in SetComprehensiveData's constructor order.
                cpData.add(
                    SetComprehensiveData(
                        dischargeEpworth,
                        dischargeGAD7,
                        dischargeMoCA,
                        dischargePHQ9,
                        episodeId,
                        patientId,
                        preEpworth,
                        preGAD7,
                        preMoCA,
                        prePHQ9
                    )
                )
            }



            cursor.close()
            // The payload always carries a one-element device list, even when every table has no
            // unsynced rows.
            val deviceInfo = ArrayList<DeviceInfo>()
            deviceInfo.add(Utilities.getDeviceInfo())

            // An empty table gives an empty list in its slot, so the JSON keeps the same shape
            // whatever is pending.
            val data = SetDataToServerModel(
                pData,
                pFamilyData,
                legalData,
                healthData,
                testData,
                summaryNotes,
                deviceInfo,
                cpData
            )

            val gson = Gson()
            var myJson = gson.toJson(data)
            // Collapses every " : " in the JSON text, including any inside string values, into
            // ":".
            myJson = myJson.replace(" : ", ":")
            Log.d("MyJson", myJson)
            return myJson

        } catch (e: Exception) {
            // Any exception from any table or conversion step discards the whole payload. A null
            // return means nothing was built, and no inSync flag is changed by this method in
            // either case.
            return null
        }
    }

    /**
     * Returns the total number of inSync = 0 rows across the seven tables that getNotSyncedData
     * exports. For example, 3 unsynced results and 2 unsynced health rows give 5.
     */
    override fun getUnSyncedDataFromLocalDb(): Int {
        // UNION drops duplicate rows, so two tables with the same count would collapse into one.
        // The constant method column makes every branch row distinct and keeps every count in the
        // sum.
        var cursor = db_readAble.rawQuery(
            "SELECT sum(unsyncCount) AS unsyncCount " +
                    "FROM ( " +
                    "SELECT count(1) AS unsyncCount,1 AS method FROM questionResult WHERE inSync = 0 " +
                    "UNION " +
                    "SELECT count(1) AS unsyncCount,2 AS method FROM healthData WHERE inSync = 0 " +
                    "UNION " +
                    "SELECT count(1) AS unsyncCount,3 AS method FROM legalInfo WHERE inSync = 0 " +
                    "UNION " +
                    "SELECT count(1) AS unsyncCount,4 AS method FROM immediateFamiliy WHERE inSync = 0 " +
                    "UNION " +
                    "SELECT count(1) AS unsyncCount,5 AS method FROM patient WHERE inSync = 0 " +
                    "UNION " +
                    "SELECT count(1) as unsyncCount,6 as method FROM patientTreatmentSummary WHERE inSync = 0 " +
                    "UNION " +
                    "SELECT count(1) as unsyncCount,7 as method FROM comprehensiveScreening WHERE inSync = 0" +
                    ")",
            null, null
        )
        var unsyncCount = 0
        // The outer SUM has no GROUP BY, so exactly one row comes back and the loop runs once.
        while (cursor.moveToNext()) {
            unsyncCount = cursor.getInt(cursor.getColumnIndexOrThrow("unsyncCount"))
        }
        return unsyncCount
    }

    /**
     * Notes written here are queued with inSync = 0. getTherapyNotes returns them, and
     * getNotSyncedData sends their testDate re-parsed as MM/dd/yyyy.
     */
    override fun insertPatientTreatmentSummaryNote(pSetPatientTreatmentSummaryNote: SetPatientTreatmentSummaryNote) {
        val content = ContentValues()
        content.put("patientID", pSetPatientTreatmentSummaryNote.patientId)
        content.put("testDate", pSetPatientTreatmentSummaryNote.testDate)
        content.put("summaryNote", pSetPatientTreatmentSummaryNote.summaryNote)
        content.put("inSync", 0)

        var insertedRow = db_writeAble.insertWithOnConflict(
            "patientTreatmentSummary", null, content,
            SQLiteDatabase.CONFLICT_REPLACE
        )
        Log.d("Treatment Inserted", "${insertedRow}")
    }

    /**
     * Returns the fraction, from 0 to 1 rather than a percentage, of initialAssessment questions
     * that have an initial-assessment result for the patient, right or wrong.
     */
    override fun getInitialAssessmentProgress(pPatientId: Int): Double {
        // Each initialAssessment row counts in COUNT(1), and it counts 1 in the SUM only when a
        // matching result joins. For example, 20 listed questions with 5 answered give 5 * 1.0 /
        // 20 = 0.25. The * 1.0 forces real division; an empty initialAssessment table makes SQLite
        // divide by zero, which yields NULL.
        var rawQuery =
            "SELECT SUM(CASE WHEN qr.questionID IS NULL THEN 0 ELSE 1 END)*1.0/COUNT(1)*1.0 AS percentCompleted FROM initialAssessment ia LEFT JOIN questionResult qr ON ia.questionID = qr.questionID AND qr.patientID =${pPatientId} and qr.isInitialAssesment = 1"
        var selectedArgs = null
        var cursor = db_readAble.rawQuery(rawQuery, selectedArgs)
        var percentCompleted = 0.0
        while (cursor.moveToNext()) {
            percentCompleted =
                cursor.getDouble(cursor.getColumnIndexOrThrow("percentCompleted"))

        }
        Log.d("Progress Assesment = ", "${percentCompleted}")
        return percentCompleted
    }

    /**
     * Same calculation as getInitialAssessmentProgress over the same initialAssessment question
     * list, but it counts only results flagged isPostAssessment = 1.
     */
    override fun getPostAssessmentProgress(pPatientId: Int): Double {
        var rawQuery =
            "SELECT SUM(CASE WHEN qr.questionID IS NULL THEN 0 ELSE 1 END)*1.0/COUNT(1)*1.0 AS percentCompleted FROM initialAssessment ia LEFT JOIN questionResult qr ON ia.questionID = qr.questionID AND qr.patientID =${pPatientId} and qr.isPostAssessment = 1"
        var selectedArgs = null
        var cursor = db_readAble.rawQuery(rawQuery, selectedArgs)
        var percentCompleted = 0.0
        while (cursor.moveToNext()) {
            percentCompleted =
                cursor.getDouble(cursor.getColumnIndexOrThrow("percentCompleted"))

        }
        Log.d("Progress Assesment = ", "${percentCompleted}")
        return percentCompleted
    }

    /**
     * Builds the ordered queue of questions still to ask in an initial assessment, or in a post
     * assessment when gameMode is anything else. An empty list means both rounds are finished for
     * this patient.
     */
    override fun getNextQuestionDataInitialAssesments(
        pPatientId: Int,
        gameMode: GameMode
    ): ArrayList<NextQuestionData> {
        // Round 1 is each initialAssessment question with no result flagged for this assessment.
        // Round 2 is each question the patient has in delayedRecall with no delayed-recall result
        // dated today or later. The substr pieces rebuild MM/dd/yyyy as yyyy-MM-dd for julianday,
        // and a result dated yesterday gives 0, which is not > 0. ORDER BY whichRound puts every
        // round-1 question before any round-2 one.
        var rawQuery = "SELECT q.questionID AS nextQuestionID,s.template AS nextTemplate,q.isRecall,1 AS whichRound,a.sortOrder AS sortOrder, 0 as delayedRecallMode,q.subCategoryID FROM question q INNER JOIN initialAssessment a ON q.questionID = a.questionID INNER JOIN refSubCategory s ON s.subCategoryID = q.subCategoryID LEFT JOIN questionResult r ON q.questionID = r.questionID AND r.patientID = ${pPatientId}   and r.isInitialAssesment = 1 WHERE r.questionID IS NULL AND q.questionID <> 0 UNION SELECT q.questionID AS nextQuestionID,s.template AS nextTemplate,q.isRecall,2 AS whichRound,q.sortOrder AS sortOrder, 1 as delayedRecallMode,q.subCategoryID FROM question q INNER JOIN delayedRecall dr ON q.questionID = dr.questionID AND dr.patientID =${pPatientId} INNER JOIN refSubCategory s ON s.subCategoryID = q.subCategoryID LEFT JOIN questionResult r ON q.questionID = r.questionID AND julianday(date(substr(r.testDate,7,4)||'-'||substr(r.testDate,1,2)||'-'||substr(r.testDate,4,2))) - julianday(date('now','localtime','-1 days')) > 0 AND r.patientID = ${pPatientId} AND r.delayedRecall = 1 AND r.isInitialAssesment = 1 WHERE r.questionID IS NULL AND q.questionID <> 0 ORDER BY whichRound,sortOrder"

        // The post-assessment query is the same text with isInitialAssesment swapped for
        // isPostAssessment in both rounds, so the two assessments track answers independently.
        if (gameMode != GameMode.INITIAL_ASSESSMENTS)
            rawQuery = "SELECT q.questionID AS nextQuestionID,s.template AS nextTemplate,q.isRecall,1 AS whichRound,a.sortOrder AS sortOrder, 0 as delayedRecallMode,q.subCategoryID FROM question q INNER JOIN initialAssessment a ON q.questionID = a.questionID INNER JOIN refSubCategory s ON s.subCategoryID = q.subCategoryID LEFT JOIN questionResult r ON q.questionID = r.questionID AND r.patientID = ${pPatientId}   and r.isPostAssessment = 1 WHERE r.questionID IS NULL AND q.questionID <> 0 UNION SELECT q.questionID AS nextQuestionID,s.template AS nextTemplate,q.isRecall,2 AS whichRound,q.sortOrder AS sortOrder, 1 as delayedRecallMode,q.subCategoryID FROM question q INNER JOIN delayedRecall dr ON q.questionID = dr.questionID AND dr.patientID =  ${pPatientId} INNER JOIN refSubCategory s ON s.subCategoryID = q.subCategoryID LEFT JOIN questionResult r ON q.questionID = r.questionID AND julianday(date(substr(r.testDate,7,4)||'-'||substr(r.testDate,1,2)||'-'||substr(r.testDate,4,2))) - julianday(date('now','localtime','-1 days')) > 0 AND r.patientID = ${pPatientId} AND r.delayedRecall = 1 AND r.isPostAssessment = 1 WHERE r.questionID IS NULL AND q.questionID <> 0 ORDER BY whichRound,sortOrder"

        var selectedArgs = null
        var cursor = db_readAble.rawQuery(rawQuery, selectedArgs)
        var questionList = arrayListOf<NextQuestionData>()

        while (cursor.moveToNext()) {
            val nextQuestionId =
                cursor.getInt(cursor.getColumnIndexOrThrow("nextQuestionID"))
            val nextTemplate =
                cursor.getString(cursor.getColumnIndexOrThrow("nextTemplate"))
            val isRecall =
                cursor.getString(cursor.getColumnIndexOrThrow("isRecall"))
            // delayedRecallMode is 0 for round 1 and 1 for round 2, and is read as a string.
            val delayedRecallMode =
                cursor.getString(cursor.getColumnIndexOrThrow("delayedRecallMode"))

            // The question id is passed again as the original question id, so each queued question
            // starts as its own link group.
            val ndd = NextQuestionData(nextQuestionId, nextTemplate, isRecall, delayedRecallMode,nextQuestionId)
            questionList.add(ndd)
        }
        return questionList
    }

    /**
     * Finds the next linked question to ask after pQuestionId within the pOriginalQuestionId
     * group. The returned list holds at most one entry.
     */
    override fun getNextQuestionDataImmediateRecall(
        pPatientId: Int,
        pQuestionId: Int,
        pOriginalQuestionId: Int
    ): ArrayList<NextQuestionData> {
        // A linked question is skipped once the patient has any result for it, on any date and
        // with any flags. The current question and initialAssessment questions are excluded too. A
        // question with isRecall = 2 gets the template name 'delayedRecall' instead of its
        // subcategory template.
        var rawQuery =
            "SELECT q.questionID AS nextQuestionID, case when q.isRecall = 2 then 'delayedRecall' else s.template END as nextTemplate,q.isRecall,q.subCategoryID FROM questionLink ql LEFT JOIN questionResult qr ON ql.questionID = qr.questionID AND qr.patientID = ${pPatientId} INNER JOIN question q ON ql.questionID = q.questionID LEFT JOIN initialAssessment ia ON q.questionID = ia.questionID INNER JOIN refSubCategory s ON q.subCategoryID = s.subCategoryID WHERE originalQuestionID = ${pOriginalQuestionId} AND qr.questionID IS NULL AND ql.questionID <> ${pQuestionId} AND ia.questionID IS NULL ORDER BY ql.sortOrder LIMIT 1"
        var selectedArgs = null
        var cursor = db_readAble.rawQuery(rawQuery, selectedArgs)
        var questionList = arrayListOf<NextQuestionData>()
        while (cursor.moveToNext()) {
            val nextQuestionId =
                cursor.getInt(cursor.getColumnIndexOrThrow("nextQuestionID"))
            val nextTemplate =
                cursor.getString(cursor.getColumnIndexOrThrow("nextTemplate"))
            val isRecall =
                cursor.getString(cursor.getColumnIndexOrThrow("isRecall"))

            // delayedRecallMode is left null, and pOriginalQuestionId is passed through unchanged
            // so the next lookup stays in the same link group.
            val ndd = NextQuestionData(nextQuestionId, nextTemplate, isRecall, null,pOriginalQuestionId)
            questionList.add(ndd)
        }
        return questionList

    }

    //get QuestionData
    override fun getQuestionDataWithId(pQuestionId: Int): ArrayList<NextQuestionData> {

        // Only the subcategory template is fetched. The list is empty when the question id does
        // not exist or its subcategory is missing from refSubCategory.
        var rawQuery =
            "SELECT template FROM question q INNER JOIN refSubCategory sc ON sc.subCategoryID = q.subCategoryID WHERE q.questionID = ${pQuestionId}"
        var selectedArgs = null
        var cursor = db_readAble.rawQuery(rawQuery, selectedArgs)
        var questionList = arrayListOf<NextQuestionData>()
        while (cursor.moveToNext()) {
            val nextTemplate =
                cursor.getString(cursor.getColumnIndexOrThrow("template"))

            // isRecall and delayedRecallMode are null here, and the question is treated as its own
            // original.
            val ndd = NextQuestionData(pQuestionId, nextTemplate, null, null,pQuestionId)
            questionList.add(ndd)
        }
        return questionList

    }


    override fun getNextQuestionDataTreatmentCategory(
        pPatientId: Int,
        pQuestionId: Int,
        pOriginalQuestionId: Int
    ): ArrayList<NextQuestionData> {
        // Unlike the immediate-recall lookup, a linked question counts as answered only when a
        // result is dated today. The list holds at most one entry, the first by questionLink
        // sortOrder.
        var rawQuery =
            "SELECT q.questionID AS nextQuestionID, case when q.isRecall = 2 then 'delayedRecall' else s.template END as nextTemplate,q.isRecall,q.subCategoryID FROM questionLink ql LEFT JOIN questionResult qr ON ql.questionID = qr.questionID AND qr.patientID = ${pPatientId} AND qr.testDate = strftime('%m/%d/%Y','now','localtime') INNER JOIN question q ON ql.questionID = q.questionID LEFT JOIN initialAssessment ia ON q.questionID = ia.questionID INNER JOIN refSubCategory s ON q.subCategoryID = s.subCategoryID WHERE originalQuestionID = ${pOriginalQuestionId} AND qr.questionID IS NULL AND ql.questionID <> ${pQuestionId} AND ia.questionID IS NULL ORDER BY ql.sortOrder LIMIT 1"
        var selectedArgs = null
        var cursor = db_readAble.rawQuery(rawQuery, selectedArgs)
        var questionList = arrayListOf<NextQuestionData>()
        while (cursor.moveToNext()) {
            val nextQuestionId =
                cursor.getInt(cursor.getColumnIndexOrThrow("nextQuestionID"))
            val nextTemplate =
                cursor.getString(cursor.getColumnIndexOrThrow("nextTemplate"))
            val isRecall =
                cursor.getString(cursor.getColumnIndexOrThrow("isRecall"))
            // As in the immediate-recall lookup, delayedRecallMode is null and the original id is
            // carried forward.
            val ndd = NextQuestionData(nextQuestionId, nextTemplate, isRecall, null,pOriginalQuestionId)
            questionList.add(ndd)
        }
        return questionList
    }

    /**
     * Returns the display label, the question text and the subcategory of one question. All three
     * are null when the id matches nothing, because the default object is returned untouched.
     */
    override fun getSelectedQuestionData(pQuestionId: Int): CurrentQuestionData {

        // The label joins category and subcategory with " - " and appends " - Immediate" for
        // isRecall 1 or " - Delayed" for isRecall 2; any other value appends nothing.
        var rawQuery =
            "SELECT q.questionText,s.subCategoryID, c.category || ' - ' || s.subCategory || case isRecall when 1 then ' - Immediate' when 2 then ' - Delayed' else '' END as questionLabel FROM question q inner join refSubCategory s on q.subCategoryID = s.subCategoryID inner join refCategory c on c.categoryID = s.categoryID WHERE q.questionID=${pQuestionId}"
        var selectedArgs = null
        var cursor = db_readAble.rawQuery(rawQuery, selectedArgs)

        var cqd = CurrentQuestionData(null, null, null)
        while (cursor.moveToNext()) {
            // When the stored show-question-id preference is 1, the id is appended. For example,
            // question 42 with isRecall 1 gets "<category> - <subcategory> - Immediate - 42".
            val questionLabel = cursor.getString(
                cursor.getColumnIndexOrThrow("questionLabel")
            ) + if (PrefUtils.getInt(CommonKeys.KEY_SHOW_QUESTION_ID) == 1) " - ${pQuestionId}" else ""
            val questionText =
                cursor.getString(cursor.getColumnIndexOrThrow("questionText"))

            var subCategoryId: Int? = null

            // getColumnIndex returns -1 for a column absent from the result, and subCategoryId
            // then stays null.
            if (cursor.getColumnIndex("subCategoryID") != -1){
                subCategoryId =
                    cursor.getInt(cursor.getColumnIndexOrThrow("subCategoryID"))
            }

            cqd = CurrentQuestionData(questionLabel, questionText,subCategoryId)
            Log.d("Question", questionLabel)
        }
        return cqd
    }

    /**
     * Returns a question's instructions, delayed-recall instruction and a label without the recall
     * suffix. All are null when the id is unknown.
     */
    override fun getSelectedQuestionsInstructions(pQuestionId: Int): QuestionInstructions {

        // SQLite treats == the same as =, so this is an ordinary equality filter.
        var rawQuery =
            "SELECT q.instructions,q.delayedRecallInstruction, c.category || ' - ' || s.subCategory as questionLabel FROM question q inner join refSubCategory s on q.subCategoryID = s.subCategoryID inner join refCategory c on c.categoryID = s.categoryID WHERE questionID==${pQuestionId}"
        var selectedArgs = null
        var cursor = db_readAble.rawQuery(rawQuery, selectedArgs)

        var qInstructions = QuestionInstructions(null, null, null)
        while (cursor.moveToNext()) {
            val questionLabel =
                cursor.getString(cursor.getColumnIndexOrThrow("questionLabel"))
            val questionText =
                cursor.getString(cursor.getColumnIndexOrThrow("instructions"))
            val delayedRecallInstruction =
                cursor.getString(cursor.getColumnIndexOrThrow("delayedRecallInstruction"))

            qInstructions = QuestionInstructions(
                questionLabel,
                questionText,
                delayedRecallInstruction
            )
            Log.d("Question", questionLabel)
        }
        return qInstructions
    }

    /**
     * Returns a question's label, answer text and isRecall value. The INNER JOIN to questionAnswer
     * means a question without an answer row yields the all-null default.
     */
    override fun getSelectedQuestionAnswerData(pQuestionId: Int): AnswersData {

        var rawQuery =
            "SELECT a.questionAnswer, c.category || ' - ' || s.subCategory as questionLabel, case when ifnull(ia.questionID,0) = 0 then 0 else 1 END as isInitialAssesment,q.isRecall FROM question q INNER join questionAnswer a on q.questionID = a.questionID inner join refSubCategory s on q.subCategoryID = s.subCategoryID inner join refCategory c on c.categoryID = s.categoryID LEFT JOIN initialAssessment ia on ia.questioniD = q.questionID WHERE q.questionID=${pQuestionId}"
        var selectedArgs = null
        var cursor = db_readAble.rawQuery(rawQuery, selectedArgs)

        var qAnswer = AnswersData(null, null, null)
        // A question with several answer rows produces one row per answer, and each pass
        // overwrites qAnswer, so only the last answer read is returned.
        while (cursor.moveToNext()) {
            val questionLabel =
                cursor.getString(cursor.getColumnIndexOrThrow("questionLabel"))
            val answer =
                cursor.getString(cursor.getColumnIndexOrThrow("questionAnswer"))
            val isRecall =
                cursor.getInt(cursor.getColumnIndexOrThrow("isRecall"))
            qAnswer = AnswersData(questionLabel, answer, isRecall)
            Log.d("Answers", questionLabel)
            Log.d("Answers", answer)
            Log.d("Answers", isRecall.toString())
        }
        return qAnswer
    }

    /**
     * Records one answer with inSync = 0. testDate is stored exactly as given, so callers must
     * pass MM/dd/yyyy for the date-based queries here to find it.
     */
    override fun insertQuestionsResults(pPatientTestDataModel: PatientTestDataModel) {
        val content = ContentValues()
        content.put("patientID", pPatientTestDataModel.patientId)
        content.put("questionID", pPatientTestDataModel.questionId)
        content.put("testDate", pPatientTestDataModel.testDate)
        content.put("answerCorrect", pPatientTestDataModel.answerCorrect)
        content.put("isInitialAssesment", pPatientTestDataModel.isInitialAssesment)
        content.put("isPostAssessment", pPatientTestDataModel.isPostAssesment)
        content.put("IStamp", pPatientTestDataModel.isTamp)
        content.put("delayedRecall", pPatientTestDataModel.delayedReCall)
        content.put("inSync", 0)

        // CONFLICT_REPLACE lets a result that clashes with a table constraint replace the stored
        // one rather than fail.
        var insertedRow = db_writeAble.insertWithOnConflict(
            "questionResult", null, content,
            SQLiteDatabase.CONFLICT_REPLACE
        )
        Log.d("Test data Inserted", "${insertedRow}")
    }

    /**
     * Summarises a patient's subcategory 10 results per test day as total asked, total correct and
     * percent correct, newest first.
     */
    override fun getOrientation(pPatientId: Int): ArrayList<Orientation> {
        // testDate is MM/dd/yyyy, so sorting by the year slice first and then by the whole string
        // orders days within a year by month and day.
        var rawQuery =
            "SELECT qr.testDate,count(1) as totalQuestions,sum(answerCorrect) as correctAnswers FROM question q INNER JOIN questionResult qr ON q.questionID = qr.questionID AND qr.patientID =${pPatientId} WHERE q.subCategoryID = 10 GROUP BY qr.testDate ORDER BY substr(qr.testDate,7,4) DESC,qr.testDate DESC;"
        var selectedArgs = null
        var cursor = db_readAble.rawQuery(rawQuery, selectedArgs)

        var orientationList = arrayListOf<Orientation>()
        while (cursor.moveToNext()) {
            val testDate =
                cursor.getString(cursor.getColumnIndexOrThrow("testDate"))
            val totalQuestions =
                cursor.getInt(cursor.getColumnIndexOrThrow("totalQuestions"))
            val correctAnswers =
                cursor.getInt(cursor.getColumnIndexOrThrow("correctAnswers"))

            // The percent is correctAnswers / totalQuestions * 100 as a string; 4 of 5 gives
            // "80.0". A group always has at least one row, so totalQuestions is never 0.
            val orientation = Orientation(
                null,
                null,
                testDate,
                totalQuestions,
                correctAnswers,
                ((correctAnswers.toDouble() / totalQuestions.toDouble()) * 100).toString()
            )
            orientationList.add(orientation)
        }
        return orientationList
    }

    /**
     * Lists the question ids and texts of subcategory 10 in their sortOrder. Result-related fields
     * are left null.
     */
    override fun getOrientationQuestionData(): ArrayList<Orientation> {
        var rawQuery =
            "select questionID, questionText from question q where q.subCategoryID = 10 order by q.sortOrder ASC"
        var selectedArgs = null
        var cursor = db_readAble.rawQuery(rawQuery, selectedArgs)

        var orientationList = arrayListOf<Orientation>()
        while (cursor.moveToNext()) {
            val questionId =
                cursor.getInt(cursor.getColumnIndexOrThrow("questionID"))
            val questionText =
                cursor.getString(cursor.getColumnIndexOrThrow("questionText"))


            val orientation = Orientation(
                questionId,
                questionText,
                null,
                null,
                null,
                null
            )
            orientationList.add(orientation)
        }
        return orientationList
    }

    /**
     * Adds a question to the patient's delayed-recall set. That set feeds round 2 of
     * getNextQuestionDataInitialAssesments and the list from getDelayedRecall. No inSync flag is
     * written, so these rows are never exported.
     */
    override fun insertDelayedRecall(pPatientId: Int, pQuestionId: Int) {
        val content = ContentValues()
        content.put("patientID", pPatientId)
        content.put("questionID", pQuestionId)

        var insertedRow = db_writeAble.insertWithOnConflict(
            "delayedRecall", null, content,
            SQLiteDatabase.CONFLICT_REPLACE
        )
        Log.d("Delayed Recall Inserted", "${insertedRow}")
    }

    /**
     * Both ids are matched with LIKE on their text without wildcards, which selects only the exact
     * pair.
     */
    override fun deleteDelayedRecall(pPatientId: Int, pQuestionId: Int) {
        var selection = "patientID LIKE ? AND questionID LIKE ? "
        var selectionArgs = arrayOf("${pPatientId}", "${pQuestionId}")

        var rowDeleted = db_writeAble.delete(
            "delayedRecall",
            selection,
            selectionArgs
        )

        Log.d("Delayed Recall Deleted", "${rowDeleted}")
    }

    /**
     * Lists every question in category 1 except subcategory 10, grouped by subcategory order and
     * level name. The random() column shuffles questions within a group on each call.
     */
    override fun getImmediateRecallTherapy(): ArrayList<TherapyDataModel> {

        var rawQuery =
            "SELECT rl.levelID,rl.levelName,rsc.subCategory,rsc.template,q.questionID,random() AS sortOrder1 FROM refSubCategory rsc INNER JOIN question q ON rsc.subCategoryID = q.subCategoryID  INNER JOIN refLevel rl ON rl.levelID = q.levelID WHERE rsc.categoryID = 1 AND rsc.subCategoryID <> 10 ORDER BY rsc.sortOrder,rl.levelName,sortOrder1"
        var selectedArgs = null
        var cursor = db_readAble.rawQuery(rawQuery, selectedArgs)

        var treatmentList = arrayListOf<TherapyDataModel>()
        while (cursor.moveToNext()) {
            val questionId = cursor.getInt(cursor.getColumnIndexOrThrow("questionID"))
            val nextTemplate = cursor.getString(cursor.getColumnIndexOrThrow("template"))
            val category = cursor.getString(cursor.getColumnIndexOrThrow("subCategory"))
            val levelName = cursor.getString(cursor.getColumnIndexOrThrow("levelName"))
            val levelId = cursor.getInt(cursor.getColumnIndexOrThrow("levelID"))
            // The random sort key is read as a string and kept in the model.
            val sortOrder = cursor.getString(cursor.getColumnIndexOrThrow("sortOrder1"))

            val tdm = TherapyDataModel(
                levelId,
                levelName,
                category,
                nextTemplate,
                questionId,
                sortOrder,
                null,
                null,
                null
            )
            treatmentList.add(tdm)
        }
        return treatmentList

    }

    /**
     * Returns the categories offered as treatment choices, leaving out ids 1, 8 and 9, in their
     * sortOrder.
     */
    override fun getTreatmentCategoriesTherapy(): ArrayList<TherapyDataModel> {

        var rawQuery =
            "SELECT categoryID,category FROM refCategory WHERE categoryID NOT IN (1,8,9) ORDER BY sortOrder"
        var selectedArgs = null
        var cursor = db_readAble.rawQuery(rawQuery, selectedArgs)

        var therapyList = arrayListOf<TherapyDataModel>()
        while (cursor.moveToNext()) {
            val categoryId = cursor.getInt(cursor.getColumnIndexOrThrow("categoryID"))
            val category = cursor.getString(cursor.getColumnIndexOrThrow("category"))

            val tdm = TherapyDataModel(
                null,
                null,
                null,
                null,
                null,
                null,
                category,
                categoryId,
                null
            )
            therapyList.add(tdm)
        }
        return therapyList
    }

    /**
     * Lists a category's questions that are not part of the initial assessment, with level and
     * subcategory. The questions are ordered by category, subcategory and level, then grouped by
     * original question, then shuffled within that.
     */
    override fun getTreatmentGames(categoryID: Int): ArrayList<TherapyDataModel> {
        // The LEFT JOIN to questionLink keeps unlinked questions with a NULL originalQuestionID. A
        // question linked under more than one original appears once per link.
        var rawQuery =
            "SELECT rl.levelID,rl.levelName,rsc.subCategory,q.questionID,rsc.template,c.category,random() AS sortOrder1,ql.originalQuestionID FROM refSubCategory rsc INNER JOIN refCategory c ON c.categoryID = rsc.categoryID INNER JOIN question q ON rsc.subCategoryID = q.subCategoryID INNER JOIN refLevel rl ON rl.levelID = q.levelID LEFT JOIN questionLink ql ON q.questionID = ql.questionID LEFT JOIN initialAssessment ia ON q.questionID = ia.questionID WHERE rsc.categoryID=${categoryID} AND ia.questionid IS NULL ORDER BY c.sortOrder,rsc.sortOrder,rl.levelName,ql.originalQuestionID,sortOrder1"
        var selectedArgs = null
        var cursor = db_readAble.rawQuery(rawQuery, selectedArgs)

        var therapyList = arrayListOf<TherapyDataModel>()
        while (cursor.moveToNext()) {
            val questionId = cursor.getInt(cursor.getColumnIndexOrThrow("questionID"))
            val template = cursor.getString(cursor.getColumnIndexOrThrow("template"))
            val sCategory = cursor.getString(cursor.getColumnIndexOrThrow("subCategory"))
            val levelName = cursor.getString(cursor.getColumnIndexOrThrow("levelName"))
            val levelId = cursor.getInt(cursor.getColumnIndexOrThrow("levelID"))
            val sortOrder = cursor.getString(cursor.getColumnIndexOrThrow("sortOrder1"))
            val originalQuestionId = cursor.getInt(cursor.getColumnIndexOrThrow("originalQuestionID"))

            val tdm = TherapyDataModel(
                levelId,
                levelName,
                sCategory,
                template,
                questionId,
                sortOrder,
                null,
                null,
                originalQuestionId
            )
            therapyList.add(tdm)
        }
        return therapyList
    }

    /**
     * Returns the stored start times for the patient's recall timer as written by
     * insertTherapyRecallTimer. The list is empty after deleteTherapyRecallTimer.
     */
    override fun getTimerTherapy(pPatientId: Int): ArrayList<String> {

        var timerList = arrayListOf<String>()
        var selection = "patientID = ?"
        var selectionArgs = arrayOf("${pPatientId}")
        var sortOrder = null

        var cursor =
            db_readAble.query(
                "recallTimer",
                null,
                selection,
                selectionArgs,
                null,
                null,
                sortOrder
            )
        while (cursor.moveToNext()) {
            val startTime = cursor.getString(cursor.getColumnIndexOrThrow("startTime"))
            timerList.add(startTime)
        }
        return timerList
    }

    /**
     * Reports whether any patient row has this id.
     */
    override fun isPatientExist(pPatientId: Int): Boolean {

        var selection = "patientID = ?"
        var selectionArgs = arrayOf("${pPatientId}")
        var sortOrder = null

        var cursor =
            db_readAble.query(
                "patient",
                null,
                selection,
                selectionArgs,
                null,
                null,
                sortOrder
            )

        // use closes the cursor after reading count, whether or not counting throws.
        if (cursor.use { it.count > 0 }) {
            return true
        } else {
            return false
        }
    }

    /**
     * Returns the subcategory 10 answers given on the patient's first initial-assessment day.
     */
    override fun getIAReportOrientation(pPatientId: Int): ArrayList<Orientation> {
        // substr(testDate,7,4)||substr(testDate,1,5) turns MM/dd/yyyy into yyyyMM/dd, so the
        // string MIN is the earliest day. The outer filter then takes that patient's subcategory
        // 10 results on that day without checking isInitialAssesment again.
        var rawQuery =
            "SELECT r.testDate,r.answerCorrect,q.questionText FROM questionResult r INNER JOIN question q ON r.questionID = q.questionID AND q.subCategoryID = 10 WHERE r.patientID = ${pPatientId} AND substr(r.testDate,7,4)||substr(r.testDate,1,5) = (SELECT MIN(substr(r.testDate,7,4)||substr(r.testDate,1,5)) FROM questionResult r WHERE r.isInitialAssesment = 1 AND r.patientID = ${pPatientId})"
        var selectedArgs = null
        var cursor = db_readAble.rawQuery(rawQuery, selectedArgs)

        var orientationList = arrayListOf<Orientation>()
        while (cursor.moveToNext()) {
            val testDate =
                cursor.getString(cursor.getColumnIndexOrThrow("testDate"))
            // testDate holds only a date, so the time in the "MM-dd-yyyy HH:mm:ss" output comes
            // entirely from how Utilities.getDateTime fills in a missing time.
            val dateTime = Utilities.getDateTime(testDate,"MM/dd/yyyy","MM-dd-yyyy HH:mm:ss")
            val questionText =
                cursor.getString(cursor.getColumnIndexOrThrow("questionText"))
            val answer =
                cursor.getInt(cursor.getColumnIndexOrThrow("answerCorrect"))

            val orientation = Orientation(
                null,
                questionText,
                dateTime,
                null,
                answer,
                null
            )
            orientationList.add(orientation)
        }

        return orientationList
    }

    override fun getIAPatientHealthData(pPatientId: Int): ArrayList<PatientHealthDataModel> {

        // progressDate is "MMMM, dd yyyy HH:mm:ss": its day is compared as yyyy, 100 + month, dd
        val day = "substr(d.progressDate,instr(d.progressDate,',')+5,4)||((instr('JanFebMarAprMayJunJulAugSepOctNovDec',substr(d.progressDate,1,3))+2)/3+100)||substr(d.progressDate,instr(d.progressDate,',')+2,2)"
        // Keeps only rows on the earliest day. For a value starting "March, 05", the comma is at
        // 6, so the day is read from 8 and the year from 11. "Mar" is found at 7 in the month
        // list, and (7 + 2) / 3 = 3 plus 100 gives 103, so the month always sorts as three digits.
        var rawQuery =
            "SELECT d.progressDate,d.stepsTaken,d.exerciseTime,d.sleepTime,d.sleepArousal,d.systolic,d.diastolic,d.heartRate FROM healthData d WHERE d.patientID = ${pPatientId} AND ${day} = (SELECT MIN(${day}) FROM healthData d WHERE d.patientID = ${pPatientId})"
        val cursor =
            db_readAble.rawQuery(rawQuery, null)
        var list = arrayListOf<PatientHealthDataModel>()
        while (cursor.moveToNext()) {
            var diastolic =
                cursor.getString(cursor.getColumnIndexOrThrow("diastolic"))
            var exerciseTime =
                cursor.getString(cursor.getColumnIndexOrThrow("exerciseTime"))
            var heartRate =
                cursor.getString(cursor.getColumnIndexOrThrow("heartRate"))
            var progressDate =
                cursor.getString(cursor.getColumnIndexOrThrow("progressDate"))
            var sleepArousal =
                cursor.getString(cursor.getColumnIndexOrThrow("sleepArousal"))
            var sleepTime =
                cursor.getString(cursor.getColumnIndexOrThrow("sleepTime"))
            var stepsTaken =
                cursor.getString(cursor.getColumnIndexOrThrow("stepsTaken"))
            var systolic =
                cursor.getString(cursor.getColumnIndexOrThrow("systolic"))

            // Hearing and vision statuses are not selected for this report, so both are null, and
            // the patient id comes from the argument.
            var phdm = PatientHealthDataModel(
                diastolic,
                exerciseTime,
                null,
                heartRate,
                pPatientId,
                progressDate,
                sleepArousal,
                sleepTime,
                stepsTaken,
                systolic,
                null,
                "",
                ""
            )

            list.add(phdm)
        }
        return list
    }

    /**
     * Returns, for each initial-assessment day and result category, the fraction of answers marked
     * correct, for every category except subcategory 10.
     */
    override fun getPatientProgress(pPatientId: Int): ArrayList<PatientProgressModel> {

        // Results flagged delayedRecall become 'Delayed Recall' with sort key 1.5, and recall
        // questions become 'Immediate Recall' with key 1. Everything else takes its category name
        // and sortOrder. SUM(answerCorrect * 1.00) / COUNT(1) gives 3 of 4 correct as 0.75.
        var rawQuery =
            "SELECT q.testDate,q.category,SUM(q.answerCorrect*1.00)/COUNT(1)*1.00 AS results FROM (SELECT r.testDate,r.answerCorrect,CASE WHEN r.delayedRecall = 1 THEN 'Delayed Recall' WHEN q.isRecall = 1 THEN 'Immediate Recall' ELSE c.category END AS category ,CASE WHEN r.delayedRecall = 1 THEN 1.5 WHEN q.isRecall = 1 THEN 1 ELSE c.sortOrder END AS sortOrder FROM questionResult r INNER JOIN question q ON r.questionID = q.questionID AND q.subCategoryID <> 10 INNER JOIN refSubCategory sc ON q.subCategoryID = sc.subCategoryID INNER JOIN refCategory c ON sc.categoryID = c.categoryID WHERE r.patientID = ${pPatientId} AND r.isInitialAssesment = 1 ) q GROUP BY q.testDate,q.category,q.sortOrder ORDER BY q.sortOrder"
        val cursor =
            db_readAble.rawQuery(rawQuery, null)
        var list = arrayListOf<PatientProgressModel>()
        while (cursor.moveToNext()) {
            val testDate =
                cursor.getString(cursor.getColumnIndexOrThrow("testDate"))
            val dateTime = Utilities.getDateTime(testDate,"MM/dd/yyyy","MMMM dd,yyyy")
            val category =
                cursor.getString(cursor.getColumnIndexOrThrow("category"))
            // The fraction is read as text, and testDate is reformatted to "MMMM dd,yyyy" for
            // display.
            val results =
                cursor.getString(cursor.getColumnIndexOrThrow("results"))

            val patientProgress = PatientProgressModel(dateTime, category, results)
            list.add(patientProgress)
        }
        return list

    }

    /**
     * Returns every treatment note of the patient with testDate as stored, in SQLite's natural row
     * order.
     */
    override fun getTherapyNotes(pPatientId: Int): ArrayList<SetPatientTreatmentSummaryNote> {
        var rawQuery =
            "SELECT testDate, summaryNote FROM patientTreatmentSummary WHERE patientID =${pPatientId}"
        val cursor =
            db_readAble.rawQuery(rawQuery, null)
        var list = arrayListOf<SetPatientTreatmentSummaryNote>()
        while (cursor.moveToNext()) {
            val testDate =
                cursor.getString(cursor.getColumnIndexOrThrow("testDate"))
            var note =
                cursor.getString(cursor.getColumnIndexOrThrow("summaryNote"))

            var therapyNote = SetPatientTreatmentSummaryNote(pPatientId, testDate, note)
            list.add(therapyNote)
        }
        return list
    }

    override fun getTreatmentCount(pPatientId: Int): Int {

        // Counts distinct earlier treatment days, meaning results that are neither initial nor
        // post assessment, and adds 1. So 3 earlier days make today session 4. Today is excluded
        // by comparing with strftime('%m/%d/%Y', 'now', 'localtime'), so today's rows are only left
        // out when dates are stored in that form.
        var rawQuery =
            "SELECT count(DISTINCT testDate) + 1 as currentSession ,testDate,STRFTIME('%d/%m/%Y', 'now') from questionResult where patientID = ${pPatientId} and isInitialAssesment = 0 and isPostAssessment = 0 and testDate <> STRFTIME('%m/%d/%Y', 'now', 'localtime')"
        val cursor =
            db_readAble.rawQuery(rawQuery, null)
        // An aggregate without GROUP BY always returns one row, so this 1 is only a fallback; with
        // no earlier treatment days the query itself gives 0 + 1 = 1.
        var currentSession = 1
        while (cursor.moveToNext()) {
            currentSession =
                cursor.getInt(cursor.getColumnIndexOrThrow("currentSession"))
        }
        return currentSession

    }

    /**
     * Loads the screening scores for one patient and episode. It returns an all-null model when
     * none is stored, and the last row read when several are.
     */
    override fun getComprehensiveData(pPatientId: Int, pEpisodeId: Int): ComprehensiveDataModel {

        var rawQuery =
            "SELECT s.patientID,s.episodeID,s.preMoCA,s.dischargeMoCA,s.prePHQ9,s.dischargePHQ9,s.preGAD7,s.dischargeGAD7,s.preEpworth,s.dischargeEpworth FROM comprehensiveScreening s WHERE s.patientID = ${pPatientId} AND s.episodeID = ${pEpisodeId} "
        val cursor =
            db_readAble.rawQuery(rawQuery, null)
        var comprehensiveData = ComprehensiveDataModel(
            null, null, null, null, null, null, null,
            null, null, null, null,null
        )

        while (cursor.moveToNext()) {
            val patientID =
                cursor.getInt(cursor.getColumnIndexOrThrow("patientID"))
            val episodeID =
                cursor.getInt(cursor.getColumnIndexOrThrow("episodeID"))

            // A NULL score stays null rather than becoming 0, so an unrecorded score can be told
            // apart from a score of zero.
            var preMoCA = if (cursor.isNull(cursor.getColumnIndex("preMoCA"))) null else cursor.getInt(cursor.getColumnIndexOrThrow("preMoCA"))
            var dischargeMoCA = if (cursor.isNull(cursor.getColumnIndex("dischargeMoCA"))) null else cursor.getInt(cursor.getColumnIndexOrThrow("dischargeMoCA"))
            var prePHQ9 = if (cursor.isNull(cursor.getColumnIndex("prePHQ9"))) null else cursor.getInt(cursor.getColumnIndexOrThrow("prePHQ9"))
            var dischargePHQ9 = if (cursor.isNull(cursor.getColumnIndex("dischargePHQ9"))) null else cursor.getInt(cursor.getColumnIndexOrThrow("dischargePHQ9"))
            var preGAD7 = if (cursor.isNull(cursor.getColumnIndex("preGAD7"))) null else cursor.getInt(cursor.getColumnIndexOrThrow("preGAD7"))
            var dischargeGAD7 = if (cursor.isNull(cursor.getColumnIndex("dischargeGAD7"))) null else cursor.getInt(cursor.getColumnIndexOrThrow("dischargeGAD7"))
            var preEpworth = if (cursor.isNull(cursor.getColumnIndex("preEpworth"))) null else cursor.getInt(cursor.getColumnIndexOrThrow("preEpworth"))
            var dischargeEpworth = if (cursor.isNull(cursor.getColumnIndex("dischargeEpworth"))) null else cursor.getInt(cursor.getColumnIndexOrThrow("dischargeEpworth"))

            // The two trailing nulls are model fields not stored in comprehensiveScreening.
            comprehensiveData = ComprehensiveDataModel(
                dischargeEpworth,
                dischargeGAD7,
                dischargeMoCA,
                dischargePHQ9,
                episodeID,patientID,
                preEpworth,
                preGAD7,
                preMoCA,
                prePHQ9,null,null
            )
        }
        return comprehensiveData

    }

    /**
     * Saves screening scores for one episode and queues them with inSync = 0.
     */
    override fun insertComprehensiveData(comprehensiveDataModel: ComprehensiveDataModel) {

        // Deleting the existing patient and episode row first keeps at most one row per pair,
        // whatever the table's own constraints. When either id is null, nothing is deleted and a
        // new row is added.
        if (comprehensiveDataModel.episodeID != null && comprehensiveDataModel.patientID != null)
            deleteComprehensiveData(comprehensiveDataModel.patientID!!, comprehensiveDataModel.episodeID!!)

        val content = ContentValues()
        content.put("patientID", comprehensiveDataModel.patientID)
        content.put("episodeID", comprehensiveDataModel.episodeID)
        // putNull stores SQL NULL for a missing score. getComprehensiveData and getNotSyncedData
        // both check for NULL and turn it into null and "" respectively.
        if (comprehensiveDataModel.preMoCA == null)
            content.putNull("preMoCA")
        else
            content.put("preMoCA", comprehensiveDataModel.preMoCA)

        if (comprehensiveDataModel.dischargeMoCA == null)
            content.putNull("dischargeMoCA")
        else
            content.put("dischargeMoCA", comprehensiveDataModel.dischargeMoCA)

        if (comprehensiveDataModel.prePHQ9 == null)
            content.putNull("prePHQ9")
        else
            content.put("prePHQ9", comprehensiveDataModel.prePHQ9)

        if (comprehensiveDataModel.dischargePHQ9 == null)
            content.putNull("dischargePHQ9")
        else
            content.put("dischargePHQ9", comprehensiveDataModel.dischargePHQ9)

        if (comprehensiveDataModel.preGAD7 == null)
            content.putNull("preGAD7")
        else
            content.put("preGAD7", comprehensiveDataModel.preGAD7)

        if (comprehensiveDataModel.dischargeGAD7 == null)
            content.putNull("dischargeGAD7")
        else
            content.put("dischargeGAD7", comprehensiveDataModel.dischargeGAD7)

        if (comprehensiveDataModel.preEpworth == null)
            content.putNull("preEpworth")
        else
            content.put("preEpworth", comprehensiveDataModel.preEpworth)

        if (comprehensiveDataModel.dischargeEpworth == null)
            content.putNull("dischargeEpworth")
        else
            content.put("dischargeEpworth", comprehensiveDataModel.dischargeEpworth)

        content.put("inSync", 0)

        var insertedRow = db_writeAble.insertWithOnConflict(
            "comprehensiveScreening", null, content,
            SQLiteDatabase.CONFLICT_REPLACE
        )
        Log.d("Comprehensive inserted", "${insertedRow}")
    }

    /**
     * Same replace-then-insert as the single-record form for each entry, but rows are marked
     * inSync = 1 so they are not sent back by getNotSyncedData.
     */
    override fun insertComprehensiveData(comprehensiveDataList: List<ComprehensiveDataModel>) {

        for (comprehensiveDataModel in comprehensiveDataList){

            if (comprehensiveDataModel.episodeID != null && comprehensiveDataModel.patientID != null)
                deleteComprehensiveData(comprehensiveDataModel.patientID!!, comprehensiveDataModel.episodeID!!)

            val content = ContentValues()
            content.put("patientID", comprehensiveDataModel.patientID)
            content.put("episodeID", comprehensiveDataModel.episodeID)
            if (comprehensiveDataModel.preMoCA == null)
                content.putNull("preMoCA")
            else
                content.put("preMoCA", comprehensiveDataModel.preMoCA)

            if (comprehensiveDataModel.dischargeMoCA == null)
                content.putNull("dischargeMoCA")
            else
                content.put("dischargeMoCA", comprehensiveDataModel.dischargeMoCA)

            if (comprehensiveDataModel.prePHQ9 == null)
                content.putNull("prePHQ9")
            else
                content.put("prePHQ9", comprehensiveDataModel.prePHQ9)

            if (comprehensiveDataModel.dischargePHQ9 == null)
                content.putNull("dischargePHQ9")
            else
                content.put("dischargePHQ9", comprehensiveDataModel.dischargePHQ9)

            if (comprehensiveDataModel.preGAD7 == null)
                content.putNull("preGAD7")
            else
                content.put("preGAD7", comprehensiveDataModel.preGAD7)

            if (comprehensiveDataModel.dischargeGAD7 == null)
                content.putNull("dischargeGAD7")
            else
                content.put("dischargeGAD7", comprehensiveDataModel.dischargeGAD7)

            if (comprehensiveDataModel.preEpworth == null)
                content.putNull("preEpworth")
            else
                content.put("preEpworth", comprehensiveDataModel.preEpworth)

            if (comprehensiveDataModel.dischargeEpworth == null)
                content.putNull("dischargeEpworth")
            else
                content.put("dischargeEpworth", comprehensiveDataModel.dischargeEpworth)

            content.put("inSync", 1)

            var insertedRow = db_writeAble.insertWithOnConflict(
                "comprehensiveScreening", null, content,
                SQLiteDatabase.CONFLICT_REPLACE
            )
            Log.d("Delayed Recall Inserted", "${insertedRow}")

        }

    }

    // Returns true when no non-orientation result has been recorded for today
    override fun ifTherapyDoneToday(pPatientId: Int): Boolean {
        // Any single result dated today outside subcategory 10 is enough, and then the method
        // returns false. The date match is on the stored MM/dd/yyyy text.
        var rawQuery =
            "SELECT 1 FROM questionResult r INNER JOIN question q ON q.questionID = r.questionID WHERE r.testDate = strftime('%m/%d/%Y','now','localtime') AND patientID = ${pPatientId} and q.subCategoryID NOT IN (10)"
        val cursor =
            db_readAble.rawQuery(rawQuery, null)
        var data = false
        while (cursor.moveToNext()) {
            data = true
        }
        return !data
    }

    /**
     * Removes the stored screening row for one patient and episode. insertComprehensiveData calls
     * it before each insert.
     */
    private fun deleteComprehensiveData(
        pPatientId: Int,
        episodeId: Int
    ) {
        var selection = "patientID = ? AND episodeID = ? "
        var selectionArgs = arrayOf("${pPatientId}", episodeId.toString())

        var rowDeleted = db_writeAble.delete(
            "comprehensiveScreening",
            selection,
            selectionArgs
        )

        Log.d("Results deleted", "${rowDeleted}")
    }

    /**
     * Removes every row of the results table for one patient and returns nothing; the count
     * deleted is only logged.
     */
    fun deleteResults(
        pPatientId: Int
    ) {
        var selection = "patientID = ?"
        var selectionArgs = arrayOf("${pPatientId}")

        var rowDeleted = db_writeAble.delete(
            "results",
            selection,
            selectionArgs
        )

        Log.d("Results deleted", "${rowDeleted}")
    }

    private fun insertResults(
        pPatientId: Int
    ) {
        var rawQuery =
            "INSERT INTO results (patientID, category, testDate, results,sortOrder) " +
                    "SELECT r.patientID, c.category,r.testDate,SUM(r.answerCorrect)/COUNT(1) AS results,c.sortOrder " +
                    "FROM refCategory c " +
                    "INNER JOIN refSubCategory sc ON c.categoryID = sc.categoryID AND sc.subCategoryID NOT IN (10) " +
                    "INNER JOIN question q ON sc.subCategoryID = q.subCategoryID " +
                    "LEFT JOIN questionResult r ON q.questionID = r.questionID AND r.patientID = ${pPatientId} AND r.isInitialAssesment = 1 " +
                    "WHERE r.testDate IS NOT NULL GROUP BY c.category,r.testDate,c.sortOrder " +
                    "UNION " +
                    "SELECT r.patientID, 'Numerical' AS category,r.testDate,SUM(r.answerCorrect)/COUNT(1) AS results,0 AS sortorder " +
                    "FROM refCategory c " +
                    "INNER JOIN refSubCategory sc ON c.categoryID = sc.categoryID AND sc.isNumerical = 1 AND sc.subCategoryID NOT IN (10) " +
                    "INNER JOIN question q ON sc.subCategoryID = q.subCategoryID " +
                    "LEFT JOIN questionResult r ON q.questionID = r.questionID AND r.patientID = ${pPatientId} AND r.isInitialAssesment = 1 " +
                    "WHERE r.testDate IS NOT NULL GROUP BY r.testDate; " +
                    "UNION " +
                    "SELECT r.patientID, 'Recall' AS category,r.testDate,SUM(r.answerCorrect)/COUNT(1) AS results,0 AS sortorder " +
                    "FROM refCategory c " +
                    "INNER JOIN refSubCategory sc ON c.categoryID = sc.categoryID AND sc.isNumerical = 1 AND sc.subCategoryID NOT IN (10) " +
                    "INNER JOIN question q ON sc.subCategoryID = q.subCategoryID " +
                    "LEFT JOIN questionResult r ON q.questionID = r.questionID AND r.patientID = ${pPatientId} AND r.isInitialAssesment = 1 " +
                    "WHERE r.testDate IS NOT NULL AND q.isRecall = 1 GROUP BY r.testDate;"

         db_writeAble.execSQL(rawQuery)

        Log.d("Results deleted", "${Unit}")
    }


    /**
     * Returns every question in the patient's delayed-recall set, with isRecall = 2 questions
     * given the 'delayedRecall' template.
     */
    override fun getDelayedRecall(pPatientId: Int): ArrayList<NextQuestionData> {
        val rawQuery =
            "SELECT q.questionID AS nextQuestionID, case when q.isRecall = 2 then 'delayedRecall' else s.template END as nextTemplate,q.isRecall,q.subCategoryID FROM delayedRecall dr INNER JOIN question q ON dr.questionID = q.questionID INNER JOIN refSubCategory s ON s.subCategoryID = q.subCategoryID WHERE patientID =${pPatientId}"
        val selectedArgs = null
        val cursor = db_readAble.rawQuery(rawQuery, selectedArgs)
        val questionList = arrayListOf<NextQuestionData>()

        while (cursor.moveToNext()) {
            val nextQuestionId =
                cursor.getInt(cursor.getColumnIndexOrThrow("nextQuestionID"))
            val nextTemplate =
                cursor.getString(cursor.getColumnIndexOrThrow("nextTemplate"))
            val isRecall =
                cursor.getString(cursor.getColumnIndexOrThrow("isRecall"))


            // delayedRecallMode is "1" for each entry, and the original question id is null.
            val ndd = NextQuestionData(nextQuestionId, nextTemplate, isRecall, "1",null)


            questionList.add(ndd)
        }
        return questionList
    }

    /**
     * Records the current time from Utilities.getCurrentDate as a recall timer start.
     * CONFLICT_REPLACE lets a row that clashes with a table constraint replace the stored one.
     */
    override fun insertTherapyRecallTimer(
        pPatientId: Int
    ) {
        val content = ContentValues()
        val startTime = Utilities.getCurrentDate()
        Log.d("TherapyTime: ", "${startTime}")
        content.put("patientID", pPatientId)
        content.put("startTime", startTime)

        var insertedRow = db_writeAble.insertWithOnConflict(
            "recallTimer", null, content,
            SQLiteDatabase.CONFLICT_REPLACE
        )
        Log.d("Therapy Timer Inserted", "${insertedRow}")
    }

    /**
     * Clears all timer rows for the patient, so getTimerTherapy returns an empty list afterwards.
     */
    override fun deleteTherapyRecallTimer(
        pPatientId: Int
    ) {

        var selection = "patientID = ?"
        var selectionArgs = arrayOf("${pPatientId}")

        var rowsDeleted = db_writeAble.delete(
            "recallTimer",
            selection,
            selectionArgs
        )

        Log.d("Therapy Timer Deleted", "${rowsDeleted}")
    }

    /**
     * Empties the patient, family, health, legal and question-result tables for all patients.
     * Treatment notes, screening scores, delayed-recall entries, recall timers, user rows and
     * reference tables are left in place.
     */
    override fun deleteAllLocalData() {
        db_writeAble.delete(
            "patient",
            null, null
        )

        db_writeAble.delete(
            "immediateFamiliy",
            null, null
        )

        db_writeAble.delete(
            "healthData",
            null, null
        )

        db_writeAble.delete(
            "legalInfo",
            null, null
        )

        db_writeAble.delete(
            "questionResult",
            null, null
        )
    }

    override fun deleteAllPatients() {
        db_writeAble.delete(
            "patient",
            null, null
        )
    }

    override fun deleteHealthData() {
        db_writeAble.delete(
            "healthData",
            null, null
        )
    }

    override fun deleteLegalInfo() {
        db_writeAble.delete(
            "legalInfo",
            null, null
        )
    }

    override fun deleteFamilyData() {
        db_writeAble.delete(
            "immediateFamiliy",
            null, null
        )
    }

    override fun deleteTestData() {
        db_writeAble.delete(
            "questionResult",
            null, null
        )
    }

    /**
     * deleteAllLocalData does not touch patientTreatmentSummary or comprehensiveScreening, so
     * these two tables are cleared only through this method and deleteComprehensiveData.
     */
    override fun deletePatientTreatmentSummaryNote() {
        db_writeAble.delete(
            "patientTreatmentSummary",
            null, null
        )
    }

    override fun deleteComprehensiveData() {
        db_writeAble.delete(
            "comprehensiveScreening",
            null, null
        )
    }


    /**
     * Each handle comes from its own DataBaseHelper instance. Both are opened when
     * DataManagerLocal is first accessed and are not closed anywhere in this object, so every
     * method shares the same two connections for the life of the process.
     */
    private val db_writeAble = DataBaseHelper().writableDatabase
    private val db_readAble = DataBaseHelper().readableDatabase

}
