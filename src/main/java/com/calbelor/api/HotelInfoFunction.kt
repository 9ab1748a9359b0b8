package com.calbelor.api

import com.calbelor.api.model.Hotel
import com.calbelor.api.model.mapper.HotelMapper
import com.calbelor.api.proto.HotelInfoResponse
import io.reactivex.functions.Function

internal object HotelInfoFunction : Function<HotelInfoResponse, Hotel> {

    override fun apply(response: HotelInfoResponse): Hotel {
        return with(response) {
            // Only the first hotel in hotelsMap is mapped. An empty hotelsMap, or an empty mapper
            // result, makes first() throw NoSuchElementException.
            HotelMapper
                .map(
                    hotelsResponse = listOf(hotelsMap.values.first()),
                    locationsResponse = locationsMap,
                    poisResponse = poisMap,
                    trustYouResponse = trustyouMap,
                    districtsResponse = districtsMap,
                    badgesResponse = badgesMap,
                    hotelsAmenitiesInfoResponse = hotelsAmenitiesMap,
                    poisScoreResponse = poiScoresMap
                )
                .first()
        }
    }
}
