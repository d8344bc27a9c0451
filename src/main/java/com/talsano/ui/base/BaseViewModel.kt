/*
 * Fetches several kinds of patient data from a remote data manager, copies each accepted result
 * into a local store, and exposes the state of each request to the UI through its own
 * MutableLiveData. Each fetch method follows the same path. doOnSubscribe posts loading, and the
 * response is then checked first by HTTP status and then by the return code of its first record.
 * The outcome is written to that method's LiveData as success, expire, error or complete. An
 * accepted list replaces the matching local table, while an empty list only clears it.
 * setLocalDataToServer uploads pending local data and, when nothing is pending, falls back to
 * getUserPatientData.
 */
package com.talsano.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talsano.ApiResponse
import com.talsano.Data.RemoteRepository.ServerRepository.CustomObserver
import com.talsano.DataManager.local.DataManagerLocal
import com.talsano.DataManager.remote.DataManager
import com.talsano.R
import com.talsano.application.CAMPApplication
import com.talsano.models.ComprehensiveDataMainResponse
import com.talsano.models.ErrorResponce
import com.talsano.models.LegalDataMainResponse
import com.talsano.models.PatientFamilyMainResponse
import com.talsano.models.PatientHealthResponse
import com.talsano.models.PatientMainResponse
import com.talsano.models.PatientTestDataMainResponse
import com.talsano.models.ResponseMainLogin
import com.talsano.source.remote.rxjava.CustomError
import com.talsano.source.remote.rxjava.DisposableManager
import retrofit2.Response

/**
 * Holds the shared remote and local data access and one result LiveData per request. A subclass
 * can start any of these loads, and its screen observes the field that belongs to that load. Every
 * result is written through LiveData's value setter, which works only on the main thread, so the
 * Rx callbacks below must be delivered there.
 */
abstract class BaseViewModel : ViewModel() {

    /**
     * Assigned from the DataManager name itself, so every subclass instance reaches the same
     * shared remote access object rather than creating its own.
     */
    val mDataManager = DataManager
    /**
     * Same shared-object reference for the local store; the delete and insert calls below write
     * into it directly.
     */
    val mLocalDataManager = DataManagerLocal

    /**
     * Carries the state of getUserPatientData. It moves to loading on subscribe, then to success
     * with the body, expire when the server reports not authorized, or error, and complete can
     * also be posted. The field is a var, so assigning a new MutableLiveData would leave existing
     * observers on the old instance, and they would receive nothing further.
     */
    var mUserPatientResponse: MutableLiveData<ApiResponse> = MutableLiveData()
    /**
     * Same state sequence as mUserPatientResponse, written only by getUserPatientFamilyData.
     */
    var mUserPatientFamilyResponse: MutableLiveData<ApiResponse> = MutableLiveData()
    /**
     * Same state sequence, written only by getUserPatientHealthData.
     */
    var mUserPatientHealthResponse: MutableLiveData<ApiResponse> = MutableLiveData()
    /**
     * Same state sequence, written only by getUserPatientTestData.
     */
    var mUserPatientTestResponse: MutableLiveData<ApiResponse> = MutableLiveData()
    /**
     * Same state sequence, written only by getLegalData.
     */
    var mLegalResponse: MutableLiveData<ApiResponse> = MutableLiveData()
    /**
     * Same state sequence, written only by getUserComprehensiveTest.
     */
    var mComprehensiveResponse: MutableLiveData<ApiResponse> = MutableLiveData()

    /**
     * Upload state for setLocalDataToServer. When there is no unsynced data nothing is posted
     * here, and the resulting refresh is reported on mUserPatientResponse instead.
     */
    var mSetDataToServerResponse: MutableLiveData<ApiResponse> = MutableLiveData()


    /**
     * Cancels in-flight work by calling DisposableManager.dispose(). None of the subscribe calls
     * in this class hand their subscription to it directly, so whether a given request stops
     * depends on what that manager tracks.
     */
    fun cancelServerRequest() {
        DisposableManager.dispose()
    }

