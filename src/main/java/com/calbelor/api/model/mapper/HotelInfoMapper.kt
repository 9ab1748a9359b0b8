/*
 * Maps a single-hotel info response through the shared hotel mapper and passes in every lookup map
 * that the response carries.
 */
package com.calbelor.api.model.mapper

import com.calbelor.api.model.Hotel
import com.calbelor.api.proto.HotelInfoResponse

object HotelInfoMapper {
    fun map(proto: HotelInfoResponse): Hotel {
        // Only the first hotel in the map is used. An empty map makes first() throw
        // NoSuchElementException.
        val hotelProto = proto.hotelsMap.values.first()
        val hotel = HotelMapper.map(
            hotels = listOf(hotelProto),
            locationsMap = proto.locationsMap,
            poisMap = proto.poisMap,
            trustYouMap = proto.trustyouMap,
            districtsMap = proto.districtsMap,
            badgesMap = proto.badgesMap,
            amenitiesMap = proto.hotelsAmenitiesMap,
            poiScoresMap = proto.poiScoresMap
        ).first()
        return hotel
    }
}
