/*
 * Declares the accessors a dependency component exposes for the filters screen, from shared
 * services to its presenter, interactor and router.
 */
package com.calbelor.ui.screen.filters

import com.calbelor.analytics.filters.FiltersAnalyticsData
import com.calbelor.core.filters.Filters
import com.calbelor.core.filters.Sort
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.utils.DistanceFormatter
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers

interface FiltersComponent {
    class FiltersModule
    fun rxSchedulers(): RxSchedulers
    fun searchRepository(): SearchRepository
    fun profilePreferences(): ProfilePreferences
    fun stringProvider(): StringProvider
    fun distanceFormatter(): DistanceFormatter
    fun filtersAnalyticsData(): FiltersAnalyticsData
    fun interactor(): FiltersInteractor
    fun router(): FiltersRouter
    /**
     * Filled from FiltersRepository by the module factory, which throws IllegalStateException when
     * the repository holds no filters; sort() behaves the same way.
     */
    fun filters(): Filters
    fun sort(): Sort
    fun presenter(): FiltersPresenter
}
