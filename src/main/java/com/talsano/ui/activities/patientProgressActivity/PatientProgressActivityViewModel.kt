/*
 * Holds the state of the patient progress screens for the selected patient: the locally stored
 * initial-assessment and delayed-recall questions, and the outcome of the remote remove-patient
 * and end-episode requests. Each public method first reads mPatient and returns without doing
 * anything while it is null, so mPatient must be set before any of them is called. Both network
 * requests feed the same removePatientResponse LiveData. They use identical logic to turn the
 * server reply into loading, success, error, expire or complete states, so an observer sees one
 * stream for either action.
 */
package com.talsano.ui.activities.patientProgressActivity

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.talsano.ApiResponse
import com.talsano.Data.RemoteRepository.ServerRepository.CustomObserver
import com.talsano.R
import com.talsano.application.CAMPApplication
import com.talsano.models.ErrorResponce
import com.talsano.models.NextQuestionData
import com.talsano.models.PatientDataClass
import com.talsano.models.ResponseMainLogin
import com.talsano.myData.enums.GameMode
import com.talsano.source.remote.rxjava.CustomError
import com.talsano.ui.base.BaseViewModel
import retrofit2.Response

class PatientProgressActivityViewModel : BaseViewModel() {
    /**
     * Replaced wholesale by getNextQuestionData rather than refilled in place, so a reference
     * taken before a call keeps pointing at the old, cleared list.
     */
    var nextQuestionData: ArrayList<NextQuestionData> = arrayListOf()
    /**
     * Stays empty until getDelayedRecallQuestions runs with a patient set, and is then reassigned
     * to the list returned by the local data manager.
     */
    var mDelayedRecallQuestions: ArrayList<NextQuestionData> = arrayListOf()
    var mPatient:PatientDataClass? = null
    var isRemovingPatient = false
    var isTreatmentDelayedRecallStarted =  false
    var isLogoutClicked =  false
    /**
     * Shared by removePatient and endEpisode, so a value posted here does not tell which of the
     * two requests produced it.
     */
    var removePatientResponse = MutableLiveData<ApiResponse>()

    fun getNextQuestionData(gameMode:GameMode) {
        val patientId = mPatient?.patientId ?: return
        // clear() empties the previous list object before the new one is assigned, so any holder
        // of the old reference sees an empty list rather than stale questions.
        nextQuestionData.clear()
        nextQuestionData = mLocalDataManager.getNextQuestionDataInitialAssesments(patientId,gameMode)
        Log.d("TAG", "testing")
    }

    fun getDelayedRecallQuestions() {
        val patientId = mPatient?.patientId ?: return
        mDelayedRecallQuestions = mLocalDataManager.getDelayedRecall(patientId)
        Log.d("TAG", "${mDelayedRecallQuestions.size}")
    }

