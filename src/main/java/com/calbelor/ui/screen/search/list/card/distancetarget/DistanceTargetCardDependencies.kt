/*
 * Lists what an enclosing component must supply to build the distance-target card: repositories,
 * profile preferences, Rx schedulers, string resources and a distance formatter.
 */
package com.calbelor.ui.screen.search.list.card.distancetarget

import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.utils.DistanceFormatter
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers

/**
 * Each accessor hands out one dependency; provideInteractor in the module consumes five of these
 * six types.
 */
interface DistanceTargetCardDependencies {
    fun searchRepository(): SearchRepository
    fun filtersRepository(): FiltersRepository
    fun profilePreferences(): ProfilePreferences
    fun rxSchedulers(): RxSchedulers
    fun stringProvider(): StringProvider
    fun distanceFormatter(): DistanceFormatter
}
