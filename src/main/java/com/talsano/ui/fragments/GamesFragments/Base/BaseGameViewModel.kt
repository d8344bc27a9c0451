/*
 * Holds the state and persistence steps shared by the game screens. getDataFromBundle reads the
 * patient, game mode and next-question list from fragment arguments. The getCurrent methods then
 * load the question, answers and instructions for the first entry of that list through
 * mLocalDataManager. insertQuestionResults stores gameScore as a test result and adds or removes a
 * delayed-recall entry, depending on the mode and the question's flags. Every method after
 * getDataFromBundle reads nextQuestionData[0], so that method must run first and the bundle must
 * carry a non-empty list.
 */
package com.talsano.ui.fragments.GamesFragments.Base

import android.os.Bundle
import com.talsano.models.AnswersData
import com.talsano.models.CurrentQuestionData
import com.talsano.models.NextQuestionData
import com.talsano.models.PatientDataClass
import com.talsano.models.PatientTestDataModel
import com.talsano.models.QuestionInstructions
import com.talsano.myData.enums.GameMode
import com.talsano.ui.base.BaseViewModel
import com.talsano.utils.CommonKeys
import com.talsano.utils.Utilities

open class BaseGameViewModel : BaseViewModel() {

    var mPatient: PatientDataClass? = null
    /**
     * Stays INITIAL_ASSESSMENTS when the bundle holds no game mode.
     */
    var gameMode = GameMode.INITIAL_ASSESSMENTS
    var nextQuestionData = ArrayList<NextQuestionData>()
    var mCurrentQuestionData: CurrentQuestionData? = null
    var mCurrentAnswersData: AnswersData? = null
    var mQuestionInstructions: QuestionInstructions? = null
    /**
     * insertQuestionResults saves this as its string form, so 7.5 becomes "7.5"; nothing in this
     * class changes it from 0.0.
     */
    var gameScore = 0.0

    fun getDataFromBundle(arguments: Bundle?) {
        mPatient =
            arguments?.getSerializable(CommonKeys.KEY_DATA) as PatientDataClass?
        val mode = arguments?.getSerializable(CommonKeys.KEY_GAME_MODE)
        if (mode != null) {
            gameMode = mode as GameMode
        }
        // Unlike the mode, this result is not null-checked, so missing arguments or a missing key
        // make this non-null cast throw.
        nextQuestionData = arguments?.getSerializable(CommonKeys.KEY_NEXT_QUESTION_DATA) as ArrayList<NextQuestionData>
    }

    fun getCurrentQuestionData() {
        // Resetting first means a question without an ID leaves null rather than the previous
        // question's data; the two methods below follow the same pattern with the same ID.
        mCurrentQuestionData = null
        if (nextQuestionData[0].nextQuestionID != null) {
            mCurrentQuestionData =
                mLocalDataManager.getSelectedQuestionData(nextQuestionData[0].nextQuestionID!!)
        }
    }

    fun getCurrentQuestionAnswersData() {
        mCurrentAnswersData = null
        if (nextQuestionData[0].nextQuestionID != null) {
            mCurrentAnswersData =
                mLocalDataManager.getSelectedQuestionAnswerData(nextQuestionData[0].nextQuestionID!!)
        }
    }

    fun getCurrentQuestionInstructions() {
        mQuestionInstructions = null
        if (nextQuestionData[0].nextQuestionID != null) {
            mQuestionInstructions =
                mLocalDataManager.getSelectedQuestionsInstructions(nextQuestionData[0].nextQuestionID!!)
        }
    }

