/*
 * Runs the PIN-reset and login requests against the server and reports each one's progress through
 * its own LiveData for a screen to observe. Each request publishes a loading state when
 * subscribed, then a success or error state from the observer, and a complete state from
 * onRequestComplete. A reply counts as success only when the HTTP call succeeded and the first
 * return code differs from the error string resource. On success the user record in the body is
 * also stored through mLocalDataManager. Offline login is passed straight to the local data
 * manager.
 */
package com.talsano.ui.activities.loginActivity

import androidx.lifecycle.MutableLiveData
import com.talsano.ApiResponse
import com.talsano.Data.RemoteRepository.ServerRepository.CustomObserver
import com.talsano.R
import com.talsano.application.CAMPApplication
import com.talsano.models.ErrorResponce
import com.talsano.models.ResponseMainLogin
import com.talsano.models.loginDataClass
import com.talsano.source.remote.rxjava.CustomError
import com.talsano.ui.base.BaseViewModel
import retrofit2.Response

class LoginActivityViewModel : BaseViewModel() {
    /**
     * Receives loading, success, error and complete states from loginUser; setValue must be called
     * on the main thread, so these callbacks have to arrive there.
     */
    var loginResponse: MutableLiveData<ApiResponse> = MutableLiveData()
    /**
     * Same role as loginResponse, but fed by resetEmail.
     */
    var resetEmailObserver: MutableLiveData<ApiResponse> = MutableLiveData()

    fun resetEmail(email: String) {
        // The request starts when this chain subscribes, so each call starts a separate request.
        mDataManager.resetLoginPin(email)
            .doOnSubscribe {
                // Runs at subscription, so observers see loading before any result.
                resetEmailObserver.setValue(ApiResponse.loading())
            }
            .subscribe(object : CustomObserver<Response<ResponseMainLogin>>() {
                override fun onSuccess(response: Response<ResponseMainLogin>) {
                    if (response.isSuccessful) {
                        try {
                            // A null body makes this cast throw, and the catch below turns that
                            // into an error state.
                            val mainResponse: ResponseMainLogin = response.body() as ResponseMainLogin
                            // A null loginDataClass or returnCode makes the left side null, which
                            // never equals the string, so that case takes the success branch; an
                            // empty returnCode makes get(0) throw into the catch.
                            if (!(mainResponse.loginDataClass?.returnCode?.get(0).equals(
                                    CAMPApplication.getContext().getString(R.string.error)
                                ))
                            ) {
                                // setValue notifies active observers synchronously, so they react
                                // before insertUser on the next line runs.
                                resetEmailObserver.setValue(
                                    ApiResponse.success(
                                        response.body()
                                    )
                                )
                                mainResponse.loginDataClass?.let { mLocalDataManager.insertUser(it) } // insert user data to local database
                            } else {
                                // Shows the server's first returned message when present,
                                // otherwise the generic something_went_wrong text, with the HTTP
                                // status code.
                                resetEmailObserver.setValue(
                                    ApiResponse.error(
                                        ErrorResponce(
                                            false,
                                            mainResponse.loginDataClass?.returnedMessage?.get(
                                                0
                                            ) ?: CAMPApplication.getContext().getString(R.string.something_went_wrong),
                                            response.code()
                                        )
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            // Covers failures inside the success path, such as the null-body cast
                            // or an empty returnCode, and falls back to the generic text when the
                            // exception has no message.
                            resetEmailObserver.setValue(
                                ApiResponse.error(
                                    ErrorResponce(
                                        false,
                                        e.localizedMessage ?: CAMPApplication.getContext().getString(
                                            R.string.something_went_wrong
                                        ),
                                        response.code()
                                    )
                                )
                            )
                        }
                    } else {
                        // For a non-2xx response the body is not read; only the status code is
                        // kept, with the generic text.
                        resetEmailObserver.setValue(
                            ApiResponse.error(
                                ErrorResponce(
                                    false, CAMPApplication.getContext().getString(
                                        R.string.something_went_wrong
                                    ), response.code()
                                )
                            )
                        )
                    }
                }

                // Reports the CustomError message when one is given, otherwise the generic text,
                // with the code fixed at 500 whatever the cause.
                override fun onError(
                    e: Throwable,
                    isInternetError: Boolean,
                    error: CustomError?
                ) {
                    resetEmailObserver.setValue(
                        ApiResponse.error(
                            ErrorResponce(
                                false,
                                error?.message ?: CAMPApplication.getContext().getString(
                                    R.string.something_went_wrong
                                ), 500
                            )
                        )
                    )
                }

                // Publishes complete as its own state; LiveData keeps only the latest value, so an
                // observer attaching after this runs sees complete rather than the result.
                override fun onRequestComplete() {
                    resetEmailObserver.setValue(ApiResponse.complete())
                }

            })
    }

    /**
     * Same flow as resetEmail, but it publishes to loginResponse and the error branch always uses
     * the fixed invalid_login text instead of the server's message.
     */
    fun loginUser(email: String, pin: String) {
        mDataManager.loginWithServer(email, pin)
            .doOnSubscribe {
                loginResponse.setValue(ApiResponse.loading())
            }
            .subscribe(object : CustomObserver<Response<ResponseMainLogin>>() {
                override fun onSuccess(response: Response<ResponseMainLogin>) {
                    if (response.isSuccessful) {
                        try {
                            val mainResponse: ResponseMainLogin = response.body() as ResponseMainLogin
                            // Same return-code test as in resetEmail, so a missing code also
                            // counts as success.
                            if (!(mainResponse.loginDataClass?.returnCode?.get(0).equals(
                                    CAMPApplication.getContext().getString(R.string.error)
                                ))
                            ) {
                                // Observers are notified here, before the user is written locally
                                // on the next line.
                                loginResponse.setValue(ApiResponse.success(response.body()))
                                mainResponse.loginDataClass?.let { mLocalDataManager.insertUser(it) } // insert user data to local database
                            } else {
                                loginResponse.setValue(
                                    ApiResponse.error(
                                        ErrorResponce(
                                            false,
                                            CAMPApplication.getContext().getString(R.string.invalid_login),
                                            response.code()
                                        )
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            loginResponse.setValue(
                                ApiResponse.error(
                                    ErrorResponce(
                                        false,
                                        e.localizedMessage ?: CAMPApplication.getContext().getString(
                                            R.string.something_went_wrong
                                        ),
                                        response.code()
                                    )
                                )
                            )
                        }
                    } else {
                        loginResponse.setValue(
                            ApiResponse.error(
                                ErrorResponce(
                                    false, CAMPApplication.getContext().getString(
                                        R.string.something_went_wrong
                                    ), response.code()
                                )
                            )
                        )
                    }
                }

                override fun onError(
                    e: Throwable,
                    isInternetError: Boolean,
                    error: CustomError?
                ) {
                    // As in resetEmail, a failure is reported with code 500 and the CustomError
                    // message or the generic text.
                    loginResponse.setValue(
                        ApiResponse.error(
                            ErrorResponce(
                                false,
                                error?.message ?: CAMPApplication.getContext().getString(
                                    R.string.something_went_wrong
                                ), 500
                            )
                        )
                    )
                }

                override fun onRequestComplete() {
                    loginResponse.setValue(ApiResponse.complete())
                }

            })
    }

    /**
     * Makes no network request; the Boolean comes unchanged from mLocalDataManager.
     */
    fun loginUserLocally(userName: String, userPin: String): Boolean {
        return mLocalDataManager.loginUserLocally(userName, userPin)
    }
}
