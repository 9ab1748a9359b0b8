/*
 * Defines the Amplitude tracking contract and its shared date formatters.
 */
package com.calbelor.analytics.network

import java.util.Locale

import org.threeten.bp.format.DateTimeFormatter

interface AmplitudeTracker {

    fun track(event: String, paramsMap: Map<String, Any>? = null, userParamsMap: Map<String, Any>? = null)

    fun incrementUserProperty(property: String, value: Int = 1)

    fun deviceId(): String

    fun trackUserProperties(properties: Map<String, Any>)

    fun trackABExperiments(properties: Map<String,Any>)

    companion object {
        // Locale.US keeps the digits ASCII whatever the device locale is.
        val AMPLITUDE_DATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US)
        // The pattern yields exactly eight digits and no separators, so the text parses as an Int.
        val REPRESENTABLE_INT_AMPLITUDE_DATE_FORMAT = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US)
    }
}
