/*
 * Turns the stages of a hotel search, read from the repository's search stream, and calls from the
 * search screen into analytics values and events. The init block opens five subscriptions, all
 * held in one CompositeDisposable. They track each stage, store the previous stage in preferences,
 * handle the final result together with the first sorted hotel list, and report filter and sort
 * changes. Each tracking method writes its values into searchAnalytics.data or the preferences
 * before it sends its event. The public methods record which screen is shown, whether filters or
 * the map were used, and one impression and one interaction per hotel id.
 */
package com.calbelor.search.analytics

import android.content.res.Resources
import com.calbelor.analytics.Constants.ContentError
import com.calbelor.analytics.Constants.HotelImpressionSource
import com.calbelor.analytics.Constants.SearchStateScreen
import com.calbelor.analytics.app.AppAnalyticsEvent
import com.calbelor.api.model.Proposal
import com.calbelor.api.model.SearchInfo
import com.calbelor.core.R
import com.calbelor.dependencies.CalbelorDependencies
import com.calbelor.preferences.AppPreferences
import com.calbelor.preferences.values.DateTimeValue
import com.calbelor.search.GodHotel
import com.calbelor.search.RoomsAvailability
import com.calbelor.search.Search
import com.calbelor.search.SearchRepository
import com.calbelor.search.analytics.filters.FiltersAnalyticsInteractor
import com.calbelor.ui.screen.search.SearchScreenView.State
import com.calbelor.ui.screen.searchform.nested.data.DestinationData
import com.calbelor.ui.screen.searchform.nested.data.DestinationType
import com.calbelor.ui.screen.searchform.nested.data.SearchFormDataFactory
import com.calbelor.ui.screen.searchform.nested.data.SearchParams
import com.calbelor.utils.kotlin.DateUtils
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import org.threeten.bp.LocalDateTime
import timber.log.Timber
import io.reactivex.disposables.CompositeDisposable

