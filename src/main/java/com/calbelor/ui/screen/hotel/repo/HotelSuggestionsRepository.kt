/*
 * Builds the suggested-hotels stream for the hotel screen. For a Results source, it fetches
 * suggestions once using the first search parameters and matches them against the latest search
 * results. Any other source yields one empty list.
 */
package com.calbelor.ui.screen.hotel.repo

import com.calbelor.api.CalbelorApi
import com.calbelor.api.model.HotelSuggestion
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.core.hotel.HotelSource
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.Search
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class HotelSuggestionsRepository(
    val initialData: HotelScreenInitialData,
    val searchRepository: SearchRepository,
    val hotelOffersRepository: HotelOffersRepository,
    val api: CalbelorApi
) {

    /**
     * Emits once both sources have emitted, then again on each new results; e.g. suggestions A, B,
     * C against results holding C and A give A, C.
     */
    var hotelSuggestions: Observable<List<GodHotel>> = when (initialData.source) {
        is HotelSource.Results -> {
            // firstOrError uses only the first search parameters, so later changes do not refetch,
            // and a stream that completes empty becomes an error.
            val hotelSuggestions = hotelOffersRepository.searchParams.toObservable()
                .firstOrError()
                .flatMap { searchParams ->
                    api.hotelSuggestions(
                        initialData.hotelId,
                        searchParams.calendarData.checkIn,
                        searchParams.calendarData.checkOut,
                        searchParams.guestsData.adults,
                        searchParams.additionalData.currency
                    )
                }
            // Keeps the suggestion order and drops suggestions missing from the current results
            Observable.combineLatest(
                hotelSuggestions.toObservable(),
                searchRepository.searchStream.ofType(Search.Results::class.java),
                BiFunction<List<HotelSuggestion>, Search.Results, List<GodHotel>> { suggestions, results ->
                    suggestions.mapNotNull { suggestion ->
                        results.hotels.firstOrNull { it.hotel.id == suggestion.id }
                    }
                }
            )
        }
        else -> Observable.just(emptyList())
    }
}
