/*
 * Models what a hotel's distance is measured from, so sorting and other callers can ask any target
 * for a hotel's distance in the same way. Each SingleLocation subtype holds or derives one
 * coordinate and measures to it with simpleDistanceTo. MultipleLocations instead reads a distance
 * already stored on the hotel for a category.
 */
package com.calbelor.core.filters

import com.calbelor.api.model.Coordinates
import com.calbelor.core.email.simpleDistanceTo
import java.io.Serializable

sealed class DistanceTarget : Serializable {

    /**
     * A null result means no distance is available for this hotel.
     */
    abstract fun distanceTo(hotel: com.calbelor.api.model.Hotel): Double?

    sealed class SingleLocation(open val location: Coordinates) : DistanceTarget() {

        override fun distanceTo(hotel: com.calbelor.api.model.Hotel): Double? =
            hotel.coordinates.simpleDistanceTo(location)

        data class MapPoint(override val location: Coordinates) : SingleLocation(location)

        data class Airport(override val location: Coordinates, val locationName: String) : SingleLocation(location)

        data class UserLocation(override val location: Coordinates) : SingleLocation(location)

        data class CityCenter(override val location: Coordinates, val locationName: String? = null) : SingleLocation(location)

        // The location comes from the wrapped poi's coordinates, so it is not a separate
        // constructor field here.
        data class Poi(val poi: com.calbelor.api.model.Poi) : SingleLocation(poi.coordinates)

        data class Hotel(val hotel: com.calbelor.api.model.Hotel) : SingleLocation(hotel.coordinates)

        data class SearchPoint(
            override val location: Coordinates,
            val locationName: String? = null
        ) : SingleLocation(location)
    }

    data class MultipleLocations(val category: String) : DistanceTarget() {

        override fun distanceTo(hotel: com.calbelor.api.model.Hotel): Double? {
            // Finds the category in the hotel's map and converts the pair's second element; a
            // missing category or a null second element yields null.
            return hotel.nearestPoisByCategory[category]?.second?.toDouble()
        }
    }
}
