/*
 * Holds the shared services that the search step classes read: API client, schedulers, currency
 * repository and build info. It also exposes each step as a method that builds the matching
 * function object and calls apply once. The step classes return loosely typed values, so every
 * wrapper except combineSearchParts casts the result to its concrete Rx or map type. Those casts
 * are unchecked in their type arguments, so a mismatch shows up only when items are read. The last
 * four wrappers take an engine argument and pass it, not this, to their step.
 */
package com.calbelor.sdk.engine

import com.calbelor.api.CalbelorApi
import com.calbelor.api.model.City
import com.calbelor.api.model.Currency
import com.calbelor.api.model.GateAdditionalInfo
import com.calbelor.api.model.LocationInfoResponse
import com.calbelor.api.model.SearchDisplayData
import com.calbelor.api.model.SearchInfo
import com.calbelor.api.model.SearchResultResponse
import com.calbelor.api.model.Season
import com.calbelor.sdk.CurrencyRepository
import com.calbelor.sdk.flags.RequestFlags
import com.calbelor.sdk.model.Search
import com.calbelor.sdk.model.SearchInitialData
import com.calbelor.sdk.model.SearchParams
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.CopyOnWriteArrayList

class SearchEngine(
    val calbelorApi: CalbelorApi,
    val rxSchedulers: RxSchedulers,
    val currencyRepository: CurrencyRepository,
    val buildInfo: BuildInfo,
) {

    /**
     * True when at least one response marks the gate as received. A response without that gate id,
     * or with a null received, counts as not received, and an empty list gives false.
     */
    fun isGateCompleted(results: List<SearchResultResponse>, gateId: Int) =
        results.any { result -> result.gates[gateId]?.received ?: false }

    /**
     * The steps of a search, each one the body of its function class. The engine is passed in where
     * the function class holds it.
     */
    @Suppress("UNCHECKED_CAST")
    fun createSearch(nearbyCities: List<City>, searchParams: SearchParams, requestFlags: RequestFlags) =
        CreateSearchFunction(this, searchParams, requestFlags).apply(nearbyCities) as Single<SearchInfo>

    @Suppress("UNCHECKED_CAST")
    fun requestDisplayData(searchInfo: SearchInfo) =
        DisplayDataRequestFunction(this).apply(searchInfo) as Single<SearchDisplayData>

    @Suppress("UNCHECKED_CAST")
    fun requestLocationInfo(searchInfo: SearchInfo, nearbyCities: Single<List<City>>) =
        LocationInfoFunction(this, nearbyCities).apply(searchInfo) as Single<LocationInfoResponse>

    /**
     * Unlike the other steps, this returns the seasons map directly instead of an Rx source, so it
     * runs synchronously on the caller's thread.
     */
    @Suppress("UNCHECKED_CAST")
    fun prepareSeasonsInfo(searchParams: SearchParams, locationInfo: LocationInfoResponse) =
        SeasonsInfoFunction(searchParams).apply(locationInfo) as Map<City, List<Season>>

    @Suppress("UNCHECKED_CAST")
    fun offersObservable(
        engine: SearchEngine,
        searchInfo: SearchInfo,
        receivedResults: CopyOnWriteArrayList<SearchResultResponse>
    ) = OffersObservableFunction(engine, receivedResults).apply(searchInfo) as Observable<List<SearchResultResponse>>

    /**
     * The offers stream is widened to Observable<Any> to fit the step's constructor, and the
     * result is cast back to Observable<Search>.
     */
    @Suppress("UNCHECKED_CAST")
    fun progressObservable(
        engine: SearchEngine,
        searchInfo: SearchInfo,
        offersObservable: Observable<List<SearchResultResponse>>,
        searchInitialData: SearchInitialData
    ) = SearchProgressObservableFunction(engine, offersObservable as Observable<Any>, searchInitialData)
        .apply(searchInfo) as Observable<Search>

    /**
     * No cast is needed here because the combiner is typed. The combiner casts its arguments by
     * position, so they must stay in this order.
     */
    fun combineSearchParts(
        engine: SearchEngine,
        searchInitialData: SearchInitialData,
        searchInfo: SearchInfo,
        displayData: SearchDisplayData,
        locationInfo: LocationInfoResponse,
        seasons: Map<City, List<Season>>,
        results: List<SearchResultResponse>,
        suggestions: List<Int>,
        gatesInfo: Map<Int, GateAdditionalInfo>
    ): Search = SearchResultsCombiner<SearchInfo, SearchDisplayData, LocationInfoResponse, Map<City, List<Season>>,
            List<SearchResultResponse>, List<Int>, Map<Int, GateAdditionalInfo>, Search>(engine, searchInitialData)
        .apply(searchInfo, displayData, locationInfo, seasons, results, suggestions, gatesInfo)

    /**
     * The combined stream holds search parts back until NewSearchFunction's 4-second timer has
     * fired.
     */
    @Suppress("UNCHECKED_CAST")
    fun newSearchCombineLatest(
        engine: SearchEngine,
        currencies: List<Currency>,
        searchParts: Observable<Search>,
        progress: Observable<Search>
    ) = NewSearchFunction(engine, searchParts, progress).apply(currencies) as Observable<Search>
}
