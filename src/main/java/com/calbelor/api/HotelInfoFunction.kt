/*
 * Turns a hotel info response into a single Hotel by passing one hotel, together with the
 * response's lookup maps, through HotelMapper.
 */
package com.calbelor.api

import com.calbelor.api.model.Hotel
import com.calbelor.api.model.mapper.HotelMapper
import com.calbelor.api.proto.HotelInfoResponse
import io.reactivex.functions.Function

internal object HotelInfoFunction : Function<HotelInfoResponse, Hotel> {

    override fun apply(response: HotelInfoResponse): Hotel {
        return with(response) {
            // Only the first value of hotelsMap is used, and only the first mapped hotel is
            // returned. An empty map or an empty mapper result makes first() throw
            // NoSuchElementException.
            HotelMapper
                .map(
                    hotels = listOf(hotelsMap.values.first()),
                    locationsMap = locationsMap,
                    poisMap = poisMap,
                    trustYouMap = trustyouMap,
                    districtsMap = districtsMap,
                    badgesMap = badgesMap,
                    amenitiesMap = hotelsAmenitiesMap,
                    poiScoresMap = poiScoresMap
                )
                .first()
        }
    }
}
