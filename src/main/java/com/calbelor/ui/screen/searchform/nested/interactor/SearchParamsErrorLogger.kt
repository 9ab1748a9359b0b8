/*
 * Sends any throwable it receives to Timber as an error log.
 */
package com.calbelor.ui.screen.searchform.nested.interactor

import timber.log.Timber

object SearchParamsErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error)
    }
}
