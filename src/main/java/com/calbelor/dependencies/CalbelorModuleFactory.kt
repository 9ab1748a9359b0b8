package com.calbelor.dependencies

import com.amplitude.api.AmplitudeClient
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.calbelor.analytics.di.BaseAnalyticsModule
import com.ixdelia.core.shortener.UrlShortener
import com.calbelor.api.di.NetworkModule
import com.calbelor.sdk.di.CalbelorSdkModule

/**
 * Supplies modules whose contents can differ per build; the analytics clients are created by the
 * caller and passed in, not built here. A null client leaves the module to its own default.
 */
interface CalbelorModuleFactory {
    fun baseAnalyticsModule(
        amplitudeClient: AmplitudeClient?,
        appsFlyerLib: AppsFlyerLib?,
        facebookLogger: AppEventsLogger?,
        firebaseAnalytics: FirebaseAnalytics?
    ): BaseAnalyticsModule
    fun networkModule(urlShortener: UrlShortener?): NetworkModule
    fun calbelorSdkModule(): CalbelorSdkModule
}
