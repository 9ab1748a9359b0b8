/*
 * Maps a search destination to the target that hotel distances are measured from, choosing by
 * destination type. A city resolves to the POIs of that city's first listed season. Hotel, user
 * location, map point, POI and airport each resolve to a single location.
 */
package com.calbelor.core.filters.filter.distance

import com.calbelor.api.model.City
import com.calbelor.api.model.Season
import com.calbelor.core.filters.DistanceTarget
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.sdk.model.params.DestinationType

class DefaultDistanceTargetSelector {

    fun select(
        destinationData: DestinationData,
        seasonsInCities: Map<City, List<Season>>?
    ): DistanceTarget {
        // With no else branch, adding a DestinationType constant makes this when fail to compile
        // until it gets a branch.
        return when (destinationData.type) {
            // Takes the entry whose city id equals the destination cityId and uses its first
            // season, and getValue throws if that category has no POI list. A null map, no
            // matching city or an empty season list falls back to the city center.
            DestinationType.CITY ->
                // Seasonal POIs of the destination city, falling back to the city center
                seasonsInCities?.entries
                    ?.find { it.key.id == destinationData.cityId }
                    ?.value
                    ?.firstOrNull()
                    ?.let { season ->
                        DistanceTarget.MultipleLocations(Season.SEASON_TO_POIS.getValue(season.category))
                    }
                    ?: DistanceTarget.SingleLocation.CityCenter(destinationData.location)
            // The cast throws ClassCastException if a HOTEL destination is not a
            // DestinationData.Hotel, and the same holds for POI below.
            DestinationType.HOTEL ->
                DistanceTarget.SingleLocation.Hotel((destinationData as DestinationData.Hotel).hotel)
            DestinationType.USER_LOCATION ->
                DistanceTarget.SingleLocation.UserLocation(destinationData.location)
            DestinationType.MAP_POINT ->
                DistanceTarget.SingleLocation.MapPoint(destinationData.location)
            DestinationType.LOCATION_POI ->
                DistanceTarget.SingleLocation.Poi((destinationData as DestinationData.Poi).poiData)
            // checkNotNull throws IllegalStateException when an airport destination has no
            // locationName.
            DestinationType.LOCATION_AIRPORT ->
                DistanceTarget.SingleLocation.Airport(
                    destinationData.location,
                    checkNotNull(destinationData.locationName)
                )
        }
    }
}
