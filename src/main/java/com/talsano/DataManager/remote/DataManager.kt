/*
 * Builds every remote request for the signed-in user through ApiService. It attaches the stored
 * user id and GUID from PrefUtils, substituting an empty string when no GUID is stored. Each
 * Observable subscribes on the IO scheduler and delivers on the Android main thread, so
 * subscribers can update views directly. Results arrive as Retrofit Response objects, so HTTP
 * error codes reach subscribers as normal emissions and must be checked there. Network failures
 * still arrive as errors.
 */
package com.talsano.DataManager.remote

import com.talsano.models.ComprehensiveDataMainResponse
import com.talsano.models.LegalDataMainResponse
import com.talsano.models.PatientFamilyMainResponse
import com.talsano.models.PatientHealthResponse
import com.talsano.models.PatientMainResponse
import com.talsano.models.PatientTestDataMainResponse
import com.talsano.models.ResponseMainLogin
import com.talsano.source.local.prefrence.PrefUtils
import com.talsano.source.remote.retrofit.ApiResponse
import com.talsano.source.remote.retrofit.ApiService
import com.talsano.utils.CommonKeys
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

/**
 * Declared as a singleton object, so every caller shares it. ApiService.get() is looked up afresh
 * on each call.
 */
object DataManager : DataManagerImp {

    /**
     * The PrefUtils values are read when this method runs, not when the Observable is subscribed.
     * An Observable built before the id or GUID is stored therefore carries the old values.
     */
    override fun addPatient(patientId: Int): Observable<Response<ResponseMainLogin>> =
        ApiService.get()
            .addPatient(
                PrefUtils.getInt(CommonKeys.KEY_USER_ID),
                PrefUtils.getString(CommonKeys.KEY_G_U_ID) ?: "",
                patientId
            )
            .subscribeOn(
                Schedulers.io()
            )
            .observeOn(
                AndroidSchedulers.mainThread()
            )

    /**
     * The query is forwarded unchanged; an empty string is not filtered out here.
     */
    override fun searchPatient(searchQuery: String): Observable<Response<PatientMainResponse>> {
        return ApiService.get()
            .searchPatient(
                PrefUtils.getInt(CommonKeys.KEY_USER_ID),
                PrefUtils.getString(CommonKeys.KEY_G_U_ID) ?: "",
                searchQuery
            )
            .subscribeOn(
                Schedulers.io()
            )
            .observeOn(
                AndroidSchedulers.mainThread()
            )
    }

    /**
     * Same credential pattern as addPatient, with the patient id as the only extra argument.
     */
    override fun removePatient(patientId: Int): Observable<Response<ResponseMainLogin>> =
        ApiService.get()
            .removePatient(
                PrefUtils.getInt(CommonKeys.KEY_USER_ID),
                PrefUtils.getString(CommonKeys.KEY_G_U_ID) ?: "",
                patientId
            )
            .subscribeOn(
                Schedulers.io()
            )
            .observeOn(
                AndroidSchedulers.mainThread()
            )

    /**
     * Sends the same three values as removePatient; only the ApiService endpoint differs.
     */
    override fun endEpisode(patientId: Int): Observable<Response<ResponseMainLogin>> =
        ApiService.get()
            .endEpisode(
                PrefUtils.getInt(CommonKeys.KEY_USER_ID),
                PrefUtils.getString(CommonKeys.KEY_G_U_ID) ?: "",
                patientId
            )
            .subscribeOn(
                Schedulers.io()
            )
            .observeOn(
                AndroidSchedulers.mainThread()
            )

    /**
     * Sends only the email and no stored id or GUID, so it works even when PrefUtils holds no
     * user.
     */
    override fun resetLoginPin(email: String): Observable<Response<ResponseMainLogin>> {
        return ApiService.get()
            .resetLoginPin(email)
            .subscribeOn(
                Schedulers.io()
            )
            .observeOn(
                AndroidSchedulers.mainThread()
            )
    }

