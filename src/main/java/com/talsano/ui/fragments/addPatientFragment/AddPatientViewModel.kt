/*
 * Sends two remote requests, one to add a patient by id and one to search patients by text, and
 * turns each reply into a series of ApiResponse states on that request's own LiveData. Each
 * request emits loading when it is subscribed, then success, expire or error from the reply, and
 * complete when the observer reports the request finished. A reply counts as failed when its first
 * return code equals the R.string.error text. If its first return message contains the
 * R.string.not_authorized text, the result is expire instead of error. A successful add also
 * stores the returned login data through the local data manager.
 */
package com.talsano.ui.fragments.addPatientFragment

import androidx.lifecycle.MutableLiveData
import com.talsano.ApiResponse
import com.talsano.Data.RemoteRepository.ServerRepository.CustomObserver
import com.talsano.R
import com.talsano.application.CAMPApplication
import com.talsano.models.ErrorResponce
import com.talsano.models.PatientMainResponse
import com.talsano.models.ResponseMainLogin
import com.talsano.source.remote.rxjava.CustomError
import com.talsano.ui.base.BaseViewModel
import retrofit2.Response
import java.util.ArrayList

class AddPatientViewModel : BaseViewModel()  {
    var mPatientsList: MutableList<Any> = ArrayList()
    var searchPatientObserverResponse: MutableLiveData<ApiResponse> = MutableLiveData()
    /**
     * Carries the states of addPatient in order: loading, then one result (success, expire or
     * error), then complete. Observers should expect several values for each call, not just one.
     */
    var addPatientResponse: MutableLiveData<ApiResponse> = MutableLiveData()
    fun addPatient(patientId: Int){
        mDataManager.addPatient(patientId)
            .doOnSubscribe {
                // Assigning value calls LiveData.setValue, which must run on the main thread. The
                // same rule holds for every setValue in the callbacks below.
                addPatientResponse.value = ApiResponse.loading()
            }
            .subscribe(object : CustomObserver<Response<ResponseMainLogin>>() {
                override fun onSuccess(t: Response<ResponseMainLogin>) {
                    if (t.isSuccessful) {
                        try {
                            // The return code must match the error text exactly, case included. If
                            // loginDataClass or returnCode is null, the left side is null, the
                            // negated equals is true, and the reply is treated as success. An
                            // empty returnCode list makes get(0) throw, and the catch block below
                            // handles it.
                            if (!(t.body() as ResponseMainLogin).loginDataClass?.returnCode?.get(0)
                                    .equals(CAMPApplication.getContext().getString(R.string.error), ignoreCase = false)
                            ) {
                                // Success is published before the user is stored. The store step
                                // is skipped when loginDataClass is null, but success is still
                                // reported.
                                addPatientResponse.setValue(ApiResponse.success(t.body()!!))
                                if (t.body()!!.loginDataClass != null) {
                                    mLocalDataManager.insertUser(t.body()!!.loginDataClass!!)
                                }
                            } else {
                                // This is a substring match. A null message makes contains yield
                                // null, which is not true, so the reply falls through to the plain
                                // error branch.
                                if (t.body()!!.loginDataClass?.returnedMessage?.get(0)
                                        ?.contains(CAMPApplication.getContext().getString(R.string.not_authorized)) == true
                                ) {
                                    addPatientResponse.setValue(ApiResponse.expire())
                                } else {
                                    // Falls back to the generic message when the message list or
                                    // its first element is null.
                                    val errorMessage: String =
                                        t.body()!!.loginDataClass?.returnedMessage?.get(0)
                                            ?: CAMPApplication.getContext().getString(R.string.something_went_wrong)
                                    val errorResponce = ErrorResponce(
                                        false,
                                        errorMessage,
                                        t.code()
                                    )
                                    addPatientResponse.setValue(ApiResponse.error(errorResponce))
                                }
                            }
                        } catch (ex: Exception) {
                            // Any exception from the casts, list indexing or non-null assertions
                            // above is reported as an error. The error carries the exception's
                            // message when it has one, together with the HTTP code.
                            val errorMessage = if (ex.localizedMessage != null)
                                ex.localizedMessage!!
                            else
                                CAMPApplication.getContext().getString(R.string.something_went_wrong)
                            val errorResponce = ErrorResponce(
                                false,
                                errorMessage,
                                t.code()
                            )
                            addPatientResponse.setValue(ApiResponse.error(errorResponce))
                        }
                    } else {
                        // A non-2xx HTTP status is reported with the generic message and the real
                        // status code. The body is not read.
                        val errorResponce = ErrorResponce(
                            false,
                            CAMPApplication.getContext().getString(R.string.something_went_wrong),
                            t.code()
                        )
                        addPatientResponse.setValue(ApiResponse.error(errorResponce))
                    }
                }

                // Every transport-level failure is recorded with code 500, whatever the throwable
                // or isInternetError says. Only the CustomError message is used, when one is
                // present.
                override fun onError(e: Throwable, isInternetError: Boolean, error: CustomError?) {
                    val errorMessage = error?.message
                        ?: CAMPApplication.getContext().getString(R.string.something_went_wrong)
                    val errorResponce =
                        ErrorResponce(false, errorMessage, 500)
                    addPatientResponse.setValue(ApiResponse.error(errorResponce))
                }

                // Posted after the result, so observers see the final state change from a result
                // to complete.
                override fun onRequestComplete() {
                    addPatientResponse.setValue(ApiResponse.complete())
                }
            })

    }

