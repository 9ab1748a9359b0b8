/*
 * Builds the app bar state by joining the hotel's favorite flag with the hotel data from the
 * offers repository, and pushes each HotelAppBarModel into a relay. The subscription starts in the
 * constructor and is held until this component is destroyed.
 */
package com.calbelor.ui.screen.hotel.main.segment.appbar

import com.calbelor.core.favorites.repo.FavoritesRepository
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.sdk.model.GodHotel
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.calbelor.utils.CompositeDisposableComponent
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import timber.log.Timber

class HotelAppBarInteractor(
    private val initialData: HotelScreenInitialData,
    private val favoritesRepository: FavoritesRepository,
    private val hotelOffersRepository: HotelOffersRepository,
    private val rxSchedulers: RxSchedulers
) : CompositeDisposableComponent by CompositeDisposableComponent.Impl() {

    /**
     * BehaviorRelay replays the latest model to each new subscriber and never terminates, so late
     * views still get the current state.
     */
    val hotelAppBarModel: BehaviorRelay<HotelAppBarModel> = BehaviorRelay.create()

    init {
        // combineLatest emits only once both sources have emitted, then rebuilds Content when
        // either changes. Empty goes to the relay first. On error, Empty is pushed and the stream
        // completes, so later changes stop arriving.
        val disposable = Observable.combineLatest(
            favoritesRepository.observeIsFavorite(initialData.hotelId),
            hotelOffersRepository.hotelDataWithAllOffers,
            BiFunction<Boolean, GodHotel, HotelAppBarModel> { isFavorite, data ->
                data.hotel.run { HotelAppBarModel.Content(name, stars, extendedPropertyType, isFavorite) }
            }
        )
            .subscribeOn(rxSchedulers.computation())
            .startWith(HotelAppBarModel.Empty)
            .onErrorReturn { HotelAppBarModel.Empty }
            .subscribe(
                hotelAppBarModel,
                { Timber.w(it) }
            )
        disposable.keepUntilDestroy()
    }
}
