/*
 * Declares the services from outside the root search form feature that whoever builds it must
 * supply, from analytics and routing to the stored search preferences and the search repository.
 */
package com.calbelor.ui.screen.searchform.root

import com.calbelor.analytics.app.AppAnalytics
import com.calbelor.sdk.SearchPreferences
import com.calbelor.sdk.SearchRepository
import com.ixdelia.utils.BuildInfo
import cyvatix.common.navigation.AppRouter
import cyvatix.common.performance.PerformanceTracker

interface RootSearchFormFeatureDependencies {
    fun appAnalytics(): AppAnalytics
    fun appRouter(): AppRouter
    fun buildInfo(): BuildInfo
    fun performanceTracker(): PerformanceTracker
    fun searchPreferences(): SearchPreferences
    fun searchRepository(): SearchRepository
}
