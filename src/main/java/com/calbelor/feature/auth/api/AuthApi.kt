/*
 * Turns a social account into sign-in parameters, choosing which token field to fill from the
 * network code, and sends them to the auth service as a Single.
 */
package com.calbelor.feature.auth.api

import com.calbelor.feature.auth.api.model.AuthParams
import com.calbelor.feature.auth.api.model.AuthResponse
import com.jetradarmobile.sociallogin.SocialAccount

import io.reactivex.Single

class AuthApi(val authService: AuthService) {

    companion object {

    }

    fun auth(account: SocialAccount): Single<AuthResponse> {
        // Codes match exactly, case included. Twitter sends token plus secret, Google's token goes
        // out as an ID token, and any other code as an access token.
        val authParams = when (account.networkCode) {
            "twitter" -> AuthParams(
                socialNetwork = account.networkCode,
                oauthToken = account.token,
                oauthSecret = account.secret
            )
            "google" -> AuthParams(
                socialNetwork = account.networkCode,
                idToken = account.token
            )
            else -> AuthParams(
                socialNetwork = account.networkCode,
                accessToken = account.token
            )
        }

        return authService.authorize(authParams)
    }

}
