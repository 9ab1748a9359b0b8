/*
 * Lists the objects the analytics Dagger component takes from outside, as provision methods:
 * platform, build, preference, tracking, dynamic-link and remote-config services plus plain string
 * and version values.
 */
package com.calbelor.analytics.app.di

import android.app.Application
import com.calbelor.analytics.prefererences.AnalyticsPreferences
import com.calbelor.app.preferences.AppPreferences
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository
import com.ixdelia.core.dynamiclinks.DynamicLinks
import com.ixdelia.utils.BuildInfo
import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.common.statistics.propertytracker.PropertyTracker

/**
 * The component calls these methods on the instance passed to AppAnalyticsComponent.init whenever
 * one of its bindings needs the provided object.
 */
interface AppAnalyticsDependencies {
    fun application(): Application
    fun buildInfo(): BuildInfo
    fun propertyTracker(): PropertyTracker
    fun statisticsTracker(): StatisticsTracker
    fun analyticsPreferences(): AnalyticsPreferences
    fun profilePreferences(): ProfilePreferences
    fun appPreferences(): AppPreferences
    fun dynamicLinks(): DynamicLinks
    fun hlRemoteConfigRepository(): HlRemoteConfigRepository
    fun token(): String
    fun host(): String
    fun appVersionCode(): Int
    fun appVersionName(): String
}
