/*
 * Holds the questionnaire state the fragment drives and writes the result rows. The same question
 * data is loaded twice: one list is consumed as answers arrive, the other stays whole so each
 * question pairs with the answer at its index.
 */
package com.talsano.ui.fragments.addOrientationFragment

import com.talsano.models.Orientation
import com.talsano.models.PatientDataClass
import com.talsano.models.PatientTestDataModel
import com.talsano.ui.base.BaseViewModel
import com.talsano.utils.Utilities

class AddOrientationViewModel : BaseViewModel() {

    /**
     * This list loses its first entry with each answer, and an empty list ends the quiz.
     */
    var orientationQuestionsList = ArrayList<Orientation>()
    var answersQuestionsList = ArrayList<Orientation>()
    /**
     * Each entry is 1 for correct or 0 for incorrect, in question order.
     */
    var answersList = ArrayList<Int>()
    var mPatient: PatientDataClass? = null

/*Database*/

    fun getOrientationQuestions() {
        orientationQuestionsList.clear()
        answersQuestionsList.clear()
        answersList.clear()
        orientationQuestionsList = mLocalDataManager.getOrientationQuestionData()
        answersQuestionsList = mLocalDataManager.getOrientationQuestionData()
    }

    /**
     * For example, answers correct, incorrect, correct give answersList [1, 0, 1], so three rows
     * are inserted with results "1", "0" and "1". Each row also gets today's date and a full
     * timestamp.
     */
    fun insertQuestionResults() {
        val currentDate = Utilities.getCurrentDate("MM/dd/yyyy")
        val patientId = mPatient?.patientId
        for (i in 0 until answersQuestionsList.size) {
            val questionId = answersQuestionsList[i].questionId
            val patientTestDataModel =
                questionId?.let { qId ->
                    patientId?.let { pId ->
                        Utilities.getCurrentDate("MMMM, dd yyyy HH:mm:ss")
                            .let { timeStamp ->
                                PatientTestDataModel(
                                    answersList[i].toString(),
                                    "0",
                                    "0",
                                    "0",
                                    timeStamp,
                                    pId,
                                    qId,
                                    currentDate,
                                    "",
                                    ""
                                )
                            }
                    }
                }
            // A question without an id, or a missing patient id, produces no row.
            if (patientTestDataModel != null) {
                mLocalDataManager.insertQuestionsResults(patientTestDataModel)
            }
        }
    }
}
