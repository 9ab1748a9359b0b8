/*
 * Either unauthorized, or authorized with account info and a social network code.
 */
package com.calbelor.core.profile.model

sealed class AuthState {

    object Unauthorized : AuthState()

    data class Authorized(
        val accountInfo: AccountInfo,
        val socialNetworkCode: String
    ) : AuthState()
}
