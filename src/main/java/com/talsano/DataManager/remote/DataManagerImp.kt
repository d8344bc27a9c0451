/*
 * Lists the remote operations DataManager implements. Each one returns an Observable of a Retrofit
 * Response, so callers receive the HTTP status and body together.
 */
package com.talsano.DataManager.remote

import com.talsano.models.ComprehensiveDataMainResponse
import com.talsano.models.LegalDataMainResponse
import com.talsano.models.PatientFamilyMainResponse
import com.talsano.models.PatientHealthResponse
import com.talsano.models.PatientMainResponse
import com.talsano.models.PatientTestDataMainResponse
import com.talsano.models.ResponseMainLogin
import io.reactivex.Observable
import retrofit2.Response

interface DataManagerImp {

    /**
     * Takes the email and PIN directly; none of the methods here take the user id or GUID as
     * parameters.
     */
    fun loginWithServer(
        email: String,
        pin: String
    ): Observable<Response<ResponseMainLogin>>

    fun resetLoginPin(email: String): Observable<Response<ResponseMainLogin>>

    /**
     * Login, PIN reset, add, remove, end-episode and upload all return ResponseMainLogin, so one
     * result handler can read them.
     */
    fun addPatient(patientId: Int): Observable<Response<ResponseMainLogin>>
    fun removePatient(patientId: Int): Observable<Response<ResponseMainLogin>>
    fun endEpisode(patientId: Int): Observable<Response<ResponseMainLogin>>

    fun getUserPatients(): Observable<Response<PatientMainResponse>>

    fun getUserPatientFamily(): Observable<Response<PatientFamilyMainResponse>>

    fun getUserPatientHealthData(): Observable<Response<PatientHealthResponse>>

    fun getLegalData(): Observable<Response<LegalDataMainResponse>>

    fun getUserPatientTestData(): Observable<Response<PatientTestDataMainResponse>>

    fun getUserComprehensiveTest(): Observable<Response<ComprehensiveDataMainResponse>>

    /**
     * Expects an already serialized JSON string; encoding happens before this call.
     */
    fun setLocalDataToServer(json: String): Observable<Response<ResponseMainLogin>>

    fun searchPatient(searchQuery: String): Observable<Response<PatientMainResponse>>
}
