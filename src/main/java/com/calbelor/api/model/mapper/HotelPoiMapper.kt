/*
 * Builds a hotel point of interest from its localized title, its distance and its lat/lon, and
 * builds the Coordinates directly.
 */
package com.calbelor.api.model.mapper

import com.calbelor.api.model.Coordinates
import com.calbelor.api.model.HotelPoi

object HotelPoiMapper {
    fun map(proto: com.calbelor.api.proto.HotelPoi) = HotelPoi(
        title = proto.localizedTitle,
        distance = proto.distance,
        coordinates = Coordinates(
            latitude = proto.lat,
            longitude = proto.lon
        )
    )
}