    fun searchPatients(searchQuery: String){
        mDataManager.searchPatient(searchQuery)
            .doOnSubscribe {
                searchPatientObserverResponse.value = ApiResponse.loading()
            }
            .subscribe(object : CustomObserver<Response<PatientMainResponse>>() {
                override fun onSuccess(t: Response<PatientMainResponse>) {
                    if (t.isSuccessful) {
                        try {
                            // Only the first DATA entry decides the outcome. Its returnCode is
                            // compared by exact string inequality, so a null returnCode counts as
                            // success. Example: DATA of size 3 whose first code is not the error
                            // text gives success for the whole list.
                            if ((t.body() as PatientMainResponse).DATA.isNotEmpty()) if (t.body()!!.DATA.get(0)
                                    .returnCode != CAMPApplication.getContext().getString(
                                    R.string.error
                                )
                            ) {
                                searchPatientObserverResponse.setValue(ApiResponse.success(t.body()!!))

                            } else {
                                // A not_authorized substring in the first entry's message maps to
                                // expire, which is the same session rule that addPatient uses.
                                if (t.body()!!.DATA.get(0).returnMessage!!.contains(
                                        CAMPApplication.getContext().getString(
                                            R.string.not_authorized
                                        )
                                    ) == true
                                ) {
                                    searchPatientObserverResponse.setValue(ApiResponse.expire())
                                } else {
                                    val errorMessage: String =
                                        if (t.body()!!.DATA.get(0).returnMessage != null)
                                            t.body()!!.DATA.get(0).returnMessage!!
                                        else
                                            CAMPApplication.getContext().getString(R.string.something_went_wrong)
                                    val errorResponce = ErrorResponce(
                                        false,
                                        errorMessage,
                                        t.code()
                                    )
                                    searchPatientObserverResponse.setValue(ApiResponse.error(errorResponce))
                                }
                            } else {
                                // An empty DATA list is reported as success with the empty body,
                                // not as an error.
                                searchPatientObserverResponse.setValue(ApiResponse.success(t.body()!!))
                            }
                        } catch (ex: Exception) {
                            val errorMessage = if (ex.localizedMessage != null)
                                ex.localizedMessage!!
                            else
                                CAMPApplication.getContext().getString(R.string.something_went_wrong)
                            val errorResponce = ErrorResponce(
                                false,
                                errorMessage,
                                t.code()
                            )
                            searchPatientObserverResponse.setValue(ApiResponse.error(errorResponce))
                        }
                    } else {
                        val errorResponce = ErrorResponce(
                            false,
                            CAMPApplication.getContext().getString(R.string.something_went_wrong),
                            t.code()
                        )
                        // Mirrors addPatient: a non-2xx status gives the generic error message
                        // with the real status code.
                        searchPatientObserverResponse.setValue(ApiResponse.error(errorResponce))
                    }
                }

                override fun onError(e: Throwable, isInternetError: Boolean, error: CustomError?) {
                    val errorMessage = error?.message
                        ?: CAMPApplication.getContext().getString(R.string.something_went_wrong)
                    val errorResponce =
                        ErrorResponce(false, errorMessage, 500)
                    // As in addPatient, every onError result is reported with code 500.
                    searchPatientObserverResponse.setValue(ApiResponse.error(errorResponce))
                }

                override fun onRequestComplete() {
                    searchPatientObserverResponse.setValue(ApiResponse.complete())
                }
            })

    }

    /**
     * Answers only from the local data manager, with no network call and no LiveData update.
     */
    fun isPatientExist(patientId: Int): Boolean {
        return mLocalDataManager.isPatientExist(patientId)
    }

}
