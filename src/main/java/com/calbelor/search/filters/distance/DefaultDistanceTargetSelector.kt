/*
 * Maps a destination directly to a single-location target built from its own coordinates, and
 * ignores the seasons argument completely. Map point, airport, user location and hotel each get
 * their own target kind, and every other type falls back to the city center.
 */
package com.calbelor.search.filters.distance

import com.calbelor.api.model.City
import com.calbelor.api.model.Season
import com.calbelor.ui.screen.hotel.createPoi
import com.calbelor.ui.screen.searchform.nested.data.DestinationData
import com.calbelor.ui.screen.searchform.nested.data.DestinationType

class DefaultDistanceTargetSelector : DistanceTargetSelector {

    override fun select(destinationData: DestinationData, map: Map<City, List<Season>>?): DistanceTarget {
        return when (destinationData.type) {
            DestinationType.MAP_POINT ->
                DistanceTarget.SingleLocation.MapPoint(destinationData.location)
            DestinationType.LOCATION_AIRPORT ->
                DistanceTarget.SingleLocation.Airport(destinationData.location, checkNotNull(destinationData.locationName))
            DestinationType.USER_LOCATION ->
                DistanceTarget.SingleLocation.UserLocation(destinationData.location)
            DestinationType.HOTEL -> {
                // This cast throws ClassCastException if a HOTEL-typed destination is not a
                // DestinationData.Hotel.
                destinationData as DestinationData.Hotel
                DistanceTarget.SingleLocation.Poi(destinationData.createPoi())
            }
            else -> DistanceTarget.SingleLocation.CityCenter(destinationData.location)
        }
    }
}
