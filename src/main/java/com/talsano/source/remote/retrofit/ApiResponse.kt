/*
 * Declares the remote API as a Retrofit interface: each method POSTs a form-encoded body and emits
 * the parsed reply through an RxJava Observable. Every call except login and PIN reset sends the
 * same userid and guid pair, so callers need those values before making any other request. Replies
 * are wrapped in Retrofit's Response, so HTTP error statuses arrive as ordinary emissions whose
 * status must be checked, while network failures end the Observable with an error.
 */
package com.talsano.source.remote.retrofit

import com.talsano.models.ComprehensiveDataMainResponse
import com.talsano.models.LegalDataMainResponse
import com.talsano.models.PatientFamilyMainResponse
import com.talsano.models.PatientHealthResponse
import com.talsano.models.PatientMainResponse
import com.talsano.models.PatientTestDataMainResponse
import com.talsano.models.ResponseMainLogin

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiResponse {
    @FormUrlEncoded
    @POST("apiLoginUser")
    fun loginUser(
        @Field("username") email: String,
        @Field("userpin") pin: String
    ): Observable<Response<ResponseMainLogin>>

    /**
     * The json field is sent as one pre-serialized string inside the form body, so the caller must
     * encode the payload first; the reply parses as ResponseMainLogin like the other write-style
     * calls.
     */
    @FormUrlEncoded
    @POST("apiSendUserPatientData")
    fun setLocalDataToServer(
        @Field("userid") userId: Int, @Field("guid") gUid: String,
        @Field("json") json: String
    ): Observable<Response<ResponseMainLogin>>

    @FormUrlEncoded
    @POST("apiUserPatientHealthData")
    fun getUserPatientHealthData(
        @Field("userid") userId: Int, @Field("guid") gUid: String
    ): Observable<Response<PatientHealthResponse>>

    @FormUrlEncoded
    @POST("apiUserPatientFamily")
    fun getUserPatientFamily(
        @Field("userid") userId: Int, @Field("guid") gUid: String
    ): Observable<Response<PatientFamilyMainResponse>>

    @FormUrlEncoded
    @POST("apiUserPatientTestData")
    fun apiUserPatientTestData(
        @Field("userid") userId: Int, @Field("guid") gUid: String
    ): Observable<Response<PatientTestDataMainResponse>>

    @FormUrlEncoded
    @POST("apiUserComprehensiveTest")
    fun apiUserComprehensiveTest(
        @Field("userid") userId: Int, @Field("guid") gUid: String
    ): Observable<Response<ComprehensiveDataMainResponse>>

    @FormUrlEncoded
    @POST("apiGetUserPatients")
    fun getUserPatients(
        @Field("userid") userId: Int, @Field("guid") gUid: String
    ): Observable<Response<PatientMainResponse>>

    /**
     * The search text travels under the lastname form field, and matches come back in the same
     * PatientMainResponse shape as getUserPatients.
     */
    @FormUrlEncoded
    @POST("apiSearchPatient")
    fun searchPatient(
        @Field("userid") userId: Int, @Field("guid") gUid: String,
        @Field("lastname") searchQuery: String
    ): Observable<Response<PatientMainResponse>>


    /**
     * removePatient, addPatient and endEpisode send identical userid, guid and patientid fields
     * and differ only in the endpoint path.
     */
    @FormUrlEncoded
    @POST("apiRemovePatient")
    fun removePatient(
        @Field("userid") userId: Int, @Field("guid") gUid: String,
        @Field("patientid") patientid: Int
    ): Observable<Response<ResponseMainLogin>>

    @FormUrlEncoded
    @POST("apiAddPatient")
    fun addPatient(
        @Field("userid") userId: Int, @Field("guid") gUid: String,
        @Field("patientid") patientid: Int
    ): Observable<Response<ResponseMainLogin>>


    @FormUrlEncoded
    @POST("apiEndEpisode")
    fun endEpisode(
        @Field("userid") userId: Int, @Field("guid") gUid: String,
        @Field("patientid") patientid: Int
    ): Observable<Response<ResponseMainLogin>>

    /**
     * Only the email is sent here, so this call can be made without the userid and guid pair.
     */
    @FormUrlEncoded
    @POST("apiMobileLoginRecoverProcess")
    fun resetLoginPin(
        @Field("email") email: String
    ): Observable<Response<ResponseMainLogin>>

    @FormUrlEncoded
    @POST("apiLegalData")
    fun getLegalData(
        @Field("userid") userId: Int, @Field("guid") gUid: String
    ): Observable<Response<LegalDataMainResponse>>

}
