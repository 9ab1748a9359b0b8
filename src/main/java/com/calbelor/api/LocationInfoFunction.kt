package com.calbelor.api

import com.calbelor.api.model.mapper.HotelMapper
import com.calbelor.api.proto.LocationInfoResponse
import io.reactivex.functions.Function

internal object LocationInfoFunction : Function<LocationInfoResponse, com.calbelor.api.model.LocationInfoResponse> {

    override fun apply(response: LocationInfoResponse): com.calbelor.api.model.LocationInfoResponse {
        val hotels = HotelMapper
            .map(
                hotelsResponse = response.hotelsMap.values,
                locationsResponse = response.locationsMap,
                poisResponse = response.poisMap,
                trustYouResponse = response.trustyouMap,
                districtsResponse = response.districtsMap,
                knownGuestsResponse = response.hotelsKnownGuestsMap,
                badgesResponse = response.badgesMap,
                hotelsAmenitiesInfoResponse = response.hotelsAmenitiesMap
            )
        // Hotels are grouped by city, and each group keeps the mapper's order.
        val hotelsMap = hotels.groupByTo(mutableMapOf()) { it.city }
        // A city's POIs are its hotels' POIs merged, keeping the first one for each id. For
        // example, two hotels sharing POI 5 list it once.
        val poisMap = hotelsMap.mapValues { (_, hotels) ->
            hotels.flatMap { it.pois }
                .distinctBy { it.id }
        }
        return com.calbelor.api.model.LocationInfoResponse(
            hotels = hotelsMap,
            topCityPois = poisMap
        )

    }
}