class SearchAnalyticsInteractor(
    private val searchParams: SearchParams,
    private val appPreferences: AppPreferences,
    private val searchAnalytics: SearchAnalytics,
    private val filtersAnalyticsInteractor: FiltersAnalyticsInteractor,
    private val searchRepository: SearchRepository,
) {

    /**
     * Shared per-search analytics values that the tracking methods below write into before their
     * events are sent.
     */
    private val analyticsData = searchAnalytics.data
    private val appAnalytics = CalbelorDependencies.getAppComponent().appAnalytics
    private val appAnalyticsData = CalbelorDependencies.getAppComponent().appAnalyticsData
    private val analyticsPreferences = CalbelorDependencies.getAppComponent().analyticsPreferences
    /**
     * Holds every subscription made in init; nothing else adds to it.
     */
    private val disposables = CompositeDisposable()
    private val resources = CalbelorDependencies.getAppComponent().res()

    /**
     * Disposes every stream subscription from init, and this instance never subscribes again, so
     * no search stage is tracked after this call.
     */
    fun resetDisposable() {
        disposables.clear()
    }

    init {
        // Every emitted stage goes to trackSearchStage; an error is only logged and ends this
        // subscription.
        searchRepository.searchStream
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = ::trackSearchStage
            )
            .addTo(disposables)
        // A cancellation is only stored when the previous stage was still waiting
        searchRepository.searchStream
            .filter { it !is Search.Canceled || analyticsPreferences.previousSearchStage.get() == "waiting" }
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { search ->
                    analyticsPreferences.previousSearchStage.setData(search)
                }
            )
            .addTo(disposables)
        // Only a final Results is handled here. switchMapSingle pairs it with the first list from
        // filteredAndSortedHotelsStream, and a newer final result cancels a pair still pending. If
        // that stream completes without an item, firstOrError fails and the subscription ends with
        // a warning.
        searchRepository.searchStream
            .ofType(Search.Results::class.java)
            .filter(Search.Results::isFinal)
            .switchMapSingle { results ->
                Singles.zip(
                    Single.just(results),
                    searchRepository.filteredAndSortedHotelsStream.firstOrError()
                )
            }
            .subscribeBy(
                onError = { Timber.w(it) },
                onNext = { (results, hotels) ->
                    trackFinalResults(
                        results = results,
                        topHotels = hotels
                    )
                }
            )
            .addTo(disposables)
        // Skips the initial emission so only user-driven filtering is tracked
        searchRepository.searchStream
            .ofType(Search.Results::class.java)
            .filter { it.initialData.searchParams.destinationData !is DestinationData.Hotel }
            .switchMap {
                // switchMap restarts for every Results, so the first filtered list after each one
                // is dropped. Searches for a single hotel are excluded by the filter above.
                searchRepository.filteredHotelsStream.skip(1)
            }
            .map {
                // filters must already be set once a filtered list is emitted; if it is null,
                // checkNotNull throws and the error handler ends this subscription.
                val filters = checkNotNull(searchRepository.filters)
                filters to it.size
            }
            .subscribeBy(
                onError = { Timber.w(it) },
                onNext = { (filters, hotelsCount) ->
                    filtersAnalyticsInteractor.trackResultsFiltered(filters, hotelsCount)
                }
            )
            .addTo(disposables)
        // Skips the initial emission so only user-driven sorting is tracked
        searchRepository.searchStream
            .ofType(Search.Results::class.java)
            .filter { it.initialData.searchParams.destinationData !is DestinationData.Hotel }
            .switchMap {
                // sort must be non-null when Results arrives, or switchMap throws and tracking of
                // sorting stops; skip(1) drops the sort type current at that moment.
                checkNotNull(searchRepository.sort).observeSortType().skip(1)
            }
            .map {
                val filters = checkNotNull(searchRepository.filters)
                filters to it
            }
            .subscribeBy(
                onError = { Timber.w(it) },
                onNext = { (filters, sort) ->
                    filtersAnalyticsInteractor.trackResultsSorted(filters, sort)
                }
            )
            .addTo(disposables)
    }

    /**
     * Final Results is left to the zipped subscription in init, so this branch only covers live
     * ones; any other stage passes through without tracking.
     */
    private fun trackSearchStage(search: Search) {
        when (search) {
            is Search.Initial -> trackSearchStart(search)
            is Search.Progress -> trackSearchProgress(search)
            is Search.Results ->
                if (!search.isFinal) {
                    trackLiveResults(search)
                }
        }
    }

    /**
     * The search counter is incremented before fillSearchAnalyticsData because searchDefault
     * checks for a count of exactly 1. For example, on the very first search the count goes from 0
     * to 1, so that search can be marked default.
     */
    private fun trackSearchStart(search: Search) {
        val startTime = LocalDateTime.now()
        appPreferences.searchCount.increment()
        analyticsData.searchStartDateTime.set(startTime)
        fillSearchAnalyticsData(
            searchParams = searchParams,
            isRepeatedSearch = search.initialData.isRepeatedSearch
        )
        searchAnalytics.sendEvent(SearchAnalyticsEvent.SearchStarted)
        // Uses the same timestamp as searchStartDateTime, so the two values match for this search.
        analyticsPreferences.previousSearchDate.set(startTime)
    }

    private fun trackSearchProgress(progress: Search.Progress) {
        // The search id is set on every progress and result stage, and a later stage overwrites an
        // earlier id.
        analyticsData.searchId.set(progress.searchInfo.searchId)
        trackGatesCompletionTimes(
            searchInfo = progress.searchInfo,
            resultsGatesMap = progress.gatesStatusMap
        )
    }

    private fun trackLiveResults(results: Search.Results) {
        analyticsData.searchId.set(results.searchInfo.searchId)
        trackGatesCompletionTimes(
            searchInfo = results.searchInfo,
            resultsGatesMap = results.gatesStatusMap
        )
        // takeUnless yields null once the preload time is set, so only the first live result
        // stores a time and sends LiveResultsReceived. trackFinalResults relies on the same check.
        analyticsData.searchPreloadDateTime
            .takeUnless(DateTimeValue::isSet)
            ?.set(LocalDateTime.now())
            ?.also {
                searchAnalytics.sendEvent(SearchAnalyticsEvent.LiveResultsReceived)
            }
    }

    /**
     * Records when each gate first reports completion, keyed by gate name, across progress, live
     * and final stages.
     */
    private fun trackGatesCompletionTimes(
        searchInfo: SearchInfo,
        resultsGatesMap: Map<Int, Boolean>
    ) {
        // One timestamp is taken for all gates completed in this call.
        val currentTime = LocalDateTime.now()
        resultsGatesMap.entries
            .filter { (_, isComplete) -> isComplete }
            .forEach { (gateId, _) ->
                val gateName = searchInfo.gates.first { it.id == gateId }.name
                // The first recorded time for a name is kept. Two gates with the same name share
                // one entry, and a gate id missing from searchInfo.gates makes first throw.
                if (!analyticsData.resultsGatesDurationMap.containsKey(gateName)) {
                    analyticsData.resultsGatesDurationMap[gateName] = currentTime
                }
            }
    }

    /**
     * Runs once per final result after the first sorted hotel list is available, and stores that
     * list as the top hotels.
     */
    private fun trackFinalResults(
        results: Search.Results,
        topHotels: List<GodHotel>,
    ) {
        val finishTime = LocalDateTime.now()
        analyticsData.searchFinishDateTime.set(finishTime)
        analyticsData.searchFinished.set(true)
        // This date comes from the system clock through DateUtils.fromUtcTime, while
        // searchFinishDateTime uses LocalDateTime.now.
        analyticsPreferences.previousSearchFinishDate.set(DateUtils.fromUtcTime(date = System.currentTimeMillis()))
        analyticsData.searchId.set(results.searchInfo.searchId)
        analyticsData.searchHotelsTop.setData(topHotels)
        // Gates completed only in the final stage get the current time here.
        trackGatesCompletionTimes(
            searchInfo = results.searchInfo,
            resultsGatesMap = results.gatesStatusMap
        )
        fillAbData(searchInfo = results.searchInfo)
        fillWithSearchData(results)

        // An empty result still continues on to send ResultsReceived. The content error is sent
        // before it.
        if (results.hotels.isEmpty()) {
            appAnalytics.sendEvent(
                AppAnalyticsEvent.OnContentError(
                    error = ContentError.NoResults
                )
            )
        }
        // If no live result arrived before the final one, the preload time equals the finish time
        // and LiveResultsReceived is sent just before ResultsReceived.
        analyticsData.searchPreloadDateTime
            .takeUnless(DateTimeValue::isSet)
            ?.set(finishTime)
            ?.also {
                searchAnalytics.sendEvent(SearchAnalyticsEvent.LiveResultsReceived)
            }
        searchAnalytics.sendEvent(SearchAnalyticsEvent.ResultsReceived)
    }

    /**
     * Marks filters as opened for this search; nothing in this class resets the flag.
     */
    fun trackFiltersOpened() {
        appAnalyticsData.currentSearchStateScreen.setData(SearchStateScreen.FILTERS)
        analyticsData.filtersOpened.set(true)
    }

    fun trackHotelOpened() {
        appAnalyticsData.currentSearchStateScreen.setData(SearchStateScreen.HOTEL)
    }

    fun trackFiltersChanged() {
        analyticsData.filtersInteracted.set(true)
    }

    /**
     * Maps every screen state to its analytics screen value.
     */
    fun trackStateChanged(state: State) {
        appAnalyticsData.currentSearchStateScreen.setData(
            when (state) {
                is State.Progress -> SearchStateScreen.PROGRESS
                is State.Results.List -> SearchStateScreen.RESULTS_LIST
                is State.Results.Map -> SearchStateScreen.RESULTS_MAP
            }
        )
        // mapOpened only ever turns true here and stays true for later list states.
        if (state == State.Results.Map) {
            analyticsData.mapOpened.set(true)
        }
    }

    fun trackHotelImpression(
        hotel: GodHotel,
        searchId: String,
        source: HotelImpressionSource,
        position: Int
    ) {
        // Impressions are counted once per hotel id, so the source and position of the first
        // impression are the ones sent.
        if (!analyticsData.uniqueHotelsImpressions.contains(hotel.hotel.id)) {
            searchAnalytics.sendEvent(SearchAnalyticsEvent.HotelImpression(hotel, searchId, source, position))
            analyticsData.uniqueHotelsImpressions.addData(hotel.hotel.id)
        }
    }

    fun trackHotelInteraction(
        hotel: GodHotel,
        searchId: String,
        source: HotelImpressionSource,
        position: Int
    ) {
        // Same once-per-hotel-id rule as impressions, kept in a separate set.
        if (!analyticsData.uniqueHotelsInteractions.contains(hotel.hotel.id)) {
            searchAnalytics.sendEvent(SearchAnalyticsEvent.HotelInteraction(hotel, searchId, source, position))
            analyticsData.uniqueHotelsInteractions.addData(hotel.hotel.id)
        }
    }

    /**
     * A/B group and name are taken from the final results and stored in preferences.
     */
    private fun fillAbData(searchInfo: SearchInfo) {
        analyticsPreferences.abGroup.set(searchInfo.abGroup)
        analyticsPreferences.abName.set(searchInfo.abName)
    }

    /**
     * The parameter shadows the searchParams field. Some lines read the field through
     * this@SearchAnalyticsInteractor; both are the same object when called from trackSearchStart.
     */
    private fun fillSearchAnalyticsData(searchParams: SearchParams, isRepeatedSearch: Boolean) {
        with(analyticsData) {
            searchType.setData(searchParams.destinationData.type)
            appsFlyerSearchType.setData(searchParams.destinationData.type)
            firebaseSearchType.setData(this@SearchAnalyticsInteractor.searchParams)
            searchName.set(searchName(this@SearchAnalyticsInteractor.searchParams))
            localizedSearchName.set(localizedSearchName(this@SearchAnalyticsInteractor.searchParams))
            // Search depth is the day count that DateUtils.daysBetween gives between check-in and
            // today.
            searchDepth.set(DateUtils.daysBetween(searchParams.calendarData.checkIn, DateUtils.today()))
            searchLength.set(searchParams.calendarData.nightsCount)
            searchAdultsCount.set(searchParams.guestsData.adults)
            searchCheckIn.set(searchParams.calendarData.checkIn)
            searchCheckOut.set(searchParams.calendarData.checkOut)
            searchLatinFullName.set(searchParams.destinationData.latinFullName.orEmpty())
            searchLatinCityName.set(searchParams.destinationData.latinCityName.orEmpty())
            searchLatinCountry.set(searchParams.destinationData.latinCountry.orEmpty())
            searchAdultsCount.set(searchParams.guestsData.adults)
            searchKidsCount.set(searchParams.guestsData.kids.size)
            searchCurrency.set(searchParams.additionalData.currency)
            searchRepeat.set(isRepeatedSearch)
            // Default only on the app's first search, when the params also match the generated
            // default form (see isDefaultSearchParams).
            searchDefault.set(
                appPreferences.searchCount.get().toInt() == 1 &&
                    isDefaultSearchParams(searchParams = this@SearchAnalyticsInteractor.searchParams)
            )
            // A map point search has no location id, so an id left from an earlier search is
            // removed.
            if (searchParams.destinationData !is DestinationData.MapPoint) {
                searchLocationId.set(searchParams.destinationData.cityId)
            } else {
                searchLocationId.remove()
            }
            // hotelId is only kept for single-hotel searches and is cleared otherwise.
            if (searchParams.destinationData is DestinationData.Hotel) {
                hotelId.set(searchParams.destinationData.hotelId)
            } else {
                hotelId.remove()
            }
        }
    }

    /**
     * Available hotels are found hotels minus sold-out and no-rooms ones. For example, 10 found
     * with 2 sold out and 3 without rooms gives 5 available.
     */
    private fun fillWithSearchData(results: Search.Results) {
        val hotelsSoldOut = results.hotels.count { it.roomsAvailability == RoomsAvailability.SOLD_OUT }
        val hotelsNoRooms = results.hotels.count { it.roomsAvailability == RoomsAvailability.NO_ROOMS }
        val hotelsFound = results.hotels.size
        analyticsData.resultsHotels.set(hotelsFound)
        analyticsData.resultsSoldOut.set(hotelsSoldOut)
        analyticsData.resultsNoRooms.set(hotelsNoRooms)
        // Counts hotels that have at least one highlighted offer, not the highlighted offers
        // themselves.
        analyticsData.resultsHighlighted.set(results.hotels.filter { hotel -> hotel.offers.any { it.highlight != null } }.size)
        fillWithCommonSearchData(results = results)
        analyticsData.resultsAvailable.set(hotelsFound - hotelsNoRooms - hotelsSoldOut)
    }

    private fun fillWithCommonSearchData(results: Search.Results) {
        // Offers of all hotels are flattened into one list for the gate count and lowest price.
        val allProposals = results.hotels.flatMap { hotel -> hotel.offers }
        analyticsData.resultsGates.set(calculateGates(allProposals))
        analyticsData.resultsLowestPrice.set(calculateLowestPrice(allProposals))
        // Badge codes are de-duplicated across hotels, keeping the order in which they first
        // appear.
        analyticsData.resultsBadges.setData(results.hotels.flatMap { it.badges }.distinctBy { it.code }.map { it.code })
    }

    /**
     * Latin name used as the search name. User-location and map-point searches share the fixed
     * label "Location".
     */
    private fun searchName(params: SearchParams): String {
        val destinationData = params.destinationData
        return when (destinationData.type) {
            DestinationType.HOTEL -> destinationData.latinCityName.orEmpty()
            DestinationType.LOCATION_AIRPORT -> destinationData.locationLatinName.orEmpty()
            DestinationType.USER_LOCATION,
            DestinationType.MAP_POINT -> "Location"
            else -> destinationData.latinCityName.orEmpty()
        }
    }

    /**
     * Localized counterpart of searchName: the two location types use string resources, and other
     * types use the location or destination name, or empty when missing.
     */
    private fun localizedSearchName(params: SearchParams): String {
        val destinationData = params.destinationData
        return when (destinationData.type) {
            DestinationType.USER_LOCATION -> resources.getString(R.string.hl_my_location)
            DestinationType.MAP_POINT -> resources.getString(R.string.hl_search_type_name_location)
            DestinationType.LOCATION_AIRPORT -> params.destinationData.locationName.orEmpty()
            else -> params.destinationData.destinationName.orEmpty()
        }
    }

    private fun calculateGates(proposals: List<Proposal>): Int {
        // Counts distinct gates. For example, offers from gates 1, 1 and 4 give 2.
        return proposals.map { it.gate.id }.toSet().size
    }

    // Cheapest offer is picked by its USD price, but its own-currency price is reported
    private fun calculateLowestPrice(proposals: List<Proposal>): Double {
        // With no offers, minByOrNull returns null and the lowest price is 0.0.
        return proposals.minByOrNull { it.priceInUsd }?.price ?: 0.0
    }

    /**
     * Default means 2 adults and no kids, plus the same city and dates as the default form built
     * from the current currency and gate settings.
     */
    private fun isDefaultSearchParams(searchParams: SearchParams): Boolean {
        return searchParams.guestsData.adults == 2 && searchParams.guestsData.kids.isEmpty() &&
            SearchFormDataFactory.createDefaultSearchFormData(
                res = resources,
                currency = appPreferences.currency.get(),
                gatesAllowed = appPreferences.enGatesAllowed.get()
            ).let {
                // If the default form's destination is not a city, the search is never counted as
                // default.
                val defaultCity = it.destinationData as? DestinationData.City ?: return false
                defaultCity.cityId == searchParams.destinationData.cityId &&
                    it.calendarData.checkIn == searchParams.calendarData.checkIn &&
                    it.calendarData.checkOut == searchParams.calendarData.checkOut
            }
    }
}