    /**
     * Nothing is saved in TESTING mode; in every other mode a result row is built only when the
     * patient, question ID and delayedRecallMode are all present.
     */
    fun insertQuestionResults() {
        if (gameMode != GameMode.TESTING) {
            var model: PatientTestDataModel? = null
            // The third and fourth arguments mark the mode: "1","0" for initial assessment,
            // "0","1" for post assessment and "0","0" otherwise; both date arguments are
            // current-date strings in the two patterns shown.
            if (gameMode == GameMode.INITIAL_ASSESSMENTS) {
                if (mPatient != null && nextQuestionData[0].nextQuestionID != null && nextQuestionData[0].delayedRecallMode != null) {
                    model = PatientTestDataModel(
                        gameScore.toString(),
                        nextQuestionData[0].delayedRecallMode!!,
                        "1",
                        "0",
                        Utilities.getCurrentDate("MMMM, dd yyyy HH:mm:ss"),
                        mPatient!!.patientId,
                        nextQuestionData[0].nextQuestionID!!,
                        Utilities.getCurrentDate("MM/dd/yyyy"),
                        "",
                        ""
                    )
                }
            } else if (gameMode == GameMode.POST_ASSESSMENTS) {
                if (mPatient != null && nextQuestionData[0].nextQuestionID != null && nextQuestionData[0].delayedRecallMode != null) {
                    model = PatientTestDataModel(
                        gameScore.toString(),
                        nextQuestionData[0].delayedRecallMode!!,
                        "0",
                        "1",
                        Utilities.getCurrentDate("MMMM, dd yyyy HH:mm:ss"),
                        mPatient!!.patientId,
                        nextQuestionData[0].nextQuestionID!!,
                        Utilities.getCurrentDate("MM/dd/yyyy"),
                        "",
                        ""
                    )
                }
            } else {
                // This branch covers every remaining mode, such as IMMEDIATE_RECALL and
                // DELAYED_TREATMENT.
                if (mPatient != null && nextQuestionData[0].nextQuestionID != null && nextQuestionData[0].delayedRecallMode != null) {
                    model = PatientTestDataModel(
                        gameScore.toString(),
                        nextQuestionData[0].delayedRecallMode!!,
                        "0",
                        "0",
                        Utilities.getCurrentDate("MMMM, dd yyyy HH:mm:ss"),
                        mPatient!!.patientId,
                        nextQuestionData[0].nextQuestionID!!,
                        Utilities.getCurrentDate("MM/dd/yyyy"),
                        "",
                        ""
                    )
                }
            }
            // model stays null if any required value was missing, and then no row is inserted.
            model?.let { mLocalDataManager.insertQuestionsResults(it) }

            // In these three modes, delayedRecallMode 1 removes the patient's delayed-recall entry
            // for this question, while delayedRecallMode 0 together with isRecall 1 adds one; any
            // other combination leaves the entries unchanged.
            if (gameMode == GameMode.INITIAL_ASSESSMENTS || gameMode == GameMode.POST_ASSESSMENTS || gameMode == GameMode.IMMEDIATE_RECALL) {
                if (nextQuestionData[0].delayedRecallMode != null && nextQuestionData[0].delayedRecallMode?.toInt() == 1 && mPatient != null && nextQuestionData[0].nextQuestionID != null) {
                    mLocalDataManager.deleteDelayedRecall(mPatient!!.patientId, nextQuestionData[0].nextQuestionID!!)
                }
                if (nextQuestionData[0].delayedRecallMode != null && nextQuestionData[0].delayedRecallMode?.toInt() == 0) {
                    if (nextQuestionData[0].isRecall != null && nextQuestionData[0].isRecall?.toInt() == 1 && mPatient != null && nextQuestionData[0].nextQuestionID != null) {
                        mLocalDataManager.insertDelayedRecall(mPatient!!.patientId, nextQuestionData[0].nextQuestionID!!)
                    }
                }
            }

            // In DELAYED_TREATMENT the entry is removed whenever the patient and question ID
            // exist, regardless of delayedRecallMode; the result row for this mode is still saved
            // by the else branch above.
            if (gameMode == GameMode.DELAYED_TREATMENT) {
                if (mPatient != null && nextQuestionData[0].nextQuestionID != null) {
                    mLocalDataManager.deleteDelayedRecall(mPatient!!.patientId, nextQuestionData[0].nextQuestionID!!)
                }
            }
        }
    }
}
