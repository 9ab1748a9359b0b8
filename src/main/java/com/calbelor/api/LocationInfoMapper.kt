/*
 * Builds the LocationInfoResponse model from the proto of the same name. All hotels pass through
 * HotelMapper with the response's lookup maps and are then grouped by city. Each city gets the
 * distinct POIs of its hotels. map simply calls apply.
 */
package com.calbelor.api

import com.calbelor.api.model.mapper.HotelMapper
import com.calbelor.api.proto.LocationInfoResponse
import io.reactivex.functions.Function

internal object LocationInfoMapper : Function<LocationInfoResponse, com.calbelor.api.model.LocationInfoResponse> {

    fun map(response: LocationInfoResponse) = apply(response)

    override fun apply(response: LocationInfoResponse): com.calbelor.api.model.LocationInfoResponse {
        val hotels = HotelMapper
            .map(
                hotels = response.hotelsMap.values,
                locationsMap = response.locationsMap,
                poisMap = response.poisMap,
                trustYouMap = response.trustyouMap,
                districtsMap = response.districtsMap,
                knownGuestsMap = response.hotelsKnownGuestsMap,
                badgesMap = response.badgesMap,
                amenitiesMap = response.hotelsAmenitiesMap
            )
        // mutableMapOf keeps insertion order, so cities follow the order of their first mapped
        // hotel.
        val hotelsMap = hotels.groupByTo(mutableMapOf()) { it.city }
        // A POI shared by several hotels in one city appears once, and distinctBy keeps the first
        // one seen for each id.
        val poisMap = hotelsMap.mapValues { (_, hotels) ->
            hotels.flatMap { it.pois }
                .distinctBy { it.id }
        }
        return com.calbelor.api.model.LocationInfoResponse(
            hotelsInCities = hotelsMap,
            poisInCities = poisMap
        )

    }
}
