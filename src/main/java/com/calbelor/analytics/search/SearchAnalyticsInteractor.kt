/*
 * Turns the repository's search stream into analytics by keeping four subscriptions, opened at
 * construction, that write into the shared SearchAnalyticsData and preferences. An Initial
 * emission clears the previous search's per-search maps, records the search parameters and sends
 * SearchStarted. Progress and non-final Results emissions record the search id and gate completion
 * times. Final Results are summarised into hotel, offer and badge counts before ResultsReceived is
 * sent. Gate times and the preload time keep their first value. Hotel impressions and interactions
 * are reported by outside callers and are sent at most once per hotel id.
 */
package com.calbelor.analytics.search

import android.content.res.Resources
import com.calbelor.analytics.Constants.ContentError
import com.calbelor.analytics.Constants.HotelImpressionSource
import com.calbelor.analytics.app.AppAnalytics
import com.calbelor.analytics.app.AppAnalyticsData
import com.calbelor.analytics.app.AppAnalyticsEvent
import com.calbelor.analytics.prefererences.AnalyticsPreferences
import com.calbelor.api.model.SearchInfo
import com.calbelor.app.preferences.AppPreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.RoomsAvailability
import com.calbelor.sdk.model.Search
import com.calbelor.sdk.model.SearchParams
import com.calbelor.sdk.model.createDefaultSearchFormData
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.sdk.model.params.DestinationType
import com.ixdelia.utils.resources.ResourcesStringProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import org.threeten.bp.Clock
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit
import timber.log.Timber
import kotlin.math.absoluteValue

/**
 * searchRepository is used only in init to subscribe to its stream and is not kept as a property.
 */