    // Uploads locally stored unsynced data; with nothing to sync, refreshes the patient list instead.
    fun setLocalDataToServer() {
        // A null result here is the signal that nothing needs uploading; the two lines below
        // branch on it.
        val notSyncedData = mLocalDataManager.getNotSyncedData()
        // With null, the method only starts a patient-list refresh. The let below is then skipped,
        // so mSetDataToServerResponse keeps its previous value and never sees loading.
        notSyncedData ?: getUserPatientData()
        // Any non-null value is uploaded, so the content of the pending data is not inspected
        // here.
        notSyncedData?.let {
            // doOnSubscribe posts loading before the request starts, so observers see loading
            // first even when the request fails at once.
            mDataManager.setLocalDataToServer(it)
                .doOnSubscribe { disposable ->
                    mSetDataToServerResponse.value =
                            ApiResponse.loading()
                }
                .subscribe(object :
                        CustomObserver<Response<ResponseMainLogin>>() {
                    // The outcome is decided in three layers. These are the HTTP status, the
                    // presence of a body, and the first entries of returnCode and returnedMessage
                    // inside loginDataClass.
                    override fun onSuccess(response: Response<ResponseMainLogin>) {
                        if (response.isSuccessful) {
                            // Anything thrown inside this block becomes an error that carries the
                            // exception's message and the HTTP status code. That includes the
                            // NullPointerException for a missing body and an
                            // IndexOutOfBoundsException from get(0) on an empty returnCode list.
                            try {
                                response.body()?.let {
                                    // The nullable-receiver equals returns false when
                                    // loginDataClass or returnCode is null. A response with no
                                    // return code therefore counts as accepted, takes the else
                                    // branch and deletes the local note. The match is
                                    // case-sensitive because ignoreCase is false.
                                    if (it.loginDataClass?.returnCode?.get(0)
                                            .equals(CAMPApplication.getContext().getString(R.string.error), false)
                                    ) {
                                        // An error is reported as expiry only when the first
                                        // returned message contains the not-authorized text. A
                                        // null message makes the comparison with true fail, so the
                                        // response falls through to the generic error.
                                        if (it.loginDataClass?.returnedMessage?.get(0)
                                                ?.contains(CAMPApplication.getContext().getString(R.string.not_authorized)) == true
                                        ) {
                                            // expire carries no payload, and observers of this
                                            // field decide what an ended session means for the
                                            // screen.
                                            mSetDataToServerResponse.value =
                                                ApiResponse.expire()
                                        } else {
                                            // Uses the server's first message when present and the
                                            // generic text otherwise. It pairs the message with
                                            // response.code(), which is a successful status here
                                            // because the failure was reported inside the body.
                                            mSetDataToServerResponse.value =
                                                ApiResponse.error(
                                                    ErrorResponce(
                                                        false,
                                                        it.loginDataClass?.returnedMessage?.get(0)
                                                                ?: CAMPApplication.getContext()
                                                                .getString(R.string.something_went_wrong),
                                                        response.code()
                                                    )
                                                )
                                        }
                                    } else {
                                        // The treatment summary note is deleted only once the
                                        // server accepts the upload, so an error or expiry leaves
                                        // it in place. The delete runs before success is posted,
                                        // so observers are notified after the note is gone. No
                                        // other local rows are removed by this method.
                                        mLocalDataManager.deletePatientTreatmentSummaryNote()
                                        // The success value carries the whole ResponseMainLogin
                                        // body, not just the return code.
                                        mSetDataToServerResponse.value =
                                            ApiResponse.success(response.body())
                                    }
                                }
                                        ?: throw NullPointerException("null cannot be cast to non-null type com.talsano.models.ResponseMainLogin")

                            } catch (e: Exception) {
                                // Reached for the missing-body NullPointerException and for any
                                // other exception above. localizedMessage becomes the error text,
                                // with the generic message when it is null.
                                mSetDataToServerResponse.value =
                                    ApiResponse.error(
                                        ErrorResponce(
                                            false,
                                            e.localizedMessage
                                                ?: CAMPApplication.getContext()
                                                    .getString(R.string.something_went_wrong),
                                            response.code()
                                        )
                                    )
                            }

                        } else {
                            // A non-2xx status is reported with the generic message and the real
                            // status code. The error body is not read, so any server text in it is
                            // not shown.
                            mSetDataToServerResponse.value =
                                ApiResponse.error(
                                    ErrorResponce(
                                        false,
                                        CAMPApplication.getContext()
                                            .getString(R.string.something_went_wrong),
                                        response.code()
                                    )
                                )
                        }

                    }

                    // Failures that never produce a Response land here. The status code is fixed
                    // at 500 whatever the cause. The message comes from CustomError when one is
                    // supplied and falls back to the generic text otherwise.
                    override fun onError(
                            e: Throwable,
                            isInternetError: Boolean,
                            error: CustomError?
                    ) {
                        // Posting error here means the upload did not complete, so the treatment
                        // summary note is not deleted on this path.
                        mSetDataToServerResponse.value =
                                ApiResponse.error(
                                    ErrorResponce(
                                            false,
                                            error?.message
                                                    ?: CAMPApplication.getContext()
                                                            .getString(R.string.something_went_wrong),
                                            500
                                    )
                                )
                    }

                    // LiveData keeps only its latest value. If this runs after onSuccess or
                    // onError, an observer that becomes active later sees only complete and not
                    // the outcome before it.
                    override fun onRequestComplete() {
                        mSetDataToServerResponse.value =
                                ApiResponse.complete()
                    }
                })
        }
    }


