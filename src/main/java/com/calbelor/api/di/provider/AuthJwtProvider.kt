package com.calbelor.api.di.provider

/**
 * The sign-in token of the account; null while no one is signed in.
 */
interface AuthJwtProvider {
    fun authJwt(): String?
}
