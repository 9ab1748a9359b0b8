/*
 * Logs errors from the subscription that arms canNotify as Timber warnings.
 */
package com.calbelor.notifier

import timber.log.Timber

internal class SearchListeningErrorLogger : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Timber.w(t)
    }
}
