package com.calbelor.core.filters.filter.distance

import com.calbelor.api.model.City
import com.calbelor.api.model.Season
import com.calbelor.core.filters.DistanceTarget
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.sdk.model.params.DestinationType

class CardsDistanceTargetSelector {

    fun select(
        destinationData: DestinationData,
        seasonsInCities: Map<City, List<Season>>?
    ): DistanceTarget {
        // CITY, LOCATION_POI and LOCATION_AIRPORT all reach the last branch. It uses the first
        // season of the destination city (by cityId); a POI or airport names no city (cityId -1)
        // and takes the city the map yields first. getValue throws if that season's category has
        // no POI list.
        return when (destinationData.type) {
            DestinationType.HOTEL ->
                DistanceTarget.SingleLocation.Hotel((destinationData as DestinationData.Hotel).hotel)
            DestinationType.USER_LOCATION ->
                DistanceTarget.SingleLocation.UserLocation(destinationData.location)
            // MAP_POINT becomes SearchPoint here.
            DestinationType.MAP_POINT ->
                DistanceTarget.SingleLocation.SearchPoint(destinationData.location)
            else ->
                // Seasonal POIs of the destination city, falling back to the city center
                seasonsInCities?.entries
                    ?.find { destinationData.cityId == -1 || it.key.id == destinationData.cityId }
                    ?.value
                    ?.firstOrNull()
                    ?.let { season ->
                        DistanceTarget.MultipleLocations(Season.SEASON_TO_POIS.getValue(season.category))
                    }
                    ?: DistanceTarget.SingleLocation.CityCenter(destinationData.location)
        }
    }
}
