package com.calbelor.dependencies

import android.app.Application
import com.amplitude.api.AmplitudeClient
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.calbelor.analytics.di.BaseAnalyticsModule
import com.ixdelia.core.shortener.UrlShortener
import com.calbelor.api.di.NetworkModule
import com.calbelor.sdk.di.CalbelorSdkModule
import cyvatix.common.remoteconfig.firebase.FirebaseRemoteConfig
import cyvatix.common.statistics.api.CompositeTracker
import cyvatix.common.statistics.appsflyer.impl.AppsFlyerTracker
import cyvatix.common.statistics.firebase.FirebaseTracker

/**
 * Each method builds a new module from its arguments; nothing is cached between calls.
 */
class DefaultCalbelorModuleFactory(private val application: Application) : CalbelorModuleFactory {

    override fun calbelorSdkModule(): CalbelorSdkModule {
        return CalbelorSdkModule()
    }

    override fun baseAnalyticsModule(
        amplitudeClient: AmplitudeClient?,
        appsFlyerLib: AppsFlyerLib?,
        facebookLogger: AppEventsLogger?,
        firebaseAnalytics: FirebaseAnalytics?
    ): BaseAnalyticsModule {
        // Events go to AppsFlyer and Firebase; a client left null is the SDK's shared instance.
        return BaseAnalyticsModule(
            firebaseAnalytics = firebaseAnalytics,
            firebaseAbTestRepository = null,
            abTestRepository = null,
            propertyTracker = null,
            statisticsTracker = CompositeTracker(
                null,
                AppsFlyerTracker(application, appsFlyerLib ?: AppsFlyerLib.getInstance()),
                FirebaseTracker(firebaseAnalytics ?: FirebaseAnalytics.getInstance(application)),
            ),
            firebaseRemoteConfig = FirebaseRemoteConfig,
            amplitudeClient = amplitudeClient,
        )
    }

    /**
     * The shortener is the only input the network module takes here.
     */
    override fun networkModule(urlShortener: UrlShortener?): NetworkModule {
        return NetworkModule(urlShortener = urlShortener, monitoringInterceptor = null)
    }
}
