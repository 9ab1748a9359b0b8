/*
 * Supplies one hotel's search parameters and hotel data to a screen. Depending on the initial
 * data's source, the data comes either from the live search results or from a saved favorite. The
 * constructor starts three subscriptions on the io scheduler that push into private behavior
 * relays, and those relays replay their latest value to anyone observing the public streams. An
 * error is only logged, and it ends that subscription. The owner must clear the shared disposables
 * to stop the upstream work.
 */
package com.calbelor.ui.screen.hotel.repo

import com.calbelor.core.favorites.repo.FavoritesRepository
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.core.hotel.HotelSource
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.engine.updateWithSearch
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.Search
import com.calbelor.sdk.model.SearchParams
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class HotelOffersRepository(
    rxSchedulers: RxSchedulers,
    private val initialData: HotelScreenInitialData,
    private val favoritesRepository: FavoritesRepository,
    private val filtersRepository: FiltersRepository,
    private val searchRepository: SearchRepository
) {

    private val searchParamsStream: BehaviorRelay<SearchParams> = BehaviorRelay.create()
    /**
     * Reads the relay's current value when subscribed, so it completes empty if no parameters have
     * arrived yet.
     */
    val searchParams: Maybe<SearchParams> = Maybe.fromCallable { searchParamsStream.value }

    private val hotelDataWithAllOffersStream: BehaviorRelay<GodHotel> = BehaviorRelay.create()
    val hotelDataWithAllOffers: Observable<GodHotel> = hotelDataWithAllOffersStream

    private val hotelDataWithFilteredOffersStream: BehaviorRelay<GodHotel> = BehaviorRelay.create()
    val hotelDataWithFilteredOffers: Observable<GodHotel> = hotelDataWithFilteredOffersStream

    /**
     * Holds all three subscriptions started in init, and is public so the owner can dispose them.
     */
    val disposables = CompositeDisposable()

    init {
        // For favorites, an item whose searchParams is null is skipped, because a null from the
        // callable yields an empty Maybe.
        when (initialData.source) {
            is HotelSource.Results -> searchRepository.searchStream
                .map { it.initialData.searchParams }

            is HotelSource.Favorites -> favoritesRepository.observeFavoriteItem(initialData.hotelId)
                .flatMapMaybe { Maybe.fromCallable { it.searchParams } }
        }
            .subscribeOn(rxSchedulers.io())
            .subscribeBy(
                onError = Timber::w,
                onNext = searchParamsStream::accept
            )
            .addTo(disposables)

        // Uses the same source choice as above, but feeds the hotel with all its offers.
        when (initialData.source) {
            is HotelSource.Results -> observeSearchResultsHotelData()
            is HotelSource.Favorites -> observeFavoriteItemHotelData()
        }
            .subscribeOn(rxSchedulers.io())
            .subscribeBy(
                onError = Timber::w,
                onNext = hotelDataWithAllOffersStream::accept
            )
            .addTo(disposables)

        when (initialData.source) {
            is HotelSource.Results -> {
                // When the flag is set, the filtered stream mirrors the raw search-results hotel;
                // otherwise it picks this hotel out of the filtered and sorted list.
                if (initialData.isFiltered) {
                    observeSearchResultsHotelData()
                } else {
                    // A list without this hotel id emits nothing, so the relay keeps its previous
                    // hotel.
                    filtersRepository.filteredAndSortedHotelsStream
                        .flatMap { hotels ->
                            hotels.firstOrNull { it.hotel.id == initialData.hotelId }
                                ?.let { Observable.just(it) }
                                ?: Observable.empty()
                        }
                }
            }
            is HotelSource.Favorites -> observeFavoriteItemHotelData()
        }
            .subscribeOn(rxSchedulers.io())
            .subscribeBy(
                onError = Timber::w,
                onNext = hotelDataWithFilteredOffersStream::accept
            )
            .addTo(disposables)
    }

    /**
     * Takes only Results states; results lacking this hotel id emit nothing rather than an error.
     */
    fun observeSearchResultsHotelData(): Observable<GodHotel> {
        return searchRepository.searchStream
            .ofType<Search.Results>()
            .map(Search.Results::hotels)
            .flatMap { hotels ->
                hotels.firstOrNull { it.hotel.id == initialData.hotelId }
                    ?.let { Observable.just(it) }
                    ?: Observable.empty()
            }
    }

    /**
     * switchMap drops the previous item's search subscription whenever the favorite re-emits.
     * startWith shows the saved data at once, and each later search state then updates it.
     */
    fun observeFavoriteItemHotelData(): Observable<GodHotel> {
        return favoritesRepository.observeFavoriteItem(initialData.hotelId)
            .switchMap { item ->
                searchRepository.searchStream
                    .map { item.hotelData.updateWithSearch(it) }
                    .startWith(item.hotelData)
            }
    }
}
