package com.calbelor.analytics.app.di

import android.app.Application
import com.calbelor.analytics.network.AmplitudeTracker
import com.calbelor.analytics.network.AppsflyerTracker
import com.calbelor.analytics.network.FirebaseTracker
import com.calbelor.analytics.network.FlurryTracker
import com.calbelor.analytics.prefererences.AnalyticsPreferences
import com.calbelor.app.preferences.AppPreferences
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.ixdelia.utils.BuildInfo

/**
 * These are bindings supplied from outside the component, which the module and the component's
 * graph can inject. An implementation must be passed to AppAnalyticsComponent.init before the
 * component exists.
 */
interface AppAnalyticsDependencies {
    fun application(): Application
    fun buildInfo(): BuildInfo
    fun amplitudeTracker(): AmplitudeTracker
    fun firebaseTracker(): FirebaseTracker
    fun flurryTracker(): FlurryTracker
    fun appsflyerTracker(): AppsflyerTracker
    fun analyticsPreferences(): AnalyticsPreferences
    fun profilePreferences(): ProfilePreferences
    fun appPreferences(): AppPreferences
    fun token(): String
    fun appVersion(): String
}
