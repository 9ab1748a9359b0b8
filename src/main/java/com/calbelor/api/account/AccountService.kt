package com.calbelor.api.account

import com.calbelor.api.model.AccountSettingsUpdateRequest
import com.calbelor.api.proto.AccountInfoResponse
import com.calbelor.api.proto.AccountSettings
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH

/**
 * In Retrofit, paths starting with '/' resolve against the host root of the base URL.
 */
interface AccountService {
    @GET("/account/v1/android/calbelor/user")
    fun accountInfo(): Single<AccountInfoResponse>

    @GET("/account/v1/android/calbelor/user/settings")
    fun accountSettings(): Single<AccountSettings>

    /**
     * The body nests the settings under "settings"; the response carries the resulting settings.
     */
    @PATCH("/account/v1/android/calbelor/user/settings/actualize")
    fun accountSettingsActualize(@Body settings: AccountSettingsUpdateRequest): Single<AccountSettings>

    companion object
}
