/*
 * Declares the services the location picker graph needs from its host: schedulers, filter and
 * search repositories, distance formatting, profile preferences and navigation.
 */
package com.calbelor.ui.screen.filters.distance.locationpicker

import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.utils.DistanceFormatter
import cyvatix.common.navigation.AppRouter
import com.ixdelia.utils.rx.RxSchedulers

/**
 * The host passes an implementation to LocationPickerComponent.Builder, and each method here
 * becomes an injectable binding inside that graph.
 */
interface LocationPickerDependencies {

    fun rxSchedulers(): RxSchedulers

    fun filtersRepository(): FiltersRepository

    fun searchRepository(): SearchRepository

    fun distanceFormatter(): DistanceFormatter

    fun profilePreferences(): ProfilePreferences

    fun appRouter(): AppRouter
}
