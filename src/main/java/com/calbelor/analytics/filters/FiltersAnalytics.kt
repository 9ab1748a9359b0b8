/*
 * Reports the current hotel filter and sort state as one analytics event. sendEvent reads a fixed
 * set of values from FiltersAnalyticsData, plus the search id, result flag and hotel open and
 * impression counts from SearchAnalyticsData. It drops empty strings and passes the rest to
 * StatisticsTracker as HotelsFilters, which also increments the HotelsFilters property. Values are
 * read only when sendEvent runs, so callers must update both holders before calling it.
 */
package com.calbelor.analytics.filters

import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.common.statistics.api.StatisticsParam
import cyvatix.common.statistics.api.StatisticsProperty
import cyvatix.common.statistics.api.StatisticsTracker

import com.calbelor.analytics.AnalyticsEvent
import com.calbelor.analytics.search.SearchAnalyticsData

/**
 * Both holders are kept as references and queried with get() on every send, so changes made to
 * them between calls appear in the next event.
 */
class FiltersAnalytics(
    val statisticsTracker: StatisticsTracker,
    val searchAnalyticsData: SearchAnalyticsData,
    val data: FiltersAnalyticsData,
) {

    /**
     * The tracked event is always StatisticsEvent.HotelsFilters, whatever AnalyticsEvent subtype
     * is passed as the argument.
     */
    fun <S : AnalyticsEvent> sendEvent(event: S) {
        // Keys are the literal parameter names sent to the tracker. mutableMapOf keeps insertion
        // order, so parameters stay in this order, and a key written twice would keep only its
        // last value. The Any value type means every get() here must yield a non-null value.
        val params: MutableMap<String, Any> = mutableMapOf(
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
            "Filter Double" to data.filterBedTypeDouble.get(),
            "Filter Twin" to data.filterBedTypeTwin.get(),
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
            "Filter Hotel Impressions" to searchAnalyticsData.uniqueHotelsImpressions.get(),
        )
        // Empty strings are not sent
        val nonEmptyParams = params.filterValues { value -> !(value is String && value.isEmpty()) }
        // Only empty String values are removed above, so non-String values such as 0 or false are
        // still sent; for example, a blank "Filter Referrer" is dropped while a zero count stays.
        // Each remaining name is wrapped as a CustomParam, and every call adds one increment to
        // the HotelsFilters property.
        statisticsTracker.trackEvent(
            event = StatisticsEvent.HotelsFilters,
            params = nonEmptyParams.mapKeys { (key) -> StatisticsParam.CustomParam(key) },
            operation = StatisticsProperty.Operation.Increment(
                property = StatisticsProperty.HotelsFilters,
            ),
        )
    }

    /**
     * sendEvent reads none of the three nested enums; only values already stored in the data
     * holders reach the event.
     */
    enum class FilterOpenSource {
        LIST,
        MAP,
    }

    enum class FilterClosedType {
        TOOLBAR_DONE,
        FLOATING_DONE,
        NONE,
    }

    enum class FilterApplySource {
        QUICK,
        GENERAL,
        RESULTS,
    }
}