    fun endEpisode()  {
        val patientId = mPatient?.patientId ?: return
        // The loading state is posted on subscription, before any reply arrives. A null patient
        // never reaches this point, so in that case no state is posted at all.
        mDataManager.endEpisode(patientId)
            .doOnSubscribe { removePatientResponse.value = ApiResponse.loading() }
            .subscribe(object : CustomObserver<Response<ResponseMainLogin>>() {
                override fun onSuccess(t: Response<ResponseMainLogin>) {
                    if (t.isSuccessful) {
                        try {
                            // A null body makes this cast throw, and the catch below turns that
                            // into an error carrying the exception message.
                            val mResponseMainLogin = t.body() as ResponseMainLogin
                            // Only the first return code is compared, and the comparison is
                            // case-sensitive. A null returnCode makes the comparison false, so the
                            // reply counts as success. An empty list throws and ends in the catch.
                            if (mResponseMainLogin.loginDataClass?.returnCode?.get(0).equals(CAMPApplication.getContext().getString(
                                    R.string.error), false)) {
                                // A not-authorized message means the session has expired
                                var isNotAuth = false
                                // Only a first message containing the not-authorized text with
                                // matching case yields expire. Any other error code yields error
                                // with the server message.
                                if (mResponseMainLogin.loginDataClass?.returnedMessage?.get(0)?.contains(CAMPApplication.getContext().getString(
                                        R.string.not_authorized), false) == true) {
                                    isNotAuth = true
                                }
                                if(isNotAuth){
                                    removePatientResponse.value = ApiResponse.expire()
                                }else {
                                    // Falls back to the generic text only when the message list or
                                    // its first entry is null. An empty list throws and is caught
                                    // below instead.
                                    var msgError =  mResponseMainLogin.loginDataClass?.returnedMessage?.get(0) ?: CAMPApplication.getContext().getString(
                                        R.string.something_went_wrong)
                                    removePatientResponse.value = ApiResponse.error(ErrorResponce(false, msgError, t.code()))
                                }
                            } else {
                                removePatientResponse.value = ApiResponse.success(t.body())
                            }
                        } catch (e: Exception) {
                            // For example, an empty returnCode list raises
                            // IndexOutOfBoundsException, and its message becomes the error text
                            // together with the HTTP status, such as 200.
                            removePatientResponse.value = ApiResponse.error(ErrorResponce(false, e.localizedMessage?: CAMPApplication.getContext().getString(
                                R.string.something_went_wrong), t.code()))
                        }
                    } else
                        removePatientResponse.value = ApiResponse.error(ErrorResponce(false, CAMPApplication.getContext().getString(
                            R.string.something_went_wrong),t.code()))
                }

                // The status is fixed at 500 whatever actually failed. The message comes from the
                // CustomError when one is given, otherwise from the generic string.
                override fun onError(e: Throwable, isInternetError: Boolean, error: CustomError?) {
                    var msg = error?.message ?: CAMPApplication.getContext().getString(
                        R.string.something_went_wrong)
                    removePatientResponse.value = ApiResponse.error(ErrorResponce(false, msg, 500))
                }

                // complete is posted as its own state, separate from success, error and expire, so
                // observers must not treat it as an outcome.
                override fun onRequestComplete() {
                    removePatientResponse.value = ApiResponse.complete()
                }
            })
    }

    /**
     * Same flow as endEpisode but against the remove-patient request. Loading is posted on
     * subscribe, then expire, error or success from the reply, and complete from
     * onRequestComplete, all on removePatientResponse.
     */
    fun removePatient()  {
        val patientId = mPatient?.patientId ?: return
        mDataManager.removePatient(patientId)
            .doOnSubscribe { removePatientResponse.value = ApiResponse.loading() }
            .subscribe(object : CustomObserver<Response<ResponseMainLogin>>() {
                override fun onSuccess(t: Response<ResponseMainLogin>) {
                    if (t.isSuccessful) {
                        try {
                            val mResponseMainLogin = t.body() as ResponseMainLogin
                            // As in endEpisode, a null returnCode or a first code that differs in
                            // case from the error string is treated as success.
                            if (mResponseMainLogin.loginDataClass?.returnCode?.get(0).equals(CAMPApplication.getContext().getString(
                                    R.string.error), false)) {
                                // A not-authorized message means the session has expired
                                var isNotAuth = false
                                if (mResponseMainLogin.loginDataClass?.returnedMessage?.get(0)?.contains(CAMPApplication.getContext().getString(
                                        R.string.not_authorized), false) == true) {
                                    isNotAuth = true
                                }
                                if(isNotAuth){
                                    removePatientResponse.value = ApiResponse.expire()
                                }else {
                                    var msgError =  mResponseMainLogin.loginDataClass?.returnedMessage?.get(0) ?: CAMPApplication.getContext().getString(
                                        R.string.something_went_wrong)
                                    removePatientResponse.value = ApiResponse.error(ErrorResponce(false, msgError, t.code()))
                                }
                            } else {
                                removePatientResponse.value = ApiResponse.success(t.body())
                            }
                        } catch (e: Exception) {
                            removePatientResponse.value = ApiResponse.error(ErrorResponce(false, e.localizedMessage?: CAMPApplication.getContext().getString(
                                R.string.something_went_wrong), t.code()))
                        }
                    } else
                        removePatientResponse.value = ApiResponse.error(ErrorResponce(false, CAMPApplication.getContext().getString(
                            R.string.something_went_wrong),t.code()))
                }

                // The status is always 500 here, so it does not carry the real HTTP code of the
                // failed request.
                override fun onError(e: Throwable, isInternetError: Boolean, error: CustomError?) {
                    var msg = error?.message ?: CAMPApplication.getContext().getString(
                        R.string.something_went_wrong)
                    removePatientResponse.value = ApiResponse.error(ErrorResponce(false, msg, 500))
                }

                override fun onRequestComplete() {
                    removePatientResponse.value = ApiResponse.complete()
                }
            })
    }
}
