/*
 * Converts the proto Airport into the model Airport, copying the id and both names and mapping the
 * coordinates through CoordinatesMapper.
 */
package com.calbelor.api.model.mapper

import com.calbelor.api.model.Airport
import com.calbelor.api.proto.Airport as ProtoAirport

object AirportMapper {
    fun map(proto: ProtoAirport): Airport {
        return Airport(
            proto.id,
            CoordinatesMapper.map(proto.coords),
            proto.latinName,
            proto.name
        )
    }
}
