/*
 * Declares the getters callers use to reach app-wide objects: the Application and its Resources,
 * build and version data, routing, permissions, preferences, tracking, links, flags and remote
 * config. Every member takes no arguments, so the implementation decides how each object is built
 * and whether repeated calls share one instance.
 */
package com.calbelor.app

import android.app.Application
import android.content.res.Resources

import com.calbelor.app.helper.AppLaunchTracker
import com.calbelor.app.preferences.AppPreferences
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository
import com.ixdelia.core.dynamiclinks.DynamicLinks
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import com.ixdelia.memoryleaks.MemoryLeaksTracker
import cyvatix.common.navigation.AppRouter
import cyvatix.common.performance.PerformanceTracker
import com.ixdelia.permissions.MrButler
import com.ixdelia.permissions.PermissionsActivityDelegate
import com.ixdelia.utils.BuildInfo

interface ApplicationApi {

    fun application(): Application

    fun resources(): Resources

    fun buildInfo(): BuildInfo

    fun appVersion(): String

    fun appVersionCode(): Int

    fun appRouter(): AppRouter

    fun permissionsDelegate(): PermissionsActivityDelegate

    fun mrButler(): MrButler

    fun memoryLeaksTracker(): MemoryLeaksTracker

    fun appPreferences(): AppPreferences

    fun appLaunchTracker(): AppLaunchTracker

    fun dynamicLinks(): DynamicLinks

    fun featureFlagsRepository(): FeatureFlagsRepository

    /**
     * This method and flagrRemoteConfigRepository both return HlRemoteConfigRepository, so the
     * type alone cannot tell them apart and callers pick one by the method they call.
     */
    fun remoteConfigRepository(): HlRemoteConfigRepository

    fun flagrRemoteConfigRepository(): HlRemoteConfigRepository

    fun performanceTracker(): PerformanceTracker

}
