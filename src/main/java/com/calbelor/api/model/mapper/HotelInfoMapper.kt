package com.calbelor.api.model.mapper

import com.calbelor.api.model.Hotel
import com.calbelor.api.proto.HotelInfoResponse

object HotelInfoMapper {
    fun map(proto: HotelInfoResponse): Hotel {
        // Only one hotel is used; first() throws NoSuchElementException when the response holds no
        // hotels.
        val hotelProto = proto.hotelsMap.values.first()
        val hotel = HotelMapper.map(
            hotelsProto = listOf(hotelProto),
            locationsProto = proto.locationsMap,
            poisProto = proto.poisMap,
            reviewsProto = proto.trustyouMap,
            districtsProto = proto.districtsMap,
            badgesProto = proto.badgesMap,
            amenitiesProto = proto.hotelsAmenitiesMap,
            poiRatingsProto = proto.poiScoresMap
        ).first()
        return hotel
    }
}