    /**
     * Downloads the user's patient list and replaces the local patient table with it.
     * setLocalDataToServer also calls it when nothing is pending, so both paths report on
     * mUserPatientResponse.
     */
    fun getUserPatientData() {
        // doOnSubscribe posts loading first, which gives the screen a state to show before any
        // network result arrives.
        mDataManager.getUserPatients()
            .doOnSubscribe { mUserPatientResponse.value = ApiResponse.loading() }
            .subscribe(object : CustomObserver<Response<PatientMainResponse>>() {
                // Posts complete as a separate value on the same LiveData. Observers must treat it
                // as an end marker rather than as a success.
                override fun onRequestComplete() {
                    mUserPatientResponse.value = ApiResponse.complete()
                }

                // Only DATA[0] decides the outcome, and if its returnCode differs from the error
                // string the whole list is accepted. For example, with three records whose first
                // has a normal code, all three are stored. If the first carries the error code,
                // nothing is stored even when later records look normal.
                override fun onSuccess(response: Response<PatientMainResponse>) {
                    if (response.isSuccessful) {
                        try {
                            response.body()?.let {
                                // An empty DATA list skips the return-code check entirely and goes
                                // to the clearing branch below.
                                if (it.DATA.isNotEmpty()) {
                                    // The comparison is an exact, case-sensitive string inequality
                                    // against the localized error resource. Any other value,
                                    // including an empty string, counts as accepted.
                                    if (it.DATA[0].returnCode != CAMPApplication.getContext()
                                            .getString(R.string.error)
                                    ) {
                                        // Success is posted before the local table is replaced.
                                        // Because LiveData's setter dispatches to active observers
                                        // at once, an observer that reads the local store during
                                        // that dispatch still sees the old patients. getLegalData
                                        // does these steps in the opposite order.
                                        mUserPatientResponse.value =
                                            ApiResponse.success(response.body())
                                        // Delete followed by insert makes this a full replacement,
                                        // not a merge, so patients missing from the response are
                                        // removed locally. If the insert throws, the catch below
                                        // posts error after success was already posted, and the
                                        // table may be left empty.
                                        mLocalDataManager.deleteAllPatients()
                                        mLocalDataManager.insertPatients(it.DATA)
                                    } else {
                                        // contains is case-sensitive, so the not-authorized text
                                        // must appear exactly as in the string resource for the
                                        // response to count as expiry.
                                        if (it.DATA[0].returnMessage.contains(
                                                CAMPApplication.getContext()
                                                    .getString(R.string.not_authorized)
                                            )
                                        ) {
                                            // Expiry leaves the local patient table untouched, so
                                            // previously stored patients remain available.
                                            mUserPatientResponse.value =
                                                ApiResponse.expire()
                                        } else {
                                            // The first record's returnMessage becomes the error
                                            // text, with the HTTP status code. No local data is
                                            // changed on this path.
                                            mUserPatientResponse.value =
                                                ApiResponse.error(
                                                    ErrorResponce(
                                                        false,
                                                        it.DATA[0].returnMessage
                                                            ?: CAMPApplication.getContext()
                                                                .getString(R.string.something_went_wrong),
                                                        response.code()
                                                    )
                                                )
                                        }
                                    }
                                } else {
                                    // An empty list is a valid answer. Local patients are cleared
                                    // and success is posted with the empty body, so observers see
                                    // success with no records rather than an error.
                                    mLocalDataManager.deleteAllPatients()
                                    mUserPatientResponse.value =
                                        ApiResponse.success(response.body())
                                }
                            }
                                    ?: throw NullPointerException("null cannot be cast to non-null type com.talsano.models.PatientMainResponse")

                        } catch (e: Exception) {
                            // Covers the missing-body NullPointerException and any exception from
                            // the local store. The exception's message becomes the error text.
                            mUserPatientResponse.value =
                                ApiResponse.error(
                                    ErrorResponce(
                                        false,
                                        e.localizedMessage
                                            ?: CAMPApplication.getContext()
                                                .getString(R.string.something_went_wrong),
                                        response.code()
                                    )
                                )
                        }
                    } else {
                        // A non-2xx status gives the generic message plus the real code, and local
                        // patients stay as they were.
                        mUserPatientResponse.value =
                            ApiResponse.error(
                                ErrorResponce(
                                    false,
                                    CAMPApplication.getContext()
                                        .getString(R.string.something_went_wrong),
                                    response.code()
                                )
                            )
                    }
                }

                // Failures with no Response report a fixed 500. The message comes from CustomError
                // when present.
                override fun onError(
                    e: Throwable,
                    isInternetError: Boolean,
                    error: CustomError?
                ) {
                    mUserPatientResponse.value =
                        ApiResponse.error(
                            ErrorResponce(
                                false,
                                error?.message
                                    ?: CAMPApplication.getContext()
                                        .getString(R.string.something_went_wrong),
                                500
                            )
                        )
                }
            })
    }

