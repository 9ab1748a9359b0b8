/*
 * Picks the target that hotel cards measure distance to, based on the search destination. User
 * location, map point and hotel destinations become single-location targets straight away. Any
 * other destination type first asks the seasons map for a POI category target and falls back to
 * the city center coordinates.
 */
package com.calbelor.search.filters.distance

import com.calbelor.api.model.City
import com.calbelor.api.model.Season
import com.calbelor.ui.screen.hotel.createPoi
import com.calbelor.ui.screen.searchform.nested.data.DestinationData
import com.calbelor.ui.screen.searchform.nested.data.DestinationType

class CardsDistanceTargetSelector : DistanceTargetSelector {

    override fun select(destinationData: DestinationData, map: Map<City, List<Season>>?): DistanceTarget {
        return when (destinationData.type) {
            DestinationType.USER_LOCATION -> DistanceTarget.SingleLocation.UserLocation(destinationData.location)
            DestinationType.MAP_POINT -> DistanceTarget.SingleLocation.SearchPoint(destinationData.location)
            DestinationType.HOTEL -> {
                // The HOTEL type is expected to arrive as a DestinationData.Hotel; any other
                // subclass makes this cast throw ClassCastException.
                destinationData as DestinationData.Hotel
                DistanceTarget.SingleLocation.Poi(destinationData.createPoi())
            }
            else -> {
                // A null seasons map, no matching city, or a city with an empty season list all
                // give null here, so the city center target is used.
                val target = map?.getTargetForSeason(destinationData.cityId)
                target ?: DistanceTarget.SingleLocation.CityCenter(destinationData.location)
            }
        }
    }

    // Targets the POI category of the first season of the destination city, if any; an
    // airport names no city (cityId -1) and takes the first city.
    private fun Map<City, List<Season>>.getTargetForSeason(cityId: Int): DistanceTarget? {
        // With cityId -1 every entry matches, so the first entry in the map's iteration order
        // wins, and only the first season of that entry is used.
        val season = entries.find { cityId == -1 || it.key.id == cityId }?.value?.firstOrNull()
            ?: return null
        return DistanceTarget.MultipleLocations(
            Season.Category.SEASON_TO_POIS.getValue(season.category)
        )
    }
}
