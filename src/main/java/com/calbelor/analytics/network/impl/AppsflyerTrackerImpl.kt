/*
 * Passes events to AppsFlyerLib with the injected Application and logs them, and forwards
 * conversion-listener registration.
 */
package com.calbelor.analytics.network.impl

import android.app.Application

import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.calbelor.analytics.network.AppsflyerTracker

import org.json.JSONObject

import timber.log.Timber

class AppsflyerTrackerImpl(
    private val application: Application,
    private val appsFlyer: AppsFlyerLib,
) : AppsflyerTracker {

    override fun track(event: String, paramsMap: Map<String, Any>?) {
        // paramsMap may be null and is passed on as is.
        appsFlyer.trackEvent(application, event, paramsMap)
        // The map is converted to JSONObject only when it is present, so a null map logs as null.
        Timber.i("Analytics Event : Appsflyer : %s\n   params: %s", event, paramsMap?.let { JSONObject(it) })
    }

    override fun registerConversionListener(
        application: Application,
        listener: AppsFlyerConversionListener
    ) {
        // Registers with the Application passed in here, not the constructor field.
        appsFlyer.registerConversionListener(application, listener)
    }
}
