/*
 * Converts an autocomplete response into cities, hotels and points of interest, passing each kind
 * to its own mapper.
 */
package com.calbelor.api.model.mapper

import com.calbelor.api.model.AutocompleteResponse
import com.calbelor.api.model.Poi
import com.calbelor.api.proto.CompleteResponse

object AutocompleteResponseMapper {
    fun map(proto: CompleteResponse): AutocompleteResponse {
        val cities = proto.citiesList.map { CityMapper.map(it, false) }
        val hotels = HotelMapper.map(proto.hotelsList, proto.locationsMap)
        val pois = proto.poisList.map(PoiMapper::map)
        // Airports have no list of their own in the result. Each becomes a Poi with category
        // "airport" and is added after the regular pois.
        val airports = proto.airportsList.map { airport ->
            Poi(
                id = airport.id,
                title = airport.name,
                category = "airport",
                coordinates = CoordinatesMapper.map(airport.coords)
            )
        }
        return AutocompleteResponse(
            cities = cities,
            hotels = hotels,
            pois = pois + airports
        )
    }
}
