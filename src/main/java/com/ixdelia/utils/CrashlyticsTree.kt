/*
 * Timber tree that sends each log it receives to Firebase Crashlytics as a log line. It also
 * records the throwable when the priority is ERROR, and isLoggable admits only INFO and higher.
 */
package com.ixdelia.utils

import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics

import timber.log.Timber

class CrashlyticsTree : Timber.DebugTree() {

    public override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        FirebaseCrashlytics.getInstance().run {
            log(message)

            if (throwable != null && priority == Log.ERROR) {
                recordException(throwable)
            }
        }
    }

    public override fun isLoggable(tag: String?, priority: Int): Boolean {
        return priority >= Log.INFO
    }
}
