/*
 * Logs a failed short-link expansion and pushes the Error state into the interactor's relay.
 */
package com.calbelor.deeplink

import timber.log.Timber

class NewDataErrorHandler(private val interactor: DeeplinkResolverInteractor) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.w(error)
        interactor.deeplinkResolverViewModel.accept(DeeplinkResolverInteractor.DeeplinkResolverViewModel.Error)
    }
}
