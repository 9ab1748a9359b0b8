/*
 * A Timber tree that drops messages below INFO, sends the rest to Crashlytics as log lines, and
 * reports a throwable as an exception only at exactly ERROR priority.
 */
package com.calbelor.utils

import android.util.Log
import com.crashlytics.android.Crashlytics
import timber.log.Timber

class CrashlyticsTree : Timber.DebugTree() {

    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= Log.INFO

    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        Crashlytics.log(message)
        // A throwable logged at WARN or ASSERT is not sent as an exception; only its message text
        // reaches the log.
        throwable?.takeIf { priority == Log.ERROR }?.let(Crashlytics::logException)
    }

}
