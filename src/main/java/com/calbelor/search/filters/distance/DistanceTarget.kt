/*
 * Models what hotel distances are measured against and how that target is labelled. A single
 * location gives the straight distance from the hotel's coordinates to one point. A category
 * target instead reads the distance to the nearest POI of that category, which the hotel itself
 * carries. title gives a short label, and cardTitle gives a card heading that falls back to title
 * for cases it does not cover.
 */
package com.calbelor.search.filters.distance

import com.calbelor.api.model.Coordinates
import com.calbelor.api.model.Hotel
import com.calbelor.core.R
import com.calbelor.utils.StringProvider
import com.calbelor.utils.kotlin.simpleDistanceTo
import java.io.Serializable

sealed class DistanceTarget : Serializable {

    /**
     * Only MultipleLocations can return null, meaning the hotel has no distance for that category.
     */
    abstract fun distanceTo(hotel: Hotel): Double?

    fun title(strings: StringProvider): String = when (this) {
        is SingleLocation.MapPoint -> strings.getString(R.string.hl_search_type_name_location)
        is SingleLocation.Airport -> locationName
        is SingleLocation.UserLocation -> strings.getString(R.string.hl_my_location)
        is SingleLocation.CityCenter -> {
            // A name such as "Old Town" adds the suffix " (Old Town)" after the city-center text,
            // while a null name adds nothing.
            val s = locationName?.let { " ($it)" }.orEmpty()
            strings.getString(R.string.hl_city_center) + s
        }
        is SingleLocation.Poi -> poi.name
        is SingleLocation.SearchPoint -> locationName
            ?: strings.getString(R.string.hl_search_point_distance_target)
        is MultipleLocations -> when (category) {
            "beach" ->
                strings.getString(R.string.hl_all_beaches)
            "ski_lift" ->
                strings.getString(R.string.hl_all_ski_lifts)
            "metro_station" ->
                strings.getString(R.string.hl_metro_stations)
            else -> category
        }
    }

    /**
     * Airport has no branch of its own, so it reaches else and shows its location name. A
     * metro_station category likewise falls back to title.
     */
    fun cardTitle(strings: StringProvider): String = when (this) {
        is SingleLocation.MapPoint ->
            strings.getString(R.string.hl_search_hotels_near_location)
        is SingleLocation.UserLocation ->
            strings.getString(R.string.hl_search_hotels_near_your_location)
        is SingleLocation.CityCenter ->
            strings.getString(R.string.hl_search_hotels_near_city_center)
        is SingleLocation.Poi ->
            strings.getString(R.string.hl_distance_to) + " " + poi.name
        is SingleLocation.SearchPoint -> strings.getString(R.string.hl_search_hotels_near_location_search)
        is MultipleLocations -> when (category) {
            "beach" ->
                strings.getString(R.string.hl_search_hotels_near_any_beach)
            "ski_lift" ->
                strings.getString(R.string.hl_search_hotels_near_any_ski_lifts)
            else ->
                title(strings)
        }
        else -> title(strings)
    }

    sealed class SingleLocation(
        open val location: Coordinates,
    ) : DistanceTarget() {

        override fun distanceTo(hotel: Hotel): Double {
            // Always returns a value because every single location has coordinates, so the
            // nullable base return type narrows to Double here.
            return hotel.coordinates.simpleDistanceTo(location)
        }

        data class CityCenter(
            override val location: Coordinates,
            val locationName: String? = null,
        ) : SingleLocation(location)

        data class MapPoint(
            override val location: Coordinates,
        ) : SingleLocation(location)

        data class Airport(
            override val location: Coordinates,
            val locationName: String,
        ) : SingleLocation(location)

        data class SearchPoint(
            override val location: Coordinates,
            val locationName: String? = null,
        ) : SingleLocation(location)

        data class UserLocation(
            override val location: Coordinates,
        ) : SingleLocation(location)

        /**
         * The inherited location is the POI's coordinates, taken once at construction.
         */
        data class Poi(
            val poi: com.calbelor.api.model.Poi,
        ) : SingleLocation(poi.coordinates)
    }

    /**
     * title and cardTitle recognise only "beach", "ski_lift" and "metro_station", and any other
     * category string is shown as is.
     */
    data class MultipleLocations(val category: String) : DistanceTarget() {

        override fun distanceTo(hotel: Hotel): Double? {
            // Looks up this category in the hotel's map and converts the pair's second value to
            // Double. A category absent from the map yields null.
            return hotel.nearestPoisByCategory[category]?.second?.toDouble()
        }
    }
}
