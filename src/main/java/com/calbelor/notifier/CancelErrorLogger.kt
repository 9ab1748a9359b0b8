/*
 * Logs errors from the notification-cancelling subscription as Timber warnings.
 */
package com.calbelor.notifier

import timber.log.Timber

internal class CancelErrorLogger : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Timber.w(t)
    }
}
