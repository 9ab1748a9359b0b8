/*
 * Turns the user's search parameters and a list of nearby cities into one SearchCreateRequest and
 * returns the API's createSearch result for it. The mode comes from the build settings, and a
 * booking-exclusive build can drop to META for a single search. Every other request field is
 * copied from SearchParams, RequestFlags or the build info.
 */
package com.calbelor.sdk.engine

import com.calbelor.api.model.City
import com.calbelor.api.model.SearchCreateRequest
import com.calbelor.sdk.flags.RequestFlags
import com.calbelor.sdk.model.SearchParams
import com.calbelor.sdk.model.params.DestinationData
import com.ixdelia.utils.BuildInfo
import io.reactivex.Single
import io.reactivex.functions.Function

class CreateSearchFunction(
    private val engine: SearchEngine,
    private val searchParams: SearchParams,
    private val requestFlags: RequestFlags,
) : Function<List<City>, Single<*>> {

    override fun apply(nearbyCities: List<City>): Single<*> {

        // Booking-exclusive search only when neither the destination nor every nearby city requires a meta search
        val mode = when (engine.buildInfo.hotelsSearchMode) {
            BuildInfo.HotelsSearchMode.BOOKING_EXCLUSIVE -> {
                // With an empty nearbyCities list, all() is true, so this condition fails and the
                // mode becomes META even when the destination itself does not require a meta
                // search.
                if (!searchParams.destinationData.metaSearchRequired &&
                    !nearbyCities.all { city -> city.metaSearchRequired }
                ) BuildInfo.HotelsSearchMode.BOOKING_EXCLUSIVE else BuildInfo.HotelsSearchMode.META
            }
            BuildInfo.HotelsSearchMode.META -> BuildInfo.HotelsSearchMode.META
        }

        val kids: List<Int>? = searchParams.guestsData.kids

        // At most one of cityId and hotelId is set, chosen by the DestinationData subtype; any
        // other subtype leaves both null. Guests always go into a single room, null kids becomes
        // an empty kid list, and a null marker falls back to the build referrer.
        val request = SearchCreateRequest(
            mode,
            nearbyCities.map(City::id),
            (searchParams.destinationData as? DestinationData.City)?.cityId,
            (searchParams.destinationData as? DestinationData.Hotel)?.hotelId,
            searchParams.destinationData.location,
            emptyList(),
            searchParams.calendarData.checkIn,
            searchParams.calendarData.checkOut,
            listOf(
                SearchCreateRequest.Room(
                    searchParams.guestsData.adults,
                    kids?.map { age -> SearchCreateRequest.Kid(age) } ?: emptyList()
                )
            ),
            searchParams.additionalData.currency,
            requestFlags.marker ?: engine.buildInfo.referrer,
            mapOf(
                "mobile_source" to requestFlags.source,
                "mobile_section" to requestFlags.section,
                "mobile_func" to requestFlags.func,
                "mobile_badge" to requestFlags.badge,
                "utm" to requestFlags.hls,
                "utmDetail" to requestFlags.utmDetail,
            )
        )

        return engine.calbelorApi.createSearch(request)
    }
}