    /**
     * The five download calls from here on take only the stored id and GUID and return different
     * response models.
     */
    override fun getUserPatients(): Observable<Response<PatientMainResponse>> {
        return ApiService.get()
            .getUserPatients(
                PrefUtils.getInt(CommonKeys.KEY_USER_ID),
                PrefUtils.getString(CommonKeys.KEY_G_U_ID) ?: ""
            )
            .subscribeOn(
                Schedulers.io()
            )
            .observeOn(
                AndroidSchedulers.mainThread()
            )
    }

    override fun getUserPatientFamily(): Observable<Response<PatientFamilyMainResponse>> {
        return ApiService.get()
            .getUserPatientFamily(
                PrefUtils.getInt(CommonKeys.KEY_USER_ID),
                PrefUtils.getString(CommonKeys.KEY_G_U_ID) ?: ""
            )
            .subscribeOn(
                Schedulers.io()
            )
            .observeOn(
                AndroidSchedulers.mainThread()
            )
    }

    override fun getUserPatientHealthData(): Observable<Response<PatientHealthResponse>> {
        return ApiService.get()
            .getUserPatientHealthData(
                PrefUtils.getInt(CommonKeys.KEY_USER_ID),
                PrefUtils.getString(CommonKeys.KEY_G_U_ID) ?: ""
            )
            .subscribeOn(
                Schedulers.io()
            )
            .observeOn(
                AndroidSchedulers.mainThread()
            )
    }

    override fun getLegalData(): Observable<Response<LegalDataMainResponse>> {
        return ApiService.get()
            .getLegalData(
                PrefUtils.getInt(CommonKeys.KEY_USER_ID),
                PrefUtils.getString(CommonKeys.KEY_G_U_ID) ?: ""
            )
            .subscribeOn(
                Schedulers.io()
            )
            .observeOn(
                AndroidSchedulers.mainThread()
            )
    }

    /**
     * The ApiService method name differs from this one, apiUserPatientTestData, so search for that
     * name when tracing the endpoint.
     */
    override fun getUserPatientTestData(): Observable<Response<PatientTestDataMainResponse>> {
        return ApiService.get()
            .apiUserPatientTestData(
                PrefUtils.getInt(CommonKeys.KEY_USER_ID),
                PrefUtils.getString(CommonKeys.KEY_G_U_ID) ?: ""
            )
            .subscribeOn(
                Schedulers.io()
            )
            .observeOn(
                AndroidSchedulers.mainThread()
            )
    }

    /**
     * Also maps to an api-prefixed ApiService method, apiUserComprehensiveTest.
     */
    override fun getUserComprehensiveTest(): Observable<Response<ComprehensiveDataMainResponse>> {
        return ApiService.get()
            .apiUserComprehensiveTest(
                PrefUtils.getInt(CommonKeys.KEY_USER_ID),
                PrefUtils.getString(CommonKeys.KEY_G_U_ID) ?: ""
            )
            .subscribeOn(
                Schedulers.io()
            )
            .observeOn(
                AndroidSchedulers.mainThread()
            )
    }

    /**
     * Like resetLoginPin, this uses only the caller's arguments. The id and GUID that later calls
     * read from PrefUtils must be saved by whoever handles this response.
     */
    override fun loginWithServer(
        email: String,
        pin: String
    ): Observable<Response<ResponseMainLogin>> {
        return ApiService.get()
            .loginUser(email, pin)
            .subscribeOn(
                Schedulers.io()
            )
            .observeOn(
                AndroidSchedulers.mainThread()
            )
    }

    /**
     * The json string is passed through as given; this method neither builds nor validates it.
     */
    override fun setLocalDataToServer(json: String): Observable<Response<ResponseMainLogin>> {
        return ApiService.get()
            .setLocalDataToServer(
                PrefUtils.getInt(CommonKeys.KEY_USER_ID),
                PrefUtils.getString(CommonKeys.KEY_G_U_ID) ?: "",
                json
            )
            .subscribeOn(
                Schedulers.io()
            )
            .observeOn(
                AndroidSchedulers.mainThread()
            )
    }

}
