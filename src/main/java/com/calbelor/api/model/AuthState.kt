/*
 * Login state is either the Unauthorized singleton or Authorized with account details and a social
 * network code.
 */
package com.calbelor.api.model

sealed class AuthState {
    object Unauthorized : AuthState()

    data class Authorized(
        val accountInfo: AccountInfo,
        val socialNetworkCode: String
    ) : AuthState()
}
