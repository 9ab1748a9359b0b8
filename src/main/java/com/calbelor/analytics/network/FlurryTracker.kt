/*
 * Declares Flurry event tracking with optional string-only parameters.
 */
package com.calbelor.analytics.network

interface FlurryTracker {
    fun track(event: String, paramsMap: Map<String, String>? = null)
}
