/*
 * Runs one hotel search against CalbelorApi and exposes it as a stream of `Search` values:
 * progress first, then results. `newSearch` wires cached requests into a chain. Nearby city ids
 * feed search creation. The created search feeds the display-data and location-info requests, and
 * location info feeds the season filter. Suggestions and gate info run independently. A polling
 * loop appends responses every second to one mutable list shared by progress, results mapping and
 * the next poll's request, until a response carries the stop flag.
 */
package com.calbelor.search

import com.calbelor.api.CalbelorApi
import com.calbelor.api.model.City
import com.calbelor.api.model.Gate
import com.calbelor.api.model.GateAdditionalInfo
import com.calbelor.api.model.Hotel
import com.calbelor.api.model.LocationInfoResponse
import com.calbelor.api.model.Poi
import com.calbelor.api.model.Proposal
import com.calbelor.api.model.SearchCreateRequest
import com.calbelor.api.model.SearchDisplayData
import com.calbelor.api.model.SearchInfo
import com.calbelor.api.model.SearchResultResponse
import com.calbelor.api.model.Season
import com.calbelor.common.config.RemoteConfigRepository
import com.calbelor.common.currency.CurrenciesRepository
import com.calbelor.db.repo.GatesAdditionalInfoRepository
import com.calbelor.preferences.AppPreferences
import com.calbelor.search.flags.RequestFlags
import com.calbelor.ui.screen.hotel.getRoomAvailability
import com.calbelor.ui.screen.searchform.nested.data.DestinationData
import com.calbelor.ui.screen.searchform.nested.data.SearchParams
import com.calbelor.utils.BuildInfo
import com.calbelor.utils.Builds
import com.calbelor.utils.kotlin.isBetween
import com.calbelor.utils.kotlin.startWithDefault
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Holds no per-search state itself; each `newSearch` call builds its own request chain and its own
 * results list.
 */
