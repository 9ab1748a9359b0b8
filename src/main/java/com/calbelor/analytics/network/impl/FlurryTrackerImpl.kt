package com.calbelor.analytics.network.impl

import com.flurry.android.FlurryAgent
import com.calbelor.analytics.network.FlurryTracker
import com.ixdelia.utils.BuildInfo

import timber.log.Timber

/**
 * Sends Flurry events only in non-debug builds, but it always writes them to the Timber log.
 */
class FlurryTrackerImpl(
    private val buildInfo: BuildInfo
) : FlurryTracker {

    override fun track(event: String, paramsMap: Map<String, String>?) {
        if (!buildInfo.debug) {
            // A null map selects the single-argument logEvent overload instead of passing
            // parameters.
            if (paramsMap == null) {
                FlurryAgent.logEvent(event)
            } else {
                FlurryAgent.logEvent(event, paramsMap)
            }
        }
        Timber.i("Analytics Event : Flurry : %s\n params %s", event, paramsMap)
    }
}
