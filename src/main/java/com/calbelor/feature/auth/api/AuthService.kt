package com.calbelor.feature.auth.api

import com.calbelor.feature.auth.api.model.AuthParams
import com.calbelor.feature.auth.api.model.AuthResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Exchanges a social network's token for the app's JWT.
 */
interface AuthService {

    @POST("auth")
    fun authorize(@Body params: AuthParams): Single<AuthResponse>
}
