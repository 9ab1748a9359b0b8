/*
 * Copies lat and lon from the message into latitude and longitude.
 */
package com.calbelor.api.model.mapper

import com.calbelor.api.model.Coordinates
import com.calbelor.api.proto.Coords

object CoordinatesMapper {
    fun map(proto: Coords) = Coordinates(
        latitude = proto.lat,
        longitude = proto.lon
    )
}
