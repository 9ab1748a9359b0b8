/*
 * Retrofit declaration of the account endpoints: user info and settings reads, a PATCH that
 * actualizes settings, and the activity-report cycle of fetching the latest state, creating,
 * restarting processing and downloading a file. Responses are proto wire types, except download,
 * which returns the raw body; AccountApi maps all of them.
 */
package com.calbelor.api.account

import com.calbelor.api.model.AccountSettingsUpdateRequest
import com.calbelor.api.proto.AccountInfoResponse
import com.calbelor.api.proto.AccountSettings
import com.calbelor.api.proto.ActivityReportContainer
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface AccountService {
    @GET("/account/v1/android/calbelor/user")
    fun accountInfo(): Single<AccountInfoResponse>

    @GET("/account/v1/android/calbelor/user/settings")
    fun accountSettings(): Single<AccountSettings>

    /**
     * The request body is the model wrapper, while the response is the proto AccountSettings, not
     * the model class of the same name.
     */
    @PATCH("/account/v1/android/calbelor/user/settings/actualize")
    fun accountSettingsActualize(@Body settings: AccountSettingsUpdateRequest): Single<AccountSettings>

    @GET("/account/v1/android/calbelor/user/activity_reports/latest")
    fun gdprReportState(): Single<ActivityReportContainer>

    @POST("/account/v1/android/calbelor/user/activity_reports")
    fun createGdprReport(): Single<ActivityReportContainer>

    @POST("/account/v1/android/calbelor/user/activity_reports/restart_processing")
    fun restartGdprReport(): Single<ActivityReportContainer>

    /**
     * The file_id placeholder is filled from the fileId argument at call time.
     */
    @GET("/account/v1/android/calbelor/user/activity_reports/{file_id}/download")
    fun downloadGdprReport(@Path("file_id") fileId: String): Single<ResponseBody>

    companion object
}
