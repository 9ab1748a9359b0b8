/*
 * Runs one search at a time and publishes its state to a relay that holds the latest Search value.
 * Starting a search cancels the running one, saves the params and emits Initial. It then builds a
 * chain of cached Rx streams: nearby cities lead to search creation, which feeds display data,
 * location info, seasons and offer polling. These are combined with hotel suggestions, gates info
 * and currencies, and every combined update is pushed into the relay. An error anywhere in the
 * chain is emitted as Search.Error.
 */
package com.calbelor.sdk.impl

import com.calbelor.api.model.SearchResultResponse
import com.calbelor.sdk.SearchPreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.engine.SearchEngine
import com.calbelor.sdk.model.Search
import com.calbelor.sdk.model.SearchInitialData
import com.calbelor.sdk.model.params.DestinationData
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.CopyOnWriteArrayList
import timber.log.Timber

internal class SearchRepositoryImpl constructor(
        private val searchPreferences: SearchPreferences,
        private val searchEngine: SearchEngine
) : SearchRepository {

    /**
     * Replays the latest state to new subscribers. Its value is null until the first search
     * starts.
     */
    override val searchStream: BehaviorRelay<Search> = BehaviorRelay.create()

    /**
     * Starts out already disposed, so cancelling before any search has nothing to dispose.
     */
    private var searchDisposable: Disposable = Disposables.disposed()

    override fun cancelSearch() {
        // Does nothing before the first search. A state that is already Canceled is not emitted
        // again, but the subscription is still disposed.
        searchStream.value?.let { state ->
            if (state !is Search.Canceled) {
                searchStream.accept(Search.Canceled(state.initialData))
            }
            searchDisposable.takeUnless { it.isDisposed }?.dispose()
        }
    }

    override fun startSearch(initialData: SearchInitialData) {
        // Cancelling first disposes the previous chain, so its late results cannot reach
        // searchStream after the new Initial.
        cancelSearch()

        val searchParams = initialData.searchParams
        searchPreferences.lastSearchSearchParams.set(searchParams)

        searchStream.accept(Search.Initial(initialData))
        // The chain is built with the engine as receiver, which supplies calbelorApi,
        // rxSchedulers, buildInfo, currencyRepository and the helper functions. Any error that
        // reaches the end of the chain is turned into a final Search.Error emission.
        searchDisposable = searchEngine.run {
            val destinationData = searchParams.destinationData
            // Destination id paired with its type name for the nearby cities request
            val destinationIdAndType = when (destinationData) {
                is DestinationData.City -> destinationData.cityId to "location"
                is DestinationData.Hotel -> destinationData.hotelId to "hotel"
                else -> null
            }
            // Each stage is cached because several later stages subscribe to it. Without cache,
            // requests such as nearby cities and search creation would run once per subscriber.
            val citiesForDestination = calbelorApi.nearbyCities(
                    destinationData.location,
                    destinationIdAndType,
                    buildInfo.hotelsSearchMode.engine
            )
                    .subscribeOn(rxSchedulers.io())
                    .cache()

            val newSearch = citiesForDestination
                    .flatMap { createSearch(it, searchParams, initialData.requestFlags) }
                    .subscribeOn(rxSchedulers.io())
                    .cache()

            val searchDisplayData = newSearch
                    .flatMap { requestDisplayData(it) }
                    .subscribeOn(rxSchedulers.io())
                    .cache()

            val locationInfo = newSearch
                    .flatMap { requestLocationInfo(it, citiesForDestination) }
                    .subscribeOn(rxSchedulers.io())
                    .cache()

            val seasonsInfo = locationInfo
                    .map { locationInfo -> prepareSeasonsInfo(searchParams, locationInfo) }
                    .subscribeOn(rxSchedulers.io())
                    .cache()

            // Only a hotel destination requests suggestions. Other destinations get an empty list
            // at once, so combineLatest is not held back waiting for it.
            val hotelSuggestionIds = when (destinationData) {
                is DestinationData.Hotel -> calbelorApi.hotelSuggestions(
                        destinationData.hotelId,
                        searchParams.calendarData.checkIn,
                        searchParams.calendarData.checkOut,
                        searchParams.guestsData.adults,
                        searchParams.additionalData.currency
                ).map { hotelSuggestions -> hotelSuggestions.map { it.id } }
                else -> Single.just(emptyList())
            }.subscribeOn(rxSchedulers.io()).cache()

            // A failure here falls back to an empty map instead of failing the whole search.
            val gatesInfoById = calbelorApi.gatesAdditionalInfo()
                    .onErrorReturnItem(emptyList())
                    .map { gatesAdditionalInfo -> gatesAdditionalInfo.associateBy { it.id } }
                    .subscribeOn(rxSchedulers.io())

            // Shared by every subscription to the offers stream
            val receivedOffers = CopyOnWriteArrayList<SearchResultResponse>()

            // One polling run, shared by the progress and results streams: each subscription of its
            // own would poll again and add the same offers to receivedOffers a second time.
            val offerResults = newSearch
                    .flatMapObservable { offersObservable(this, it, receivedOffers) }
                    .replay(1)
                    .refCount()

            // Progress reads the shared offerResults rather than polling on its own.
            val progress = newSearch
                    .flatMapObservable { progressObservable(this, it, offerResults, initialData) }

            // Emits only after every source has emitted at least once. With live search off,
            // results pass through only when the last received response has stopFlag set.
            val searchParts = Observables.combineLatest(
                    newSearch.toObservable(),
                    searchDisplayData.toObservable(),
                    locationInfo.toObservable(),
                    seasonsInfo.toObservable(),
                    offerResults.filter { initialData.liveSearchEnabled || it.last().stopFlag },
                    hotelSuggestionIds.toObservable(),
                    gatesInfoById.toObservable()
            ) { searchInfo, displayData, location, seasons, results, suggestions, gatesInfo ->
                combineSearchParts(this, initialData, searchInfo, displayData, location, seasons, results, suggestions, gatesInfo)
            }

            // Currencies are loaded, or taken from the cache, before the search parts and progress
            // are merged into Search states.
            currencyRepository.observeCurrencies()
                    .flatMapObservable {
                        newSearchCombineLatest(this, it, searchParts, progress)
                    }
                    .subscribeOn(rxSchedulers.io())
        }.onErrorReturn { throwable -> Search.Error(initialData, throwable) }
                .subscribeBy(onNext = { searchStream.accept(it) }, onError = { Timber.e(it) })
    }

}
