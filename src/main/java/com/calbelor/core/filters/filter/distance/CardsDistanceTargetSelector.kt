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
        // CITY, POI and SEARCH_POINT all reach the last branch. It uses the first season of
        // whichever city the map yields first, not necessarily the destination city. getValue
        // throws if that season's category has no POI list.
        return when (destinationData.type) {
            DestinationType.HOTEL ->
                DistanceTarget.SingleLocation.Hotel((destinationData as DestinationData.Hotel).hotel)
            DestinationType.USER_LOCATION ->
                DistanceTarget.SingleLocation.UserLocation(destinationData.location)
            // MAP_POINT becomes SearchPoint here.
            DestinationType.MAP_POINT ->
                DistanceTarget.SingleLocation.SearchPoint(destinationData.location)
            else ->
                // Seasonal POIs of the first city, falling back to the city center
                seasonsInCities?.values
                    ?.firstOrNull()
                    ?.firstOrNull()
                    ?.let { season ->
                        DistanceTarget.MultipleLocations(Season.SEASON_TO_POIS.getValue(season.category))
                    }
                    ?: DistanceTarget.SingleLocation.CityCenter(destinationData.location)
        }
    }
}