class SearchAnalyticsInteractor(
    searchRepository: SearchRepository,
    private val appPreferences: AppPreferences,
    private val searchAnalytics: SearchAnalytics,
    val searchAnalyticsData: SearchAnalyticsData,
    private val appAnalytics: AppAnalytics,
    val appAnalyticsData: AppAnalyticsData,
    private val analyticsPreferences: AnalyticsPreferences,
    private val searchAnalyticsPreferences: SearchAnalyticsPreferences,
    private val resources: Resources
) {

    /**
     * Holds the four subscriptions opened in init.
     */
    private val disposables = CompositeDisposable()

    init {
        // Every emission, of any stage, is passed to trackSearchStage.
        searchRepository.searchStream
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = this::trackSearchStage
            )
            .addTo(disposables)
        // Stores each passing stage in serialized form. The filter reads that stored value on the
        // next emission, so each Canceled is checked against the stage stored just before it.
        searchRepository
            .searchStream
            // A cancellation only counts as a stage while the previous stage is still waiting
            .filter { it !is Search.Canceled || searchAnalyticsPreferences.previousSearchStage.get() == "waiting" }
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { search ->
                    searchAnalyticsPreferences.previousSearchStage.set(
                        searchAnalyticsPreferences.previousSearchStage.serialize(
                            search
                        )
                    )
                }
            )
            .addTo(disposables)
        // Only final Results reach trackFinalResults. Non-final ones are handled in
        // trackSearchStage.
        searchRepository
            .searchStream
            .ofType(Search.Results::class.java)
            .filter { it.isFinal }
            .subscribeBy(
                onError = { Timber.w(it) },
                onNext = this::trackFinalResults
            )
            .addTo(disposables)
        // Search.Error here is an emitted value, separate from stream failures, which only reach
        // onError and are logged.
        searchRepository
            .searchStream
            .ofType(Search.Error::class.java)
            .subscribeBy(
                onError = { Timber.w(it) },
                onNext = this::trackError
            )
            .addTo(disposables)
    }

    /**
     * Dispatches on the stage type. Canceled and Error do nothing here because other subscriptions
     * handle them.
     */
    private fun trackSearchStage(search: Search) {
        when (search) {
            is Search.Initial -> {
                // Clearing here makes gate completion times and the other per-search data start
                // fresh for each new search.
                searchAnalyticsData.delegate.map.clear()
                searchAnalyticsData.resultsGatesDurationMap.clear()

                // Captured once so that searchStartDateTime and previousSearchDate at the end of
                // this branch hold the same moment.
                val searchStartTime = LocalDateTime.now()

                // The count is raised before searchDefault is computed, which is why that line
                // subtracts 1. On a fresh install the count goes from 0 to 1, and 1 - 1 = 0 marks
                // the first search.
                appPreferences.searchCount.increment()
                searchAnalyticsData.searchStartDateTime.set(searchStartTime)

                val searchParams = search.initialData.searchParams
                searchAnalyticsData.searchType.setData(searchParams.destinationData.type)

                // Mapped by the destination type
                searchAnalyticsData.searchName.set(
                    when (searchParams.destinationData.type) {
                        // Point-based searches have no city name, so they are given a fixed label.
                        DestinationType.USER_LOCATION, DestinationType.MAP_POINT -> "Location"
                        DestinationType.LOCATION_POI -> searchParams.destinationData.locationLatinName ?: ""
                        else -> searchParams.destinationData.latinCityName ?: ""
                    }
                )
                // Days between check-in and today, made non-negative. A check-in 10 days ahead
                // gives -10 from until, which is stored as 10.
                searchAnalyticsData.searchDepth.set(
                    searchParams.calendarData.checkIn
                        .until(LocalDate.now(), ChronoUnit.DAYS)
                        .toInt().absoluteValue
                )
                searchAnalyticsData.searchLength.set(searchParams.calendarData.nightsCount)
                searchAnalyticsData.searchLatinFullName.set(searchParams.destinationData.latinFullName ?: "")
                searchAnalyticsData.searchLatinCityName.set(searchParams.destinationData.latinCityName ?: "")
                searchAnalyticsData.searchLatinCountry.set(searchParams.destinationData.latinCountry ?: "")
                searchAnalyticsData.searchCheckIn.set(searchParams.calendarData.checkIn)
                searchAnalyticsData.searchCheckOut.set(searchParams.calendarData.checkOut)
                searchAnalyticsData.searchAdultsCount.set(searchParams.guestsData.adults)
                // Kids are counted from the list size, while children and infants come from their
                // own separate counts.
                searchAnalyticsData.searchKidsCount.set(searchParams.guestsData.kids.size)
                searchAnalyticsData.searchChildrenCount.set(searchParams.guestsData.childrenCount)
                searchAnalyticsData.searchInfantCount.set(searchParams.guestsData.infantCount)
                searchAnalyticsData.searchCurrency.set(searchParams.additionalData.currency)
                searchAnalyticsData.searchRepeat.set(search.initialData.isRepeatedSearch)
                searchAnalyticsData.searchDefault.set(isDefaultSearchFormData(appPreferences.searchCount.get() - 1, searchParams))
                // Set for every destination, then removed again below when the destination is a
                // map point.
                searchAnalyticsData.contentId.setData(searchParams.destinationData)

                // A map point has no city, so both location and content ids are removed rather
                // than left over from an earlier search.
                when (searchParams.destinationData) {
                    is DestinationData.MapPoint -> {
                        searchAnalyticsData.searchLocationId.remove()
                        searchAnalyticsData.contentId.remove()
                    }
                    else -> {
                        searchAnalyticsData.searchLocationId.set(searchParams.destinationData.cityId)
                    }
                }
                // hotelId is removed for non-hotel destinations so a previous hotel search's id
                // does not carry over.
                when (searchParams.destinationData) {
                    is DestinationData.Hotel -> {
                        searchAnalyticsData.hotelId.set(searchParams.destinationData.hotelId)
                    }
                    else -> {
                        searchAnalyticsData.hotelId.remove()
                    }
                }

                // Sent only after every field above has been written.
                searchAnalytics.sendEvent(SearchAnalyticsEvent.SearchStarted)
                searchAnalyticsPreferences.previousSearchDate.set(searchStartTime)
            }
            is Search.Progress -> {
                searchAnalyticsData.searchId.set(search.searchInfo.searchId)
                trackGatesCompletionTimes(search.searchInfo, search.gatesStatusMap)
            }
            is Search.Results -> {
                // Final Results are skipped here because trackFinalResults records the same id and
                // gate times for them.
                if (!search.isFinal) {
                    searchAnalyticsData.searchId.set(search.searchInfo.searchId)
                    trackGatesCompletionTimes(search.searchInfo, search.gatesStatusMap)

                    // Only the first non-final Results emission sets the preload time while it is
                    // still unset.
                    if (!searchAnalyticsData.searchPreloadDateTime.isSet()) {
                        searchAnalyticsData.searchPreloadDateTime.set(LocalDateTime.now())
                    }
                }
            }
            is Search.Canceled, is Search.Error -> Unit
        }
    }

    /**
     * Builds the results summary from a final emission and ends with the ResultsReceived event.
     */
    private fun trackFinalResults(results: Search.Results) {
        val finishTime = LocalDateTime.now()
        searchAnalyticsData.searchFinishDateTime.set(finishTime)
        searchAnalyticsData.searchFinished.set(true)
        // Stored in UTC from the system clock, while finishTime above uses the default zone of
        // LocalDateTime.now().
        searchAnalyticsPreferences.previousSearchFinishDate.set(
            LocalDateTime.ofInstant(
                Instant.ofEpochMilli(System.currentTimeMillis()),
                Clock.systemUTC().zone
            )
        )
        searchAnalyticsData.searchId.set(results.searchInfo.searchId)
        trackGatesCompletionTimes(results.searchInfo, results.gatesStatusMap)

        analyticsPreferences.abGroup.set(results.searchInfo.abGroup)
        analyticsPreferences.abName.set(results.searchInfo.abName)

        // Holds every received hotel, sold-out and no-rooms ones included.
        val availableHotels = results.hotels
        val soldOutHotels = availableHotels.count { it.roomsAvailability == RoomsAvailability.SOLD_OUT }
        val noRoomsHotels = availableHotels.count { it.roomsAvailability == RoomsAvailability.NO_ROOMS }
        val receivedHotels = availableHotels.size
        // With 10 hotels, 2 sold out and 3 with no rooms, the available count is 10 - 3 - 2 = 5.
        val availableHotelsCount = receivedHotels - noRoomsHotels - soldOutHotels

        searchAnalyticsData.resultsHotels.set(receivedHotels)
        searchAnalyticsData.resultsSoldOut.set(soldOutHotels)
        searchAnalyticsData.resultsNoRooms.set(noRoomsHotels)
        // Counts hotels that have at least one offer with a non-null highlight.
        searchAnalyticsData.resultsHighlighted.set(availableHotels.filter { hotel -> hotel.offers.any { it.highlight != null } }.size)

        val offers = availableHotels.flatMap(GodHotel::offers)
        // Counts distinct gate ids across all offers, so a gate offering several hotels counts
        // once.
        val gatesCount = offers.map { it.gate.id }.toSet().size

        searchAnalyticsData.resultsGates.set(gatesCount)

        // Offers are compared by priceInUsd, but the chosen offer's price field is what gets
        // stored. With no offers the value is 0.0.
        searchAnalyticsData.resultsLowestPrice.set(offers.minByOrNull { it.priceInUsd }?.price ?: 0.0)

        // Keeps one entry per badge code across all hotels, in order of first appearance.
        val badgesCode = availableHotels.flatMap(GodHotel::badges).distinctBy { it.code }.map { it.code }
        searchAnalyticsData.resultsBadges.set(searchAnalyticsData.resultsBadges.serialize(badgesCode))
        searchAnalyticsData.resultsAvailable.set(availableHotelsCount)

        // An empty result list is also reported as a content error.
        if (availableHotels.isEmpty()) appAnalytics.sendEvent(AppAnalyticsEvent.OnContentError(ContentError.NoResults))

        // If no non-final Results came first, the preload time equals the finish time.
        if (!searchAnalyticsData.searchPreloadDateTime.isSet()) {
            searchAnalyticsData.searchPreloadDateTime.set(finishTime)
        }
        searchAnalytics.sendEvent(SearchAnalyticsEvent.ResultsReceived)
    }

    private fun trackError(e: Search.Error) {
        searchAnalytics.sendEvent(SearchAnalyticsEvent.SearchError(e.error))
    }

    /**
     * For each gate marked true, records the current time the first time that gate name appears in
     * this search. Entries are keyed by name, so gates that share a name share one entry. first
     * throws NoSuchElementException if a marked id is missing from searchInfo.gates.
     */
    fun trackGatesCompletionTimes(searchInfo: SearchInfo, map: Map<Int, Boolean>) {
        val gateCompletionTime = LocalDateTime.now()
        map.entries.filter { it.value }.forEach {
            val proposerId = it.key
            val proposer = searchInfo.gates.first { it.id == proposerId }
            val proposerName = proposer.name

            if (!searchAnalyticsData.resultsGatesDurationMap.containsKey(proposerName)) {
                searchAnalyticsData.resultsGatesDurationMap[proposerName] = gateCompletionTime
            }
        }
    }

    /**
     * Sends the event before recording the id, and only when the hotel id is not yet in
     * uniqueHotelsImpressions, so repeat impressions of a hotel are not sent.
     */
    fun trackHotelImpression(hotel: GodHotel, searchId: String, source: HotelImpressionSource, position: Int) {
        if (!searchAnalyticsData.uniqueHotelsImpressions.contains(hotel.hotel.id)) {
            searchAnalytics.sendEvent(SearchAnalyticsEvent.HotelImpression(hotel, searchId, source, position))
            searchAnalyticsData.uniqueHotelsImpressions.addData(hotel.hotel.id)
        }
    }

    /**
     * Uses its own set, so a hotel can be reported once as an impression and once as an
     * interaction.
     */
    fun trackHotelInteraction(hotel: GodHotel, searchId: String, source: HotelImpressionSource, position: Int) {
        if (!searchAnalyticsData.uniqueHotelsInteractions.contains(hotel.hotel.id)) {
            searchAnalytics.sendEvent(SearchAnalyticsEvent.HotelInteraction(hotel, searchId, source, position))
            searchAnalyticsData.uniqueHotelsInteractions.addData(hotel.hotel.id)
        }
    }

    /**
     * True only for the first search, with 2 adults and no kids, when the default form's
     * destination is a City with the same cityId, check-in and check-out. The default form is
     * built again on every call.
     */
    private fun isDefaultSearchFormData(searchCount: Int, searchParams: SearchParams) =
        searchCount == 0 &&
            searchParams.guestsData.adults == 2 &&
            searchParams.guestsData.kids.isEmpty() &&
            createDefaultSearchFormData(ResourcesStringProvider(resources)).let { formData ->
                val city = formData.destinationData as? DestinationData.City
                city != null &&
                    city.cityId == searchParams.destinationData.cityId &&
                    formData.calendarData.checkIn == searchParams.calendarData.checkIn &&
                    formData.calendarData.checkOut == searchParams.calendarData.checkOut
            }
}
