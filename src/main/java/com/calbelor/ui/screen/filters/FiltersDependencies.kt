/*
 * Lists the objects the filters screen needs from outside itself: navigation, build and device
 * info, distance formatting, filters analytics, the filter and search repositories, profile
 * preferences, Rx schedulers and strings.
 */
package com.calbelor.ui.screen.filters

import com.calbelor.analytics.filters.FiltersAnalyticsData
import com.calbelor.analytics.filters.FiltersAnalyticsInteractor
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.utils.DistanceFormatter
import cyvatix.common.navigation.AppRouter
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers

/**
 * Each function returns one dependency, so any implementation of this interface must supply all of
 * them to the filters screen.
 */
interface FiltersDependencies {
    fun appRouter(): AppRouter
    fun buildInfo(): BuildInfo
    fun deviceInfo(): DeviceInfo
    fun distanceFormatter(): DistanceFormatter
    fun filtersAnalyticsData(): FiltersAnalyticsData
    fun filtersAnalyticsInteractor(): FiltersAnalyticsInteractor
    fun filtersRepository(): FiltersRepository
    fun profilePreferences(): ProfilePreferences
    fun rxSchedulers(): RxSchedulers
    fun searchRepository(): SearchRepository
    fun stringProvider(): StringProvider
}
