/*
 * Holds optional instances that the analytics factories return in place of the ones they would
 * build. It also holds the statistics tracker and remote config, which cannot be null. It supplies
 * the Amplitude client: the constructor's client if given, otherwise the SDK's shared instance.
 * That client is then wrapped with the application, build info and analytics preferences to make
 * the Amplitude tracker. Both methods are open, so a subclass can replace either one.
 */
package com.calbelor.analytics.di

import android.app.Application
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.calbelor.analytics.network.AmplitudeTracker
import com.calbelor.analytics.network.impl.AmplitudeTrackerImpl
import com.calbelor.analytics.prefererences.AnalyticsPreferences
import com.ixdelia.utils.BuildInfo
import cyvatix.common.remoteconfig.RemoteConfig
import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.common.statistics.propertytracker.PropertyTracker

import com.google.firebase.analytics.FirebaseAnalytics

import ru.cyvatix.abtests.AbTestRepository

/**
 * A non-null firebaseAnalytics, firebaseAbTestRepository, propertyTracker or amplitudeClient
 * replaces the instance the matching factory would otherwise build.
 */
open class BaseAnalyticsModule(
    @JvmField val firebaseAnalytics: FirebaseAnalytics?,
    @JvmField val firebaseAbTestRepository: AbTestRepository?,
    @JvmField val abTestRepository: AbTestRepository?,
    @JvmField val propertyTracker: PropertyTracker?,
    @JvmField val statisticsTracker: StatisticsTracker,
    @JvmField val firebaseRemoteConfig: RemoteConfig,
    @JvmField val amplitudeClient: AmplitudeClient? = null,
) {
    /**
     * A null amplitudeClient is the SDK's shared instance.
     */
    open fun provideAmplitudeClient(app: Application, buildInfo: BuildInfo): AmplitudeClient =
        amplitudeClient ?: Amplitude.getInstance()

    /**
     * Builds a new tracker on each call; the constructor takes preferences before the client,
     * which is the reverse of this method's parameter order.
     */
    open fun provideAmplitudeTracker(
        app: Application,
        buildInfo: BuildInfo,
        client: AmplitudeClient,
        analyticsPreferences: AnalyticsPreferences
    ): AmplitudeTracker = AmplitudeTrackerImpl(app, buildInfo, analyticsPreferences, client)
}