    /**
     * Loads family data for the user's patients and replaces the local family table. It follows
     * the same decision path as getUserPatientData, applied to patientFamilyData.
     */
    fun getUserPatientFamilyData() {
        mDataManager.getUserPatientFamily()
            .doOnSubscribe { mUserPatientFamilyResponse.value = ApiResponse.loading() }
            .subscribe(object : CustomObserver<Response<PatientFamilyMainResponse>>() {
                // Posts complete on the family LiveData, replacing whatever outcome was set before
                // it.
                override fun onRequestComplete() {
                    mUserPatientFamilyResponse.value = ApiResponse.complete()
                }

                // The first family record's returnCode decides for the whole list, exactly as
                // DATA[0] does for patients.
                override fun onSuccess(response: Response<PatientFamilyMainResponse>) {
                    if (response.isSuccessful) {
                        try {
                            response.body()?.let {
                                // An empty family list skips the code check and only clears the
                                // local family table.
                                if (it.patientFamilyData.isNotEmpty()) {
                                    if (it.patientFamilyData[0].returnCode != CAMPApplication.getContext()
                                            .getString(R.string.error)
                                    ) {
                                        // Success is posted before deleteFamilyData and the insert
                                        // run, so observers notified during dispatch see the old
                                        // local family rows.
                                        mUserPatientFamilyResponse.value =
                                            ApiResponse.success(response.body())
                                        // Full replacement of the family table. If the insert
                                        // throws, the catch posts error after success and the
                                        // table may be left empty.
                                        mLocalDataManager.deleteFamilyData()
                                        mLocalDataManager.insertPatientsFamilyData(it.patientFamilyData)
                                    } else {
                                        // Expiry needs the exact, case-sensitive not-authorized
                                        // text inside the first record's message.
                                        if (it.patientFamilyData[0].returnMessage.contains(
                                                CAMPApplication.getContext()
                                                    .getString(R.string.not_authorized)
                                            )
                                        ) {
                                            mUserPatientFamilyResponse.value =
                                                ApiResponse.expire()
                                        } else {
                                            // Server-reported failure that is not expiry. The
                                            // first record's message and the HTTP code are posted,
                                            // and the local family data is kept.
                                            mUserPatientFamilyResponse.value =
                                                ApiResponse.error(
                                                    ErrorResponce(
                                                        false,
                                                        it.patientFamilyData[0].returnMessage
                                                            ?: CAMPApplication.getContext()
                                                                .getString(R.string.something_went_wrong),
                                                        response.code()
                                                    )
                                                )
                                        }
                                    }
                                } else {
                                    // An empty response clears the local family data and still
                                    // reports success with the empty body.
                                    mLocalDataManager.deleteFamilyData()
                                    mUserPatientFamilyResponse.value =
                                        ApiResponse.success(response.body())
                                }
                            }
                                    ?: throw NullPointerException("null cannot be cast to non-null type com.talsano.models.PatientFamilyMainResponse")

                        } catch (e: Exception) {
                            // Exceptions from the missing body or from the local store end here as
                            // an error carrying the HTTP code.
                            mUserPatientFamilyResponse.value =
                                ApiResponse.error(
                                    ErrorResponce(
                                        false,
                                        e.localizedMessage
                                            ?: CAMPApplication.getContext()
                                                .getString(R.string.something_went_wrong),
                                        response.code()
                                    )
                                )
                        }
                    } else {
                        // A non-2xx status gives the generic message with the real code, and no
                        // local change is made.
                        mUserPatientFamilyResponse.value =
                            ApiResponse.error(
                                ErrorResponce(
                                    false,
                                    CAMPApplication.getContext()
                                        .getString(R.string.something_went_wrong),
                                    response.code()
                                )
                            )
                    }

                }

                // No-Response failures report a fixed 500 with the CustomError message or the
                // generic text.
                override fun onError(
                    e: Throwable,
                    isInternetError: Boolean,
                    error: CustomError?
                ) {
                    mUserPatientFamilyResponse.value =
                        ApiResponse.error(
                            ErrorResponce(
                                false,
                                error?.message
                                    ?: CAMPApplication.getContext()
                                        .getString(R.string.something_went_wrong),
                                500
                            )
                        )
                }
            })
    }

