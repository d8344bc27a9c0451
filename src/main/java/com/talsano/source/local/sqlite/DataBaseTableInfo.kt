/*
 * Gathers the table and column names of the local SQLite database, one nested object per table, so
 * queries refer to constants rather than literal strings. Each value must match the bundled
 * database file exactly, because DataBaseHelper copies that file rather than creating tables from
 * these names. Tables link through repeated column names: patientID ties the patient data
 * together, and the reference tables share their ID columns with the rows that point at them.
 */
package com.talsano.source.local.sqlite

import android.provider.BaseColumns

object DataBaseTableInfo {

    /**
     * Every table object implements BaseColumns, the Android interface that supplies the _ID and
     * _COUNT column names.
     */
    object ImmediateFamily : BaseColumns {
        /**
         * The value is the exact table name in the database file, and queries depend on it
         * character for character.
         */
        const val TABLE_NAME = "immediateFamiliy"
        const val COLUMN_NAME_PERSON_NAME = "personName"
        const val COLUMN_PATIENT_ID = "patientID"
        /**
         * Same column name as in RelationShipReference, so rows join to the relationship label on
         * refRelationshipID.
         */
        const val COLUMN_NAME_RELATIONSHIP_ID = "refRelationshipID"
        /**
         * inSync recurs under one name in seven tables: this one, Patients, LegalInfo, HealthData,
         * TestData, ComprehensiveData and PatientTreatmentSummary.
         */
        const val COLUMN_IS_SYNC = "inSync"
    }

    object RelationShipReference : BaseColumns {
        /**
         * DataBaseHelper.isDbExist queries this table to test whether the opened database holds
         * the expected schema.
         */
        const val TABLE_NAME = "refRelationship"
        const val COLUMN_NAME_RELATIONSHIP_ID = "refRelationshipID"
        const val COLUMN_RELATION_SHIP = "relationship"
    }

    object VisionStatusRef : BaseColumns {
        const val TABLE_NAME = "refVisionStatus"
        /**
         * visionStatusID here and hearingStatusID below are the same column names HealthData uses
         * to point at these two reference tables.
         */
        const val COLUMN_VISION_STATUS_ID = "visionStatusID"
        const val COLUMN_VISION_STATUS = "visionStatus"
    }

    object HearingStatusRef : BaseColumns {
        const val TABLE_NAME = "refHearingStatus"
        const val COLUMN_HEARING_STATUS_ID = "hearingStatusID"
        const val COLUMN_HEARING_STATUS = "hearingStatus"
    }



    object Patients : BaseColumns {
        const val TABLE_NAME = "patient"
        const val COLUMN_PATIENT_ID = "patientID"
        const val COLUMN_PERSON_ID = "personID"
        const val COLUMN_MIDDLE_NAME = "middleName"
        const val COLUMN_NAME_FIRST_NAME = "firstName"
        const val COLUMN_NAME_LAST_NAME = "lastName"
        const val COLUMN_DOB = "DOB"
        const val COLUMN_AGE = "age"
        const val COLUMN_GENDER = "gender"
        const val COLUMN_ADDRESS = "address"
        const val COLUMN_CITY = "city"
        /**
         * Constant names and column values differ in places, as here; the SQL uses the value,
         * stateProvince.
         */
        const val COLUMN_STATEPROVINCEABBREV = "stateProvince"
        const val COLUMN_POSTAL_CODE = "postalCode"
        const val COLUMN_HOME_PHONE = "homePhone"
        const val COLUMN_CELL_PHONE = "cellPhone"
        const val COLUMN_EMAIL = "email"
        /**
         * Patients names this column episode, while LegalInfo and ComprehensiveData use episodeID.
         */
        const val COLUMN_EPISODE = "episode"
        const val COLUMN_WEIGHT = "weight"
        const val COLUMN_CPAP = "cpap"
        const val COLUMN_IS_SYNC = "inSync"
    }

    object LegalInfo : BaseColumns {
        const val TABLE_NAME = "legalInfo"
        const val COLUMN_PATIENT_ID = "patientID"
        const val COLUMN_NAME_SIGNATURE = "signature"
        const val COLUMN_NAME_DATE_TIME = "dateTime"
        const val COLUMN_EPISODE_ID = "episodeID"
        const val COLUMN_IS_SYNC = "inSync"
    }


    object RecallTimer : BaseColumns {
        /**
         * Like DelayedRecall and Users, this table has no inSync column.
         */
        const val TABLE_NAME = "recallTimer"
        const val COLUMN_PATIENT_ID = "patientID"
        const val COLUMN_START_TIME = "startTime"
    }