class SearchEngine(
    private val calbelorApi: CalbelorApi,
    private val rxSchedulers: RxSchedulers,
    private val appPreferences: AppPreferences,
    private val currenciesRepository: CurrenciesRepository,
    private val buildInfo: BuildInfo,
    private val gatesAdditionalInfoRepository: GatesAdditionalInfoRepository,
    private val remoteConfig: RemoteConfigRepository
) {

    /**
     * Every intermediate Single is `cache()`d because several downstream streams subscribe to it;
     * without caching, each subscription would repeat its network call. For example,
     * `createSearch` would create a new server search once each for display data, location info,
     * polling, progress and results.
     */
    fun newSearch(searchInitialData: SearchInitialData, requestFlags: RequestFlags): Observable<Search> {

        val searchParams: SearchParams = searchInitialData.searchParams

        // Consumed by both `createSearch` and `requestLocationInfo`, so caching keeps it to one
        // nearby-cities call.
        val locationIds: Single<List<Int>> = locationIds(searchParams)
            .subscribeOn(rxSchedulers.io())
            .cache()

        val createSearch = createSearch(searchParams, requestFlags, locationIds)
            .subscribeOn(rxSchedulers.io())
            .cache()

        val displayData: Single<SearchDisplayData> = requestDisplayData(createSearch)
            .subscribeOn(rxSchedulers.io())
            .cache()

        val locationInfo: Single<LocationInfoResponse> =
            requestLocationInfo(createSearch, locationIds, searchParams)
                .subscribeOn(rxSchedulers.io())
                .cache()

        val seasons: Single<Map<City, List<Season>>> = prepareSeasonsInfo(locationInfo, searchParams)
            .subscribeOn(rxSchedulers.io())
            .cache()

        val suggestions: Single<List<Int>> = suggestionsList(searchParams)
            .subscribeOn(rxSchedulers.io())
            .cache()

        // Not cached because only the results `combineLatest` subscribes to it.
        val gatesInfo: Single<Unit> = cacheGatesAdditionalInfo()
            .subscribeOn(rxSchedulers.io())

        // Shared by the polling loop. `map` appends each response here and re-emits this same list
        // instance. `searchResults` reads it to build the next request, and `repeatUntil` checks
        // its last element.
        val results: MutableList<SearchResultResponse> = mutableListOf()

        // Polls search results every second until a response carries the stop flag
        val resultsFlow: Observable<List<SearchResultResponse>> = createSearch
            .flatMapObservable { info: SearchInfo ->
                Observable.timer(1, TimeUnit.SECONDS, rxSchedulers.io())
                    .flatMapSingle { searchResults(info, results).subscribeOn(rxSchedulers.io()) }
                    .repeatUntil { results.isNotEmpty() && results.last().stopFlag }
                    .startWith(emptyList<SearchResultResponse>())
                    .map { response: SearchResultResponse -> results.apply { add(response) } }
            }
            .replay(1)
            .refCount()

        // For each results snapshot, rebuilds a gate id to completed map over every gate the
        // created search reported.
        val searching: Observable<Search> = createSearch
            .flatMapObservable { info: SearchInfo ->
                resultsFlow.map { results: List<SearchResultResponse> ->
                    val statuses: Map<Int, Boolean> = info.gates.associate { gate: Gate ->
                        gate.id to isGateCompleted(results, gate.id)
                    }
                    Search.Progress(searchInitialData, info, statuses)
                }
            }

        // Live results require the remote flag and enough past searches. For example, a threshold
        // of 3 with `searchCount` 2 gives false.
        val isLiveResultsEnabled: Boolean = remoteConfig.abLiveSearchEnabled() &&
                appPreferences.searchCount.get() >= remoteConfig.abLiveSearchInitialThreshold()
        // `forceFinalResults` overrides `forceLiveResults` when both are set.
        val isLiveResultsForced: Boolean = !appPreferences.forceFinalResults.get() &&
                appPreferences.forceLiveResults.get()

        // `combineLatest` emits nothing until all seven sources have emitted, so results wait for
        // display data, seasons, suggestions and gate info too, and an error in any one fails the
        // stream. The filter passes intermediate snapshots only when live results are on;
        // otherwise only the stopped snapshot gets through. `it.last()` has an element because the
        // list is appended before it is emitted.
        val mappedResultsFlow: Observable<Search.Results> = Observables
            .combineLatest(
                createSearch.toObservable(),
                displayData.toObservable(),
                locationInfo.toObservable(),
                seasons.toObservable(),
                resultsFlow.filter { it: List<SearchResultResponse> -> isLiveResultsEnabled || isLiveResultsForced || it.last().stopFlag },
                suggestions.toObservable(),
                gatesInfo.toObservable()
            ) { info: SearchInfo,
                displayData: SearchDisplayData,
                locationInfo: LocationInfoResponse,
                seasons: Map<City, List<Season>>,
                results: List<SearchResultResponse>,
                suggestions: List<Int>,
                _ -> mapToResults(
                searchInitialData,
                info,
                displayData,
                locationInfo.component1(),
                locationInfo.component2(),
                seasons,
                results,
                suggestions
            )
            }

        // The whole pipeline is built only after the currencies source emits.
        return currenciesRepository.observeCurrencies()
            .flatMapObservable {
                // Results are not emitted before this delay has passed; progress is shown meanwhile
                val addDelay = Observable.timer(4000, TimeUnit.MILLISECONDS, rxSchedulers.io())
                // Results are held until the 4-second timer fires and pass straight through after
                // that. A search that stops at 2 s shows results at 4 s; a snapshot arriving at 6
                // s shows at 6 s.
                Observables.combineLatest(mappedResultsFlow, addDelay) { results: Search.Results, _ -> results }
                    .startWithDefault(searching)
            }
            .subscribeOn(rxSchedulers.io())
    }

    /**
     * Display data is requested only once the search exists, keyed by its `SearchInfo`.
     */
    private fun requestDisplayData(single: Single<SearchInfo>): Single<SearchDisplayData> {
        return single
            .flatMap { info: SearchInfo -> calbelorApi.searchDisplayData(info) }
            .subscribeOn(rxSchedulers.io())
    }

    /**
     * Waits for search creation although the info is unused, so no location request is made if
     * creation fails.
     */
    private fun requestLocationInfo(
        single: Single<SearchInfo>,
        locationIds: Single<List<Int>>,
        params: SearchParams
    ): Single<LocationInfoResponse> {
        return single.flatMap {
            locationIds.flatMap { cityIds: List<Int> ->
                calbelorApi.locationInfo(cityIds, params.additionalData.allowEnGates)
            }
        }
    }

    /**
     * Keeps for each city only seasons with a supported category whose date range contains
     * check-in, and only when the city has a POI of the category mapped to that season. A city
     * with no POI entry gets an empty list, because `null == true` is false. Keys match the hotels
     * map.
     */
    private fun prepareSeasonsInfo(
        single: Single<LocationInfoResponse>,
        params: SearchParams
    ): Single<Map<City, List<Season>>> {
        return single.map { (locations: Map<City, List<Hotel>>, pois: Map<City, List<Poi>>) ->
            locations.mapValues { (city: City) ->
                city.seasons
                    .filter { season ->
                        season.category in Season.Category.SUPPORTED_CATEGORIES
                                && params.calendarData.checkIn.isBetween(season.startDate, season.endDate)
                                && pois[city]?.any { poi -> Season.Category.SEASON_TO_POIS[season.category] == poi.category } == true
                    }
            }
        }
    }

    /**
     * True once any response so far marked the gate received; false for an empty list or a gate id
     * absent from every response.
     */
    private fun isGateCompleted(results: List<SearchResultResponse>, gateId: Int): Boolean {
        return results.any { addSearchResult: SearchResultResponse ->
            val gate = addSearchResult.gates[gateId]
            gate != null && gate.received
        }
    }

    private fun searchResults(
        info: SearchInfo,
        results: List<SearchResultResponse>
    ): Single<SearchResultResponse> {
        // The first poll sends an empty id list; later polls send each received gate id once,
        // however many responses reported it.
        return calbelorApi.searchResult(info, results.flatMap { it.gates.filterValues { gate -> gate.received }.keys }.distinct())
    }

    /**
     * A failed fetch becomes an empty list. An empty list leaves the repository untouched, while a
     * non-empty one replaces it through `update`. The result is turned into `Single<Unit>` so it
     * fits `combineLatest`; errors from `update` still propagate.
     */
    private fun cacheGatesAdditionalInfo(): Single<Unit> {
        return calbelorApi.gatesAdditionalInfo()
            .onErrorReturnItem(emptyList<GateAdditionalInfo>())
            .flatMapCompletable { infos: List<GateAdditionalInfo> ->
                if (infos.isNotEmpty()) {
                    gatesAdditionalInfoRepository.update(infos)
                } else {
                    Completable.complete()
                }
            }
            .toSingleDefault(Unit)
    }

    /**
     * Only hotel destinations ask for similar hotels, mapped to their ids. Other destinations emit
     * an empty list at once so `combineLatest` is not blocked.
     */
    private fun suggestionsList(params: SearchParams): Single<List<Int>> {
        if (params.destinationData is DestinationData.Hotel) {
            return calbelorApi.hotelSuggestions(
                params.destinationData.hotelId,
                params.calendarData.checkIn,
                params.calendarData.checkOut,
                params.guestsData.adults,
                params.additionalData.currency
            ).map { hotels -> hotels.map { it.id } }
        }
        return Single.just(emptyList())
    }

    private fun mapToResults(
        data: SearchInitialData,
        info: SearchInfo,
        additionalData: SearchDisplayData,
        hotels: Map<City, List<Hotel>>,
        pois: Map<City, List<Poi>>,
        seasons: Map<City, List<Season>>,
        responses: List<SearchResultResponse>,
        suggestions: List<Int>
    ): Search.Results {
        // Precondition: `responses` is non-empty; the last response alone decides completion.
        val isSearchCompleted: Boolean = responses.last().stopFlag
        // True when at least one gate flagged `isImportant` has been received in any response;
        // this only feeds room availability.
        val isAnotherGatesCompletedEarlyThenDirect: Boolean = info.gates
            .any { gate -> (gate.isImportant) && isGateCompleted(responses, gate.id) }

        // For each hotel across all cities, proposals from every response are concatenated in
        // response order. Once complete, they are decorated from the last response.
        val gtHotels: List<GodHotel> = hotels.values
            .flatten()
            .map { hotel: Hotel ->
                val proposals: List<Proposal> = responses
                    .flatMap { addSearchResult: SearchResultResponse ->
                        addSearchResult.proposalsByHotel[hotel.id]
                            ?.plusLastResponseData(
                                isSearchCompleted,
                                hotel,
                                responses.last()
                            )
                            ?: emptyList()
                    }

                // Display-data badges win when non-empty; otherwise the hotel's own badges are
                // used. Room availability is computed only after the stop flag and stays UNKNOWN
                // before it.
                val gtHotel = GodHotel(
                    hotel = hotel,
                    proposals = proposals,
                    badges = additionalData.badges.badgesByHotel[hotel.id]?.takeIf { it.isNotEmpty() }
                        ?: hotel.badges,
                    rank = additionalData.rankByHotel[hotel.id],
                    roomsAvailability = if (isSearchCompleted) {
                        getRoomAvailability(
                            hotel,
                            proposals,
                            data.searchParams,
                            isAnotherGatesCompletedEarlyThenDirect
                        )
                    } else {
                        RoomsAvailability.UNKNOWN
                    }
                )
                gtHotel
            }

        val vibeBadges = additionalData.badges.vibeBadges

        // Same per-gate status map that progress emissions carry.
        val gatesStatuses: Map<Int, Boolean> = info.gates.associate { it.id to isGateCompleted(responses, it.id) }

        return Search.Results(data, info, gtHotels, suggestions, vibeBadges, hotels, pois, seasons, gatesStatuses, isSearchCompleted)
    }

    /**
     * Before completion the list is returned unchanged. After it, every proposal is copied with a
     * discount and highlight looked up by hotel id, gate id and room id. The copy replaces any
     * earlier values with null when the last response has no entry.
     */
    private fun List<Proposal>.plusLastResponseData(
        isCompleteResponse: Boolean,
        hotel: Hotel,
        response: SearchResultResponse
    ): List<Proposal> {
        // The discount entry only gates the calculation, which runs when the entry exists with a
        // non-zero `changePercentage`; its value is not used otherwise.
        return takeIf { isCompleteResponse }?.map { proposal: Proposal ->
            val discount = response.discountsByHotel[hotel.id]
                ?.get(proposal.gate.id)
                ?.get(proposal.roomId)
                ?.takeUnless { it.changePercentage == 0 }
                ?.let { calculateDiscount(proposal, hotel, response) }
            val highlightedRooms = response.highlightsByHotel[hotel.id]
                ?.get(proposal.gate.id)
                ?.get(proposal.roomId)
            proposal.copy(discount = discount, highlight = highlightedRooms)
        } ?: this
    }

    // Compares the proposal price with the hotel's median price converted from USD for the whole stay
    private fun calculateDiscount(
        proposal: Proposal,
        hotel: Hotel,
        response: SearchResultResponse
    ): SearchResultResponse.Discount? {
        // Currency and nights come from the stored preferences, not from the `SearchInitialData`
        // of this search.
        val searchParams = appPreferences.searchParams.get()
        // No discount if the hotel has no median price.
        val hotelPrice = hotel.medianMinPrice ?: return null
        // Returns null when either currency cannot be resolved, leaving the proposal without a
        // discount.
        val usdCurrency = currenciesRepository.getCurrency("USD") ?: return null
        val currency = currenciesRepository.getCurrency(searchParams.additionalData.currency) ?: return null
        val convertedHotelPrice = currenciesRepository.convertPrice(hotelPrice, usdCurrency, currency)

        // Median for the whole stay. With 100 USD converted to 90, a deviation factor of 1.1 and 3
        // nights, it is 297. A price of 267.3 then gives (0.9 − 1) × 100 = −10, so negative means
        // below median.
        val median = convertedHotelPrice *
                response.priceDeviationFactor *
                searchParams.calendarData.nightsCount
        return SearchResultResponse.Discount(((proposal.price / median - 1.0) * 100.0).roundToInt(), median.toFloat())
    }

    /**
     * Runs after nearby city ids arrive and sends them as the destination. `cityId` is set only
     * for city destinations, `hotelId` is always null and `poi` empty. The marker comes from the
     * request flags on Google Play builds and from the build info otherwise.
     */
    private fun createSearch(
        searchParams: SearchParams,
        requestFlags: RequestFlags,
        locationIds: Single<List<Int>>
    ): Single<SearchInfo> {
        return locationIds.flatMap { destination: List<Int> ->
            val cityId: Int? = (searchParams.destinationData as? DestinationData.City)?.cityId

            calbelorApi.createSearch(
                SearchCreateRequest(
                    destination = destination,
                    cityId = cityId,
                    hotelId = null,
                    coordinates = searchParams.destinationData.location,
                    poi = emptyList(),
                    checkIn = searchParams.calendarData.checkIn,
                    checkOut = searchParams.calendarData.checkOut,
                    rooms = toRooms(searchParams.guestsData.adults, searchParams.guestsData.kids),
                    currency = searchParams.additionalData.currency,
                    allowEnGates = searchParams.additionalData.allowEnGates,
                    marker = if (Builds.isGooglePlayBuild(buildInfo)) requestFlags.getMarker() else buildInfo.marker,
                    cbirdFlags = requestFlags.toMap()
                )
            )
        }
    }

    /**
     * Nearby city ids around the destination's coordinates, in API order.
     */
    private fun locationIds(params: SearchParams): Single<List<Int>> {
        val (lat, lng) = params.destinationData.location
        return calbelorApi.nearbyCities(lat, lng)
            .map { cities: List<City> -> cities.map { city: City -> city.id } }
    }

    /**
     * Puts all guests into a single room; null kids becomes an empty kid list. Two adults with
     * kids [5, 9] give one Room(2, [Kid(5), Kid(9)]).
     */
    private fun toRooms(adults: Int, kids: List<Int>?): List<SearchCreateRequest.Room> {
        val kidsObjects = kids?.map { age: Int -> SearchCreateRequest.Kid(age) } ?: emptyList()
        return listOf(SearchCreateRequest.Room(adults, kidsObjects))
    }
}