    /**
     * Loads patient health data and replaces the local health table. It uses the same first-record
     * decision as the other loaders, applied to patientHealthData.
     */
    fun getUserPatientHealthData() {
        mDataManager.getUserPatientHealthData()
            .doOnSubscribe { mUserPatientHealthResponse.value = ApiResponse.loading() }
            .subscribe(object : CustomObserver<Response<PatientHealthResponse>>() {
                // Posts complete on the health LiveData as its own value.
                override fun onRequestComplete() {
                    mUserPatientHealthResponse.value = ApiResponse.complete()
                }

                // The first health record's returnCode decides for the whole list. For two records
                // whose first has a normal code, both are inserted.
                override fun onSuccess(response: Response<PatientHealthResponse>) {
                    if (response.isSuccessful) {
                        try {
                            response.body()?.let {
                                // An empty health list bypasses the code check and only clears the
                                // local table.
                                if (it.patientHealthData.isNotEmpty()) {
                                    if (it.patientHealthData[0].returnCode != CAMPApplication.getContext()
                                            .getString(R.string.error)
                                    ) {
                                        // Success is posted before the health table is replaced,
                                        // so the local store lags the notification during
                                        // dispatch.
                                        mUserPatientHealthResponse.value =
                                            ApiResponse.success(response.body())
                                        // deleteHealthData followed by the insert replaces all
                                        // stored health rows. A failing insert leads to an error
                                        // after success, with the table possibly empty.
                                        mLocalDataManager.deleteHealthData()
                                        mLocalDataManager.insertPatientsHealthData(it.patientHealthData)

                                    } else {
                                        // The case-sensitive not-authorized match in the first
                                        // record's message selects expiry over a plain error.
                                        if (it.patientHealthData[0].returnMessage.contains(
                                                CAMPApplication.getContext()
                                                    .getString(R.string.not_authorized)
                                            )
                                        ) {
                                            mUserPatientHealthResponse.value =
                                                ApiResponse.expire()
                                        } else {
                                            // A plain server error keeps the existing local health
                                            // data and reports the first record's message.
                                            mUserPatientHealthResponse.value =
                                                ApiResponse.error(
                                                    ErrorResponce(
                                                        false,
                                                        it.patientHealthData[0].returnMessage
                                                            ?: CAMPApplication.getContext()
                                                                .getString(R.string.something_went_wrong),
                                                        response.code()
                                                    )
                                                )
                                        }
                                    }
                                } else {
                                    // An empty response means there is no health data, so the
                                    // local rows are cleared and success is reported.
                                    mLocalDataManager.deleteHealthData()
                                    mUserPatientHealthResponse.value =
                                        ApiResponse.success(response.body())
                                }
                            }
                                    ?: throw NullPointerException("null cannot be cast to non-null type com.talsano.models.PatientHealthResponse")
                        } catch (e: Exception) {
                            // Any exception, including the missing-body NullPointerException,
                            // becomes an error with the HTTP code.
                            mUserPatientHealthResponse.value =
                                ApiResponse.error(
                                    ErrorResponce(
                                        false,
                                        e.localizedMessage
                                            ?: CAMPApplication.getContext()
                                                .getString(R.string.something_went_wrong),
                                        response.code()
                                    )
                                )
                        }
                    } else {
                        // A non-2xx status posts the generic message and the real code, with no
                        // local change.
                        mUserPatientHealthResponse.value =
                            ApiResponse.error(
                                ErrorResponce(
                                    false,
                                    CAMPApplication.getContext()
                                        .getString(R.string.something_went_wrong),
                                    response.code()
                                )
                            )
                    }

                }

                override fun onError(
                    e: Throwable,
                    isInternetError: Boolean,
                    error: CustomError?
                ) {
                    // A fixed 500 is posted whatever the transport failure was.
                    mUserPatientHealthResponse.value =
                        ApiResponse.error(
                            ErrorResponce(
                                false,
                                error?.message
                                    ?: CAMPApplication.getContext()
                                        .getString(R.string.something_went_wrong),
                                500
                            )
                        )
                }
            })
    }

