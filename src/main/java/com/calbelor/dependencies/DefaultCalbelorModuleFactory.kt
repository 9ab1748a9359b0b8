/*
 * Creates the Dagger modules for the SDK, analytics and networking. The analytics module sends
 * events through a composite tracker. Its Snowplow part is rebuilt on every baseAnalyticsModule
 * call and reads the developer API URL preference, both when it is built and on each outgoing
 * request. The network module gets no monitoring interceptor.
 */
package com.calbelor.dependencies

import android.app.Application
import android.net.Uri
import com.amplitude.api.AmplitudeClient
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.calbelor.analytics.di.BaseAnalyticsModule
import com.ixdelia.core.shortener.UrlShortener
import com.calbelor.api.di.NetworkModule
import com.calbelor.BuildConfig
import com.calbelor.core.developer.di.CoreDeveloperComponent
import com.calbelor.sdk.di.CalbelorSdkModule
import cyvatix.common.remoteconfig.firebase.FirebaseRemoteConfig
import cyvatix.common.statistics.api.CompositeTracker
import cyvatix.common.statistics.appsflyer.impl.AppsFlyerTracker
import cyvatix.common.statistics.firebase.FirebaseTracker
import cyvatix.common.statistics.snowplow.SnowplowTracker
import com.snowplowanalytics.snowplow.tracker.Emitter
import com.snowplowanalytics.snowplow.tracker.Tracker
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient

class DefaultCalbelorModuleFactory(private val application: Application) : CalbelorModuleFactory {

    /**
     * Returns a new module on every call; the factory caches nothing.
     */
    override fun calbelorSdkModule(): CalbelorSdkModule {
        return CalbelorSdkModule()
    }

    /**
     * firebaseAnalytics goes to the module as given, possibly null, while in that case the
     * Firebase tracker gets the shared instance; amplitudeClient also passes through unchanged.
     */
    override fun baseAnalyticsModule(
        amplitudeClient: AmplitudeClient?,
        appsFlyerLib: AppsFlyerLib?,
        facebookLogger: AppEventsLogger?,
        firebaseAnalytics: FirebaseAnalytics?
    ): BaseAnalyticsModule {
        // Events go to Snowplow, AppsFlyer and Firebase; a client left null is the SDK's shared instance.
        return BaseAnalyticsModule(
            firebaseAnalytics = firebaseAnalytics,
            firebaseAbTestRepository = null,
            abTestRepository = null,
            propertyTracker = null,
            statisticsTracker = CompositeTracker(
                null,
                SnowplowTracker(snowplowTracker(), isLogEnabled = BuildConfig.DEBUG),
                AppsFlyerTracker(application, appsFlyerLib ?: AppsFlyerLib.getInstance()),
                FirebaseTracker(firebaseAnalytics ?: FirebaseAnalytics.getInstance(application)),
            ),
            firebaseRemoteConfig = FirebaseRemoteConfig,
            amplitudeClient = amplitudeClient,
        )
    }

    /**
     * Snowplow's tracker, its emitter posting to the collector at the app's server: each request goes
     * to the scheme, host and port of the developer base-URL setting as it is when sent.
     * TrackerBuilder.build() keeps the process's first tracker, so an earlier one is closed first.
     */
    private fun snowplowTracker(): Tracker {
        Tracker.close()
        // Keeping the preference value rather than its string lets the interceptor below see later
        // changes.
        val apiUrl = CoreDeveloperComponent.get().developerPreferences().apiUrl
        // The emitter's endpoint takes only the authority, meaning host and optional port, read
        // once here; the interceptor below overrides it for each request.
        val emitter = Emitter.EmitterBuilder(Uri.parse(apiUrl.get()).encodedAuthority, application)
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                val api = apiUrl.get().toHttpUrl()
                // Only scheme, host and port are swapped, so the emitter's path and query stay;
                // toHttpUrl throws if the setting is not a valid http or https URL.
                val url = chain.request().url.newBuilder().scheme(api.scheme).host(api.host).port(api.port).build()
                chain.proceed(chain.request().newBuilder().url(url).build())
            }.build())
            .build()
        // The namespace is the fixed string calbelor, and the app id is the package name.
        return Tracker.TrackerBuilder(emitter, "calbelor", application.packageName, application).build()
    }

    /**
     * urlShortener is passed through unchanged, possibly null, and no monitoring interceptor is
     * installed.
     */
    override fun networkModule(urlShortener: UrlShortener?): NetworkModule {
        return NetworkModule(urlShortener = urlShortener, monitoringInterceptor = null)
    }
}
