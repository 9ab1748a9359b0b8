/*
 * Gathers what the hotel group screen needs into one immutable holder passed as a single argument:
 * analytics, favorites, filters, profile preferences, routing, schedulers, search parameters and
 * the search repository.
 */
package com.calbelor.ui.screen.search.map.hotelgroup

import com.calbelor.analytics.app.AppAnalyticsData
import com.calbelor.analytics.favorites.FavoritesAnalytics
import com.calbelor.analytics.search.SearchAnalyticsInteractor
import com.calbelor.core.favorites.repo.FavoritesRepository
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.SearchParams
import com.calbelor.ui.screen.search.SearchRouter
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.rx.RxSchedulers

class HotelGroupDependencies(
        @JvmField val appAnalyticsData: AppAnalyticsData,
        @JvmField val buildInfo: BuildInfo,
        @JvmField val favoritesAnalytics: FavoritesAnalytics,
        @JvmField val favoritesRepository: FavoritesRepository,
        @JvmField val filtersRepository: FiltersRepository,
        @JvmField val profilePreferences: ProfilePreferences,
        @JvmField val router: SearchRouter,
        @JvmField val rxSchedulers: RxSchedulers,
        @JvmField val searchAnalyticsInteractor: SearchAnalyticsInteractor,
        @JvmField val searchParams: SearchParams,
        @JvmField val searchRepository: SearchRepository,
)