    /**
     * Loads patient test data and replaces the local test table. It uses the same first-record
     * decision, applied to patientTestData.
     */
    fun getUserPatientTestData() {
        mDataManager.getUserPatientTestData()
            .doOnSubscribe { mUserPatientTestResponse.value = ApiResponse.loading() }
            .subscribe(object : CustomObserver<Response<PatientTestDataMainResponse>>() {
                // Posts complete on the test LiveData.
                override fun onRequestComplete() {
                    mUserPatientTestResponse.value = ApiResponse.complete()
                }

                // Only patientTestData[0] is checked. A normal code there stores the whole list,
                // and the error code there stores nothing.
                override fun onSuccess(response: Response<PatientTestDataMainResponse>) {
                    if (response.isSuccessful) {
                        try {
                            response.body()?.let {
                                // An empty test list skips the check and clears the local test
                                // table.
                                if (it.patientTestData.isNotEmpty()) {
                                    if (it.patientTestData[0].returnCode != CAMPApplication.getContext()
                                            .getString(R.string.error)
                                    ) {
                                        // As in the other loaders, success is posted before
                                        // deleteTestData and insertPatientsTestData run.
                                        mUserPatientTestResponse.value =
                                            ApiResponse.success(response.body())
                                        // Full replacement of the test table. An insert failure
                                        // ends in error after success was already posted.
                                        mLocalDataManager.deleteTestData()
                                        mLocalDataManager.insertPatientsTestData(it.patientTestData)
                                    } else {
                                        // Expiry is chosen only when the first record's message
                                        // contains the exact not-authorized text.
                                        if (it.patientTestData[0].returnMessage.contains(
                                                CAMPApplication.getContext()
                                                    .getString(R.string.not_authorized)
                                            )
                                        ) {
                                            mUserPatientTestResponse.value =
                                                ApiResponse.expire()
                                        } else {
                                            // Non-expiry server errors keep the stored test data
                                            // and report the first record's message with the HTTP
                                            // code.
                                            mUserPatientTestResponse.value =
                                                ApiResponse.error(
                                                    ErrorResponce(
                                                        false,
                                                        it.patientTestData[0].returnMessage
                                                            ?: CAMPApplication.getContext()
                                                                .getString(R.string.something_went_wrong),
                                                        response.code()
                                                    )
                                                )
                                        }
                                    }
                                } else {
                                    // An empty list clears stored tests and reports success with
                                    // the empty body.
                                    mLocalDataManager.deleteTestData()
                                    mUserPatientTestResponse.value =
                                        ApiResponse.success(response.body())
                                }
                            }
                                    ?: throw NullPointerException("null cannot be cast to non-null type com.talsano.models.PatientTestDataMainResponse")

                        } catch (e: Exception) {
                            // Exceptions, including the missing-body NullPointerException, become
                            // an error with the HTTP code.
                            mUserPatientTestResponse.value =
                                ApiResponse.error(
                                    ErrorResponce(
                                        false,
                                        e.localizedMessage
                                            ?: CAMPApplication.getContext()
                                                .getString(R.string.something_went_wrong),
                                        response.code()
                                    )
                                )
                        }
                    } else {
                        // A non-2xx status gives the generic message with the real code.
                        mUserPatientTestResponse.value =
                            ApiResponse.error(
                                ErrorResponce(
                                    false,
                                    CAMPApplication.getContext()
                                        .getString(R.string.something_went_wrong),
                                    response.code()
                                )
                            )
                    }

                }

                override fun onError(
                    e: Throwable,
                    isInternetError: Boolean,
                    error: CustomError?
                ) {
                    // A fixed 500 code is posted, with the CustomError message or the generic
                    // text.
                    mUserPatientTestResponse.value =
                        ApiResponse.error(
                            ErrorResponce(
                                false,
                                error?.message
                                    ?: CAMPApplication.getContext()
                                        .getString(R.string.something_went_wrong),
                                500
                            )
                        )
                }
            })
    }

