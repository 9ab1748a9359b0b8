/*
 * Logs every throwable passed to it at error level through Timber.
 */
package com.calbelor.ui.screen.searchform.nested.interactor

import timber.log.Timber

object AdditionalDataErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error)
    }
}
