package com.calbelor.analytics.network.impl

import android.os.Bundle

import com.facebook.appevents.AppEventsLogger
import com.calbelor.analytics.network.FacebookTracker

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import timber.log.Timber

/**
 * Logs Facebook events on a background executor, so callers never block on AppEventsLogger.
 */
class FacebookTrackerImpl(
    private val fbLogger: AppEventsLogger,
) : FacebookTracker {

    /**
     * A single thread runs the tasks one at a time, so events are logged in the order they were
     * submitted.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    override fun track(event: String, params: Bundle) {
        executor.execute {
            try {
                fbLogger.logEvent(event, params)
                Timber.i("Analytics Event : Facebook : %s\n   params: %s", event, params)
            } catch (ex: Exception) {
                // The catch inside the task keeps a failed event from escaping the executor thread
                // and records it in the log instead.
                Timber.i(ex, "Analytics Event : While prepare fb params")
            }
        }
    }
}