    object HealthData : BaseColumns {
        const val TABLE_NAME = "healthData"
        const val COLUMN_PATIENT_ID = "patientID"
        const val COLUMN_NAME_PROGRESS_DATE = "progressDate"
        const val COLUMN_VISION_STATUS_ID = "visionStatusID"
        const val COLUMN_HEARING_STATUS_ID = "hearingStatusID"
        const val COLUMN_EXERCISE_TIME = "exerciseTime"
        const val COLUMN_DIASTOLIC = "diastolic"
        const val COLUMN_SYSTOLIC = "systolic"
        const val COLUMN_HEART_RATE = "heartRate"
        const val COLUMN_SLEEP_AROUSAL = "sleepArousal"
        const val COLUMN_SLEEP_TIME = "sleepTime"
        const val COLUMN_NAME_STEPS_TAKEN = "stepsTaken"
        const val COLUMN_IS_SYNC = "inSync"
    }

    object Users : BaseColumns {
        /**
         * Columns parallel the login fields PrefUtils.createUserSession stores, without the person
         * ID and with lastSync added.
         */
        const val TABLE_NAME = "user"
        const val COLUMN_NAME_FIRST_NAME = "firstName"
        const val COLUMN_NAME_LAST_NAME = "lastName"
        const val COLUMN_NAME_GUID = "GUID"
        const val COLUMN_NAME_USER_ID = "userID"
        const val COLUMN_NAME_USER_NAME = "userName"
        const val COLUMN_NAME_USER_PIN = "userPin"
        const val COLUMN_NAME_USER_LAST_SYNC = "lastSync"
        const val COLUMN_NAME_USER_LAST_LOGIN = "lastLogin"
        const val COLUMN_NAME_SHOW_QUESTION_ID = "showQuestionID"
        const val COLUMN_NAME_SHOW_ALERT = "showAlert"
    }

    object TestData : BaseColumns {
        /**
         * Stored as questionResult rather than under the object's name; each row pairs a patientID
         * and questionID on a testDate with its flags.
         */
        const val TABLE_NAME = "questionResult"
        const val COLUMN_PATIENT_ID = "patientID"
        const val COLUMN_TEST_DATE = "testDate"
        const val COLUMN_QUESTION_ID = "questionID"
        const val COLUMN_DELAYED_RECALL = "delayedRecall"
        const val COLUMN_ANSWER_CORRECT = "answerCorrect"
        const val COLUMN_IS_POST_ASSESMENT = "isPostAssessment"
        const val COLUMN_IS_INITIAL_ASSESMENT = "isInitialAssesment"
        const val COLUMN_IS_TAMP = "IStamp"
        const val COLUMN_IS_SYNC = "inSync"
    }

    object ComprehensiveData : BaseColumns {
        /**
         * Holds a pre and a discharge value for each screening measure, one column per measure and
         * phase, keyed by patient and episode.
         */
        const val TABLE_NAME = "comprehensiveScreening"
        const val COLUMN_PATIENT_ID = "patientID"
        const val COLUMN_EPISODE_ID = "episodeID"
        const val COLUMN_PRE_PHQ = "prePHQ9"
        const val COLUMN_PRE_GAD = "preGAD7"
        const val COLUMN_PRE_MOCA = "preMoCA"
        const val COLUMN_PRE_EPWORTH = "preEpworth"
        const val COLUMN_DISCHARGE_PHQ = "dischargePHQ9"
        const val COLUMN_DISCHARGE_GAD = "dischargeGAD7"
        const val COLUMN_DISCHARGE_MOCA = "dischargeMoCA"
        const val COLUMN_DISCHARGE_EPWORTH = "dischargeEpworth"
        const val COLUMN_IS_SYNC = "inSync"
    }

    object DelayedRecall : BaseColumns {
        const val TABLE_NAME = "delayedRecall"
        const val COLUMN_PATIENT_ID = "patientID"
        const val COLUMN_QUESTION_ID = "questionID"
    }

    object PatientTreatmentSummary : BaseColumns {
        const val TABLE_NAME = "patientTreatmentSummary"
        const val COLUMN_PATIENT_ID = "patientID"
        const val COLUMN_TEST_DATE = "testDate"
        const val COLUMN_SUMMARY_NOTE = "summaryNote"
        const val COLUMN_IS_SYNC = "inSync"
    }
}
