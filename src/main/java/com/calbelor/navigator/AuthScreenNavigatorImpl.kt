package com.calbelor.navigator

import com.calbelor.core.auth.processor.AuthProcessor

import io.reactivex.Completable

class AuthScreenNavigatorImpl : AuthScreenNavigator {

    /**
     * Logout completes at once and does nothing.
     */
    override fun requestLogout(networkCode: String): Completable = Completable.complete()

    /**
     * Login is unsupported here; callers get an exception instead of a screen.
     */
    override fun openLoginScreen(processor: AuthProcessor) {
        throw UnsupportedOperationException("Auth is not available")
    }
}
