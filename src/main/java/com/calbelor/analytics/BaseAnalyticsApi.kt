/*
 * Declares the analytics objects this API hands to other components: trackers for Firebase,
 * AppsFlyer, Amplitude, generic statistics and properties, an A/B test repository and the
 * analytics preferences, each through its own accessor without arguments.
 */
package com.calbelor.analytics

import com.calbelor.analytics.network.AmplitudeTracker
import com.calbelor.analytics.network.FirebaseTracker
import com.calbelor.analytics.prefererences.AnalyticsPreferences
import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.common.statistics.appsflyer.AppsFlyer
import cyvatix.common.statistics.propertytracker.PropertyTracker
import ru.cyvatix.abtests.AbTestRepository

interface BaseAnalyticsApi {
    fun firebaseTracker(): FirebaseTracker
    fun appsFlyer(): AppsFlyer
    fun statisticsTracker(): StatisticsTracker
    fun flagrAbTestRepository(): AbTestRepository
    fun analyticsPreferences(): AnalyticsPreferences
    fun propertyTracker(): PropertyTracker
    fun amplitudeTracker(): AmplitudeTracker
}