    /**
     * Loads legal data and replaces the local legal table. It differs from the other loaders in
     * that it writes the local store before posting success.
     */
    fun getLegalData() {
        mDataManager.getLegalData()
            .doOnSubscribe { mLegalResponse.value = ApiResponse.loading() }
            .subscribe(object : CustomObserver<Response<LegalDataMainResponse>>() {
                // Posts complete on the legal LiveData.
                override fun onRequestComplete() {
                    mLegalResponse.value = ApiResponse.complete()
                }

                // The first legal record's returnCode decides for the whole list.
                override fun onSuccess(response: Response<LegalDataMainResponse>) {
                    if (response.isSuccessful) {
                        try {
                            response.body()?.let {
                                // An empty legal list clears the local legal info without checking
                                // any return code.
                                if (it.legalData.isNotEmpty()) {
                                    if (it.legalData[0].returnCode != CAMPApplication.getContext()
                                            .getString(R.string.error)
                                    ) {
                                        // Deleting and inserting before posting success means
                                        // observers notified of success can already read the new
                                        // legal rows locally. If the insert throws, the catch
                                        // posts error and no success is posted.
                                        mLocalDataManager.deleteLegalInfo()
                                        mLocalDataManager.insertPatientsLegaData(it.legalData)
                                        mLegalResponse.value =
                                            ApiResponse.success(response.body())
                                    } else {
                                        // The case-sensitive not-authorized match in the first
                                        // record's message selects expiry.
                                        if (it.legalData[0].returnMessage.contains(
                                                CAMPApplication.getContext()
                                                    .getString(R.string.not_authorized)
                                            )
                                        ) {
                                            mLegalResponse.value =
                                                ApiResponse.expire()
                                        } else {
                                            // A plain server error keeps the stored legal info and
                                            // reports the first record's message.
                                            mLegalResponse.value =
                                                ApiResponse.error(
                                                    ErrorResponce(
                                                        false,
                                                        it.legalData[0].returnMessage
                                                            ?: CAMPApplication.getContext()
                                                                .getString(R.string.something_went_wrong),
                                                        response.code()
                                                    )
                                                )
                                        }
                                    }
                                } else {
                                    // An empty response clears local legal info, then posts
                                    // success, keeping the store-first order of this method.
                                    mLocalDataManager.deleteLegalInfo()
                                    mLegalResponse.value =
                                        ApiResponse.success(response.body())
                                }
                            }
                                    ?: throw NullPointerException("null cannot be cast to non-null type com.talsano.models.LegalDataMainResponse")

                        } catch (e: Exception) {
                            // Exceptions from the missing body or the local store end here as an
                            // error carrying the HTTP code.
                            mLegalResponse.value =
                                ApiResponse.error(
                                    ErrorResponce(
                                        false,
                                        e.localizedMessage
                                            ?: CAMPApplication.getContext()
                                                .getString(R.string.something_went_wrong),
                                        response.code()
                                    )
                                )
                        }
                    } else {
                        // A non-2xx status posts the generic message with the real code.
                        mLegalResponse.value =
                            ApiResponse.error(
                                ErrorResponce(
                                    false,
                                    CAMPApplication.getContext()
                                        .getString(R.string.something_went_wrong),
                                    response.code()
                                )
                            )
                    }
                }

                override fun onError(
                    e: Throwable,
                    isInternetError: Boolean,
                    error: CustomError?
                ) {
                    // A fixed 500 is posted for failures without a Response.
                    mLegalResponse.value =
                        ApiResponse.error(
                            ErrorResponce(
                                false,
                                error?.message
                                    ?: CAMPApplication.getContext()
                                        .getString(R.string.something_went_wrong),
                                500
                            )
                        )
                }
            })
    }

