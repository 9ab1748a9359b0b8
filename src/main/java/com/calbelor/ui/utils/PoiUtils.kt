/*
 * Maps point-of-interest category strings to drawable resource ids for map pins, info badges and
 * distance rows. It also builds a string key from a category and coordinates. Each mapper is an
 * exact string match, case included, and any unmatched category gets that mapper's default
 * drawable. For metro_station, all three mappers also switch on metroStationId, and two specific
 * ids get their own icon.
 */
package com.calbelor.ui.utils

import androidx.annotation.DrawableRes
import com.calbelor.R
import com.calbelor.api.model.Coordinates

object PoiUtils {

    /**
     * Concatenates the category with the string form of the coordinates, so two keys match only
     * when the category and Coordinates.toString() both match.
     */
    fun poiUniqueKey(category: String, coordinates: Coordinates): String {
        return category + coordinates
    }

    /**
     * metroStationId matters only for metro_station, and its default of 0 selects the generic
     * metro pin. currentTypeRedesign matters only for city_center, where it picks the new or the
     * old center pin. Here "sight" shares the hotel pin.
     */
    @DrawableRes
    fun mapPoiDrawableId(category: String, metroStationId: Int = 0, currentTypeRedesign: Boolean = true): Int {
        return when (category) {
            "my_location" -> R.drawable.hl_ic_poi_pin_my_location
            "city_center" -> if (currentTypeRedesign) R.drawable.hl_ic_poi_pin_new_city_center else R.drawable.hl_ic_poi_pin_city_center
            // Moscow and Saint Petersburg metro have their own icons
            "metro_station" -> when (metroStationId) {
                12153 -> R.drawable.hl_ic_map_poi_pin_metro_station_msk
                12196 -> R.drawable.hl_ic_map_poi_pin_metro_station_spb
                else -> R.drawable.hl_ic_poi_pin_metro_station
            }
            "sightseeing" -> R.drawable.hl_ic_map_poi_pin_sightseeing
            "sight",
            "hotel" -> R.drawable.hl_ic_map_poi_pin_hotel
            "beach" -> R.drawable.hl_ic_map_poi_pin_beach
            "search_location" -> R.drawable.hl_ic_map_poi_pin_search
            "eating" -> R.drawable.hl_ic_map_poi_pin_eating
            "shopping" -> R.drawable.hl_ic_map_poi_pin_shopping
            "nightlife" -> R.drawable.hl_ic_map_poi_pin_night
            "airport" -> R.drawable.hl_ic_map_poi_pin_airplane
            "train_station" -> R.drawable.hl_ic_map_poi_pin_train
            "ski_lift" -> R.drawable.hl_ic_map_poi_pin_ski_lift
            else -> R.drawable.hl_ic_poi_pin_default
        }
    }

    /**
     * Unlike the pin mapper, this one has no metroStationId default, covers "stadium" and groups
     * "sight" with "sightseeing".
     */
    @DrawableRes
    fun badgePoiInfoDrawableId(category: String, metroStationId: Int): Int {
        return when (category) {
            "my_location" -> R.drawable.hl_ic_poi_badge_location
            "city_center" -> R.drawable.hl_ic_poi_badge_center
            "metro_station" -> when (metroStationId) {
                12153 -> R.drawable.hl_ic_poi_badge_metro_msk
                12196 -> R.drawable.hl_ic_poi_badge_metro_spb
                else -> R.drawable.hl_ic_poi_badge_metro
            }
            "search_location" -> R.drawable.hl_ic_poi_badge_pin
            "sightseeing",
            "sight" -> R.drawable.hl_ic_poi_badge_sight
            "nightlife" -> R.drawable.hl_ic_poi_badge_nightlife
            "beach" -> R.drawable.hl_ic_poi_badge_beach
            "eating" -> R.drawable.hl_ic_poi_badge_eat
            "shopping" -> R.drawable.hl_ic_poi_badge_shopping
            "airport" -> R.drawable.hl_ic_poi_badge_airport
            "train_station" -> R.drawable.hl_ic_poi_badge_train
            "stadium" -> R.drawable.hl_ic_poi_badge_stadium
            "ski_lift" -> R.drawable.hl_ic_poi_badge_ski_lift
            else -> R.drawable.hl_ic_poi_badge_default
        }
    }

    /**
     * Covers fewer categories than the other two mappers, so categories such as "eating" or
     * "hotel" fall back to the generic pin icon.
     */
    @DrawableRes
    fun distancesPoiDrawableId(category: String, metroStationId: Int): Int {
        return when (category) {
            "my_location" -> R.drawable.hl_ic_distances_my_location
            "city_center" -> R.drawable.hl_ic_distances_city_center
            "metro_station" -> when (metroStationId) {
                12153 -> R.drawable.hl_ic_distances_metro_station_msk
                12196 -> R.drawable.hl_ic_distances_metro_station_spb
                else -> R.drawable.hl_ic_distances_metro_station
            }
            "airport" -> R.drawable.hl_ic_distances_airport
            "train_station" -> R.drawable.hl_ic_distances_train_station
            "beach" -> R.drawable.hl_ic_distances_beach
            "ski_lift" -> R.drawable.hl_ic_distances_ski_lift
            else -> R.drawable.hl_ic_distances_pin
        }
    }
}
