/*
 * Keeps a relay with the favorite state of the current hotel and toggles that state on request.
 * Construction subscribes to the favorites repository for the initial hotel id and wraps each
 * boolean in a FavoriteModel pushed into hotelFavoriteModel. switchFavoriteState merges hotel info
 * with offers data, passes the merged hotel to the repository toggle, then updates the favorites
 * count and sends an add or remove event. Both subscriptions run on the io scheduler, log errors
 * with Timber and are kept until destroy.
 */
package com.calbelor.ui.screen.hotel.main.segment.favorite

import com.calbelor.analytics.app.AppAnalyticsData
import com.calbelor.core.favorites.repo.FavoritesRepository
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.ui.screen.hotel.analytics.HotelAnalytics
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsEvent
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.calbelor.utils.CompositeDisposableComponent
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import javax.inject.Inject

class FavoriteInteractor @Inject constructor(
    private val initialData: HotelScreenInitialData,
    private val hotelInfoRepository: HotelInfoRepository,
    private val favoritesRepository: FavoritesRepository,
    private val offersRepository: HotelOffersRepository,
    private val appAnalyticsData: AppAnalyticsData,
    private val hotelAnalytics: HotelAnalytics,
    private val rxSchedulers: RxSchedulers
) : CompositeDisposableComponent by CompositeDisposableComponent.Impl() {

    /**
     * Replays the latest model to each new subscriber; addTofavoriteEnabled is always true here. A
     * repository error is only logged and never reaches the relay.
     */
    val hotelFavoriteModel = BehaviorRelay.create<FavoriteModel>()

    init {
        // The subscription starts at construction, so the relay can hold a value before any screen
        // subscribes.
        observeFavorites()
    }

    fun observeFavorites() {
        favoritesRepository.observeIsFavorite(initialData.hotelId)
            .map { FavoriteModel(addTofavoriteEnabled = true, isInFavorites = it) }
            .subscribeOn(rxSchedulers.io())
            .subscribeBy(
                onError = { Timber.w(it) },
                onNext = { hotelFavoriteModel.accept(it) }
            )
            .keepUntilDestroy()
    }

    fun switchFavoriteState() {
        // Read as a stream and combined below, so the toggle waits until hotel info is available.
        val hotelInfo = hotelInfoRepository.hotelInfo

        // An empty hotel data stream becomes an error with a clear message. Otherwise
        // combineLatest would complete empty and firstOrError would fail with
        // NoSuchElementException.
        val hotel = offersRepository.hotelDataWithAllOffers
            .switchIfEmpty(favoriteErrorObservable())

        // Waits until both sources have emitted, then takes only the first combination, so
        // each call toggles at most once. The hotel from hotelInfo replaces the one inside the
        // offers data.
        Observables.combineLatest(hotelInfo, hotel) { info, data ->
            data.copy(hotel = info.hotel)
        }.firstOrError()
            .flatMap { hotel ->
                favoritesRepository.switchFavoriteState(hotel)
            }
            .subscribeOn(rxSchedulers.io())
            .subscribeBy(
                onError = { Timber.w(it) },
                onSuccess = { addedToFavoritesNow ->
                    appAnalyticsData.favorites.set(favoritesRepository.size())

                    val analyticsEvent = if (addedToFavoritesNow) {
                        // The repository's boolean result is true when this call added the hotel.
                        HotelAnalyticsEvent.OnAddedToFavorite
                    } else {
                        HotelAnalyticsEvent.OnRemovedFromFavorite
                    }
                    hotelAnalytics.sendEvent(analyticsEvent)
                }
            )
            .keepUntilDestroy()
    }

    /**
     * Generic so it fits switchIfEmpty's element type with no cast; the error goes to onError and
     * is only logged.
     */
    fun <T> favoriteErrorObservable(): Observable<T> {
        return Observable.error(IllegalStateException("Can't add to favorites without offers data"))
    }
}
