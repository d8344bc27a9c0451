/*
 * Declares the local-storage contract: login, patients and their health, family, legal, test and
 * comprehensive records, question and instruction lookup for assessments and recall games, recall
 * timers, therapy notes, sync export, and per-table or full deletion. Several record types have
 * paired insert overloads, one for a single model and one for a list. The list form suits bulk
 * downloads, and the single form suits one edited record.
 */
package com.talsano.DataManager.local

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
import com.talsano.models.setDataModels.SetPatientTreatmentSummaryNote
import com.talsano.myData.enums.GameMode

interface DataManagerImpLocal {

    // USER LOGIN
    fun insertUser(loginDataClass: loginDataClass)
    /**
     * Reports only whether the name and PIN match stored data. It returns no user record, so
     * callers get user details elsewhere.
     */
    fun loginUserLocally(userName : String, userPin :String) : Boolean

    // Initial Assessment


    fun getAllUserPatients(): java.util.ArrayList<PatientDataClass>
    fun insertPatients(pPatientDataClass: List<PatientDataClass>)
    /**
     * Returns a count, while getNotSyncedData returns the pending content itself as a nullable
     * String.
     */
    fun getUnSyncedDataFromLocalDb(): Int

    /**
     * Overloaded with the list version below; the same pairing exists for health, legal and family
     * data.
     */
    fun insertComprehensiveData(comprehensiveDataModel: ComprehensiveDataModel)
    fun insertComprehensiveData(comprehensiveDataList: List<ComprehensiveDataModel>)

    fun updatePatient(pPatientDataClass: PatientDataClass)
    fun insertPatientsHealthData(pPatientHealthData: List<PatientHealthDataModel>)
    fun insertPatientsHealthData(pPatientHealthData: PatientHealthDataModel)
    fun getAllHearingStatus(): java.util.ArrayList<HearingStatus>
    fun getAllVisionStatus(): java.util.ArrayList<VisionStatus>

    fun insertPatientsTestData(pPatientTestDataModel: List<PatientTestDataModel>)

    fun insertQuestionsResults(pPatientTestDataModel: PatientTestDataModel)

    /**
     * Question, answer and instruction lookups are keyed by question id alone, not by patient.
     */
    fun getSelectedQuestionData(pQuestionId: Int): CurrentQuestionData
    fun getSelectedQuestionAnswerData(pQuestionId: Int): AnswersData
    /**
     * Both next-question lookups take the patient, the current question id and an original
     * question id. They return a list of candidates rather than a single question.
     */
    fun getNextQuestionDataTreatmentCategory(
        pPatientId: Int,
        pQuestionId: Int, pOriginalQuestionId: Int
    ): ArrayList<NextQuestionData>

    fun getNextQuestionDataImmediateRecall(pPatientId : Int,
        pQuestionId: Int,
        pOriginalQuestionId: Int
    ): ArrayList<NextQuestionData>

    /**
     * Nullable, so callers must handle the case where nothing is pending. The String type matches
     * the json parameter of the remote setLocalDataToServer.
     */
    fun getNotSyncedData(): String?
    fun deleteAllPatients()
    /**
     * This is a wider reset than deleteAllPatients and the per-table delete methods below.
     */
    fun deleteAllLocalData()
    /**
     * Progress comes back as a Double, as does getPostAssessmentProgress.
     */
    fun getInitialAssessmentProgress(pPatientId :Int): Double
    fun insertPatientsLegaData(pLegalData: LegalDataModel)
    fun insertPatientsLegaData(pLegalData: List<LegalDataModel>)
    /**
     * Nullable, unlike most getters here, so a patient without a legal record yields null rather
     * than an empty model.
     */
    fun getLegalDataOfPatient(pPatientId: Int): LegalDataModel?
    fun deleteLegalInfo()
    fun getAllRELATIONSHIPS(): ArrayList<RelationShips>
    fun deleteFamilyData()

    fun insertPatientsFamilyData(pPatientFamilyData: PatientFamilyDataModel)
    fun insertPatientsFamilyData(pPatientFamilyData: List<PatientFamilyDataModel>)
    fun getAllPatientFamilyMembers(pPatientId : Int): ArrayList<PatientFamilyDataModel>
    fun deleteHealthData()

    fun getAllPatientHealthData(pPatientId : Int): ArrayList<PatientHealthDataModel>
    fun getTreatmentGames(categoryID: Int): ArrayList<TherapyDataModel>
    /**
     * Delayed recall entries are added and removed per patient and question, but they are read
     * back per patient as a list.
     */
    fun insertDelayedRecall(pPatientId : Int,pQuestionId : Int)

    fun getDelayedRecall(pPatientId : Int): ArrayList<NextQuestionData>
    fun deleteDelayedRecall(pPatientId : Int, pQuestionId: Int)
    /**
     * Timer entries are keyed only by patient id, and getTimerTherapy returns them as strings.
     */
    fun insertTherapyRecallTimer(pPatientId : Int)
    fun deleteTherapyRecallTimer(pPatientId : Int)
    fun getTimerTherapy(pPatientId : Int): ArrayList<String>
    fun insertPatientTreatmentSummaryNote(pSetPatientTreatmentSummaryNote : SetPatientTreatmentSummaryNote)

    fun isDbExists(): Boolean
    fun isPatientExist(pPatientId : Int): Boolean

    fun getTreatmentCount(pPatientId : Int): Int

     /**
      * Answers a yes-or-no question for one patient; callers can use it to gate starting another
      * therapy.
      */
     fun ifTherapyDoneToday(pPatientId : Int): Boolean

    fun getPostAssessmentProgress(pPatientId : Int): Double

    fun getPatientProgress(pPatientId : Int): ArrayList<PatientProgressModel>
    fun getTreatmentCategoriesTherapy(): ArrayList<TherapyDataModel>
    fun getImmediateRecallTherapy(): ArrayList<TherapyDataModel>
    fun getIAPatientHealthData(pPatientId : Int): ArrayList<PatientHealthDataModel>
    fun getIAReportOrientation(pPatientId : Int): ArrayList<Orientation>
    fun getOrientation(pPatientId : Int): ArrayList<Orientation>
    fun getOrientationQuestionData(): ArrayList<Orientation>
    fun getSelectedQuestionsInstructions(pQuestionId: Int): QuestionInstructions
    fun getQuestionDataWithId(pQuestionId: Int): ArrayList<NextQuestionData>
    /**
     * Needs both the patient and the episode id. The non-null return type means the implementation
     * must supply a model even when none is stored.
     */
    fun getComprehensiveData(pPatientId: Int,pEpisodeId : Int): ComprehensiveDataModel
    fun deleteComprehensiveData()
    fun getTherapyNotes(pPatientId: Int): ArrayList<SetPatientTreatmentSummaryNote>
    fun deletePatientTreatmentSummaryNote()
    /**
     * The GameMode argument lets one method serve several assessment flows instead of one method
     * per flow.
     */
    fun getNextQuestionDataInitialAssesments(pPatientId : Int,gameMode : GameMode): ArrayList<NextQuestionData>

    fun deleteTestData()


}
