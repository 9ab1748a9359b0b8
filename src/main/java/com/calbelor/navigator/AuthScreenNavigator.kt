/*
 * Contract for opening the login screen with an auth processor and for requesting logout as a
 * Completable.
 */
package com.calbelor.navigator

import com.calbelor.core.auth.processor.AuthProcessor
import io.reactivex.Completable

interface AuthScreenNavigator {
    fun openLoginScreen(processor: AuthProcessor)
    fun requestLogout(networkCode: String): Completable
}
