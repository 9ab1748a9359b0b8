/*
 * Declares event tracking and conversion-listener registration for AppsFlyer, plus a day-only date
 * formatter that uses the US locale.
 */
package com.calbelor.analytics.network

import android.app.Application

import com.appsflyer.AppsFlyerConversionListener

import java.util.Locale

import org.threeten.bp.format.DateTimeFormatter

interface AppsflyerTracker {
    fun track(event: String, paramsMap: Map<String, Any>?)

    fun registerConversionListener(application: Application, listener: AppsFlyerConversionListener)

    companion object {
        val APPSFLYER_DATE_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US)
    }
}
