/*
 * Turns filter events into Amplitude calls. sendEvent routes each of the three
 * FiltersAnalyticsEvent objects to a private sender that increments a user property. Only the
 * results-filtered path also tracks an event with a parameter map. That map is built at send time
 * from two shared holders: the public data object, which callers fill with filter state, and the
 * data of the given SearchAnalytics, which supplies the search id, the result state and the unique
 * hotel counts. Callers must therefore set data before sending OnResultsFiltered.
 */
package com.calbelor.search.analytics.filters

import com.calbelor.analytics.AnalyticsEvent
import com.calbelor.dependencies.CalbelorComponent
import com.calbelor.search.analytics.SearchAnalytics

class FiltersAnalytics(
    component: CalbelorComponent,
    searchAnalytics: SearchAnalytics,
) {

    private val appAnalyticsData = component.appAnalyticsData
    private val amplitudeTracker = component.amplitudeAnalytics()
    /**
     * The reference is captured once at construction. Values inside it are read on each send, but
     * a later replacement of searchAnalytics.data would not be seen here.
     */
    private val searchAnalyticsData = searchAnalytics.data
    /**
     * Public so callers can write filter state into it. Each FiltersAnalytics instance creates its
     * own, so two instances never share filter state.
     */
    val data = FiltersAnalyticsData()

    /**
     * Any event other than the three filter objects, including search events, matches no branch
     * and is ignored silently, because a when used as a statement need not be exhaustive.
     */
    fun <S : AnalyticsEvent> sendEvent(event: S) {
        when (event) {
            is FiltersAnalyticsEvent.OnGeneralFiltersApplied ->
                sendGeneralFiltersAppliedEvent()
            is FiltersAnalyticsEvent.OnResultsFiltered ->
                sendResultsFilteredEvent()
            is FiltersAnalyticsEvent.OnResultsSorted ->
                sendResultsSortedEvent()
        }
    }

    /**
     * Only counts the apply. No event is tracked, so no parameter map is built on this path.
     */
    private fun sendGeneralFiltersAppliedEvent() {
        amplitudeTracker.incrementUserProperty("Hotels Fullscreen Filters")
    }

    /**
     * The counter is incremented before tracking. The map is rebuilt on every call, reading each
     * holder's current value at that moment.
     */
    private fun sendResultsFilteredEvent() {
        amplitudeTracker.incrementUserProperty("Hotels Filters")
        amplitudeTracker.track("Hotels Filters", prepareAmplitudeResultsFilteredParams())
    }

    /**
     * Like the general-filters path, this only increments a counter.
     */
    private fun sendResultsSortedEvent() {
        amplitudeTracker.incrementUserProperty("Hotels Sorts")
    }

    // Empty string values are dropped from the tracked parameters
    private fun prepareAmplitudeResultsFilteredParams(): Map<String, Any?> {
        // The safe cast turns every non-String value into null, and null != true, so numbers,
        // booleans and nulls from any get() all stay in the map unchanged. The filter removes a
        // value only when it is a String and empty.
        return mapOf(
            "Search ID" to searchAnalyticsData.searchId.get(),
            "Search Results" to searchAnalyticsData.searchFinished.get(),

            "Filter Referrer" to data.filterReferrer.get(),
            "Filter Type" to data.filterType.get(),
            "Filter Closed Type" to data.filterClosedType.get(),
            "Filter Restore Suggest" to data.filterRestoreSuggest.get(),
            "Filter Restore Applied" to data.filterRestoreApplied.get(),

            "Filter Price" to data.filterPrice.get(),
            "Filter Price Min" to data.filterPriceMin.get(),
            "Filter Price Max" to data.filterPriceMax.get(),
            "Filter Price Min Value" to data.filterPriceMinValue.get(),
            "Filter Price Max Value" to data.filterPriceMaxValue.get(),

            "Filter Distance" to data.filterDistance.get(),
            "Filter Distance Size" to data.filterDistanceSize.get(),

            "Filter Stars" to data.filterStars.get(),
            "Filter Stars 1" to data.filterStarsOne.get(),
            "Filter Stars 2" to data.filterStarsTwo.get(),
            "Filter Stars 3" to data.filterStarsThree.get(),
            "Filter Stars 4" to data.filterStarsFour.get(),
            "Filter Stars 5" to data.filterStarsFive.get(),

            "Filter Rating" to data.filterRating.get(),
            "Filter Food" to data.filterFood.get(),
            "Filter Cancellation" to data.filterCancellation.get(),
            "Filter Pay Now" to data.filterPayNow.get(),
            "Filter Pay Later" to data.filterPayLater.get(),

            "Filter Property Type" to data.filterPropertyType.get(),
            "Filter Hotels" to data.filterHotels.get(),
            "Filter Apartments" to data.filterApartments.get(),
            "Filter Hostels" to data.filterHostels.get(),
            "Filter Villas" to data.filterVillas.get(),
            "Filter Hide Dormitory" to data.filterHideDormitory.get(),
            "Filter Hide NoRooms" to data.filterHideNoRooms.get(),

            "Filter Bathroom" to data.filterBathroom.get(),
            "Filter Private Pool" to data.filterPrivatePool.get(),
            "Filter Room WiFi" to data.filterRoomWifi.get(),
            "Filter Air Conditioning" to data.filterAirConditioning.get(),
            "Filter Hairdryer" to data.filterHairdryer.get(),
            "Filter Safe" to data.filterSafe.get(),
            "Filter TV" to data.filterTv.get(),
            "Filter View" to data.filterView.get(),
            "Filter Smoking" to data.filterSmoking.get(),

            "Filter Parking" to data.filterParking.get(),
            "Filter Restaurant" to data.filterRestaurant.get(),
            "Filter Pool" to data.filterPool.get(),
            "Filter Fitness" to data.filterFitness.get(),
            "Filter Pets" to data.filterPets.get(),
            "Filter Laundry" to data.filterLaundry.get(),

            "Filter Districts" to data.filterDistricts.get(),
            "Filter OTA" to data.filterOTA.get(),
            "Filter Chains" to data.filterChains.get(),
            "Filter Vibe" to data.filterVibe.get(),
            "Filter Private Beach" to data.filterPrivateBeach.get(),
            "Filter 247" to data.filter247.get(),
            "Filter SPA" to data.filterSpa.get(),
            "Filter Accessibility" to data.filterAccessibility.get(),

            "Filter Total Reviews" to data.filterTotalReviews.get(),
            "Filter Locale Reviews" to data.filterLocaleReviews.get(),
            "Filter Iteration" to data.filterIteration.get(),
            "Filter Fullscreen Iteration" to data.filterFullScreenIteration.get(),

            "Sort Type" to data.sortType.get(),
            "Sort Iteration" to data.sortIteration.get(),
            "Filter Hotel Opens" to searchAnalyticsData.uniqueHotelsOpens.get(),
            "Filter Hotel Impressions" to searchAnalyticsData.uniqueHotelsImpressions.get()
        ).filterValues { (it as? String)?.isEmpty() != true }
    }

    /**
     * These enums are nested in FiltersAnalytics, so outside code names them as
     * FiltersAnalytics.FilterApplySource, FiltersAnalytics.FilterClosedType and
     * FiltersAnalytics.FilterOpenSource.
     */
    enum class FilterApplySource {
        QUICK, GENERAL, RESULTS
    }

    enum class FilterClosedType {
        TOOLBAR_DONE, FLOATING_DONE, NONE
    }

    enum class FilterOpenSource {
        LIST, MAP
    }
}
