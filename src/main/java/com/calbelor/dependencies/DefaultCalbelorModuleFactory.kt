package com.calbelor.dependencies

import com.amplitude.api.AmplitudeClient
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.calbelor.analytics.di.BaseAnalyticsModule
import com.calbelor.api.UrlShortener
import com.calbelor.api.di.NetworkModule
import com.calbelor.sdk.di.CalbelorSdkModule

/**
 * Each method builds a new module from its arguments; nothing is cached between calls.
 */
class DefaultCalbelorModuleFactory : CalbelorModuleFactory {

    override fun calbelorSdkModule(): CalbelorSdkModule {
        return CalbelorSdkModule()
    }

    override fun baseAnalyticsModule(
        amplitudeClient: AmplitudeClient,
        appsFlyerLib: AppsFlyerLib,
        facebookLogger: AppEventsLogger,
        firebaseAnalytics: FirebaseAnalytics
    ): BaseAnalyticsModule {
        // The four clients are passed by name straight through to the module unchanged.
        return BaseAnalyticsModule(
            amplitudeClient = amplitudeClient,
            appsFlyerLib = appsFlyerLib,
            facebookLogger = facebookLogger,
            firebaseAnalytics = firebaseAnalytics,
        )
    }

    /**
     * The shortener is the only input the network module takes here.
     */
    override fun networkModule(urlShortener: UrlShortener): NetworkModule {
        return NetworkModule(urlShortener = urlShortener)
    }
}
