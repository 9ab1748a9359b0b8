/*
 * Logs errors from the notification-posting subscription as Timber warnings.
 */
package com.calbelor.notifier

import timber.log.Timber

internal class NotificationErrorLogger : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Timber.w(t)
    }
}
