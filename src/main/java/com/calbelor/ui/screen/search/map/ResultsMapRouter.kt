/*
 * Opens hotel details from the search-results map. On phones, a single hotel goes through the
 * hotel-group path; on other devices the hotel screen opens directly, with the map recorded as its
 * source. The group path builds a hotel-group dependency graph from this router's constructor
 * values on the io scheduler, then hands it to the search router on the ui scheduler. Every such
 * subscription is added to one shared CompositeDisposable.
 */
package com.calbelor.ui.screen.search.map

import cyvatix.common.navigation.AppRouter

import com.calbelor.analytics.app.AppAnalyticsData
import com.calbelor.analytics.favorites.FavoritesAnalytics
import com.calbelor.analytics.search.SearchAnalyticsInteractor
import com.calbelor.core.favorites.repo.FavoritesRepository
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.core.hotel.HotelSource
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.SearchParams
import com.calbelor.ui.screen.map.poizone.selector.PoiZoneSelectorInteractor
import com.calbelor.ui.screen.search.SearchRouter
import com.calbelor.ui.screen.search.map.hotelgroup.DaggerHotelGroupComponent
import com.calbelor.ui.screen.search.map.hotelgroup.HotelGroupComponent
import com.calbelor.ui.screen.search.map.hotelgroup.HotelGroupDependencies
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import timber.log.Timber

class ResultsMapRouter(
    val appAnalyticsData: AppAnalyticsData,
    val appRouter: AppRouter,
    val buildInfo: BuildInfo,
    val deviceInfo: DeviceInfo,
    val favoritesAnalytics: FavoritesAnalytics,
    val favoritesRepository: FavoritesRepository,
    val filtersRepository: FiltersRepository,
    val poiZoneSelectorInteractor: PoiZoneSelectorInteractor,
    val profilePreferences: ProfilePreferences,
    val router: SearchRouter,
    val rxSchedulers: RxSchedulers,
    val searchAnalyticsInteractor: SearchAnalyticsInteractor,
    val searchParams: SearchParams,
    val searchRepository: SearchRepository,
    val searchRouter: SearchRouter,
    val strings: StringProvider,
) {

    /**
     * Holds each pending hotel-group build; disposing it stops any build that has not yet finished
     * from reaching the search router.
     */
    val disposables = CompositeDisposable()

    fun openHotel(hotelData: GodHotel) {
        // A phone shows even one hotel as a group, so hotel X becomes openHotelGroup(listOf(X))
        // rather than a direct hotel screen.
        if (deviceInfo.isPhone) {
            openHotelGroup(listOf(hotelData))
        } else {
            val source = HotelSource.Results.Map
            val hotelId = hotelData.hotel.id
            searchRouter.openHotel(HotelScreenInitialData(hotelId, source))
        }
    }

    fun openHotelGroup(hotels: List<GodHotel>) {
        // The component is built off the main thread, then shown on the UI thread
        Single
            .fromCallable {
                // The list is passed on as given; an empty list is not rejected here.
                val initialData = HotelGroupComponent.InitialData(hotels)
                val dependencies = HotelGroupDependencies(
                    appAnalyticsData,
                    buildInfo,
                    favoritesAnalytics,
                    favoritesRepository,
                    filtersRepository,
                    profilePreferences,
                    router,
                    rxSchedulers,
                    searchAnalyticsInteractor,
                    searchParams,
                    searchRepository
                )
                // The built component becomes the Single's value. An exception thrown while
                // building it goes to onError, where it is only logged as a warning and no screen
                // opens.
                DaggerHotelGroupComponent(dependencies, initialData)
            }
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeBy(
                onSuccess = searchRouter::openHotelGroup,
                onError = Timber::w
            )
            .addTo(disposables)
    }
}