    /**
     * Loads comprehensive test data and replaces the local comprehensive table. It is the only
     * loader here that guards the first record's returnMessage against null.
     */
    fun getUserComprehensiveTest() {
        mDataManager.getUserComprehensiveTest()
            .doOnSubscribe { mComprehensiveResponse.value = ApiResponse.loading() }
            .subscribe(object : CustomObserver<Response<ComprehensiveDataMainResponse>>() {
                // Posts complete on the comprehensive LiveData.
                override fun onRequestComplete() {
                    mComprehensiveResponse.value = ApiResponse.complete()
                }

                // The first entry of comprehensiveDataList decides the outcome for the whole list.
                override fun onSuccess(response: Response<ComprehensiveDataMainResponse>) {
                    if (response.isSuccessful) {
                        try {
                            response.body()?.let {
                                // An empty list skips the code check and clears the local
                                // comprehensive data.
                                if (it.comprehensiveDataList.isNotEmpty()) {
                                    if (it.comprehensiveDataList[0].returnCode != CAMPApplication.getContext()
                                            .getString(R.string.error)
                                    ) {
                                        // Success is posted before the local comprehensive table
                                        // is replaced.
                                        mComprehensiveResponse.value =
                                            ApiResponse.success(response.body())
                                        // Full replacement of the comprehensive table. An insert
                                        // failure leads to error after success.
                                        mLocalDataManager.deleteComprehensiveData()
                                        mLocalDataManager.insertComprehensiveData(it.comprehensiveDataList)
                                    } else {
                                        // orEmpty turns a null message into an empty string, which
                                        // never contains the not-authorized text. A null message
                                        // therefore falls to the error branch below, where the
                                        // generic fallback supplies the text.
                                        if (it.comprehensiveDataList[0].returnMessage.orEmpty()
                                                .contains(
                                                    CAMPApplication.getContext()
                                                        .getString(R.string.not_authorized)
                                                )
                                        ) {
                                            mComprehensiveResponse.value =
                                                ApiResponse.expire()
                                        } else {
                                            // The elvis fallback matters here because
                                            // returnMessage can be null, as the orEmpty above
                                            // shows. A null message yields the generic text with
                                            // the HTTP code.
                                            mComprehensiveResponse.value =
                                                ApiResponse.error(
                                                    ErrorResponce(
                                                        false,
                                                        it.comprehensiveDataList[0].returnMessage
                                                            ?: CAMPApplication.getContext()
                                                                .getString(R.string.something_went_wrong),
                                                        response.code()
                                                    )
                                                )
                                        }
                                    }
                                } else {
                                    // An empty response clears local comprehensive data and
                                    // reports success with the empty body.
                                    mLocalDataManager.deleteComprehensiveData()
                                    mComprehensiveResponse.value =
                                        ApiResponse.success(response.body())
                                }
                            }
                                    ?: throw NullPointerException("null cannot be cast to non-null type com.talsano.models.ComprehensiveDataMainResponse")

                        } catch (e: Exception) {
                            // Exceptions, including the missing-body NullPointerException, become
                            // an error with the HTTP code.
                            mComprehensiveResponse.value =
                                ApiResponse.error(
                                    ErrorResponce(
                                        false,
                                        e.localizedMessage
                                            ?: CAMPApplication.getContext()
                                                .getString(R.string.something_went_wrong),
                                        response.code()
                                    )
                                )
                        }
                    } else {
                        // A non-2xx status gives the generic message with the real code, and the
                        // local data is kept.
                        mComprehensiveResponse.value =
                            ApiResponse.error(
                                ErrorResponce(
                                    false,
                                    CAMPApplication.getContext()
                                        .getString(R.string.something_went_wrong),
                                    response.code()
                                )
                            )
                    }

                }

                override fun onError(
                    e: Throwable,
                    isInternetError: Boolean,
                    error: CustomError?
                ) {
                    // A fixed 500 is posted, with the CustomError message when present and the
                    // generic text otherwise.
                    mComprehensiveResponse.value =
                        ApiResponse.error(
                            ErrorResponce(
                                false,
                                error?.message
                                    ?: CAMPApplication.getContext()
                                        .getString(R.string.something_went_wrong),
                                500
                            )
                        )
                }
            })
    }

}
