/*
 * Logs errors from the show/hide subscription through Timber and does nothing else.
 */
package com.calbelor.ui.screen.hotel.main

import timber.log.Timber

object ShowHideErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        Timber.e(error)
    }
}
