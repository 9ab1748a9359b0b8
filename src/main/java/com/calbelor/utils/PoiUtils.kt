/*
 * Maps POI category strings to drawable and string resource ids for each display context (distance
 * list, map marker, selected map marker, badge, info badge, hotel score), and filters a hotel's
 * POIs by a set of categories. Each lookup is a `when` over fixed strings with a fallback branch,
 * so a new or misspelled category silently gets the fallback icon or name. For "metro_station",
 * each context calls its own helper, which picks a city-specific icon for the two named location
 * ids and a generic metro icon for any other. Contexts recognise different category sets, so
 * adding a category means touching each mapper separately.
 */
package com.calbelor.utils

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.calbelor.api.model.Coordinates
import com.calbelor.api.model.Hotel
import com.calbelor.api.model.Poi
import com.calbelor.core.R

object PoiUtils {

    // Locations that have their own metro station icons
    private const val MOSCOW_LOCATION_ID = 12153
    /**
     * Every metro helper compares locationId against these two ids; any other id, including the
     * default 0, gets the generic metro icon.
     */
    private const val SAINT_PETERSBURG_LOCATION_ID = 12196

    /**
     * Keeps the order of hotel.pois and matches categories by exact, case-sensitive string
     * equality; an empty set yields an empty list.
     */
    fun filterPois(hotel: Hotel, categories: Set<String>): List<Poi> {
        return hotel.pois
            .filter { poi -> categories.contains(poi.category) }
    }

    /**
     * Only the map's values are used, so its keys are ignored; the destructuring `(poi)` reads the
     * Pair's first element, and the Int is passed through unchanged. Result order follows the
     * map's value iteration order.
     */
    fun filterNearestPois(hotel: Hotel, categories: Set<String>): List<Pair<Poi, Int>> {
        return hotel.nearestPoisByCategory
            .values
            .filter { (poi) -> categories.contains(poi.category) }
    }

    /**
     * "search_location", "hotel" and any unknown category all share the pin with "sight", so they
     * cannot be told apart here. locationId matters only for "metro_station"; with the default 0,
     * it gives the generic metro icon.
     */
    @DrawableRes
    fun distancesPoiDrawableId(category: String, locationId: Int = 0): Int = when (category) {
        "airport" -> R.drawable.hl_ic_distances_airport
        "train_station" -> R.drawable.hl_ic_distances_train_station
        "beach" -> R.drawable.hl_ic_distances_beach
        "sight", "search_location", "hotel" -> R.drawable.hl_ic_distances_pin
        "metro_station" -> distancesPoiMetroStationDrawableId(locationId)
        "my_location" -> R.drawable.hl_ic_distances_my_location
        "city_center" -> R.drawable.hl_ic_distances_city_center
        "ski_lift" -> R.drawable.hl_ic_distances_ski_lift
        else -> R.drawable.hl_ic_distances_pin
    }

    /**
     * Unlike the distances mapper, "search_location" has its own search-point icon, and unknown
     * categories get a separate default icon rather than the pin. cityCenterInAccent only picks
     * between the accent and grey city-center icons. For example, ("city_center",
     * cityCenterInAccent = false) gives hl_ic_map_poi_city_center_grey.
     */
    @DrawableRes
    fun mapPoiDrawableId(
        category: String,
        locationId: Int = 0,
        cityCenterInAccent: Boolean = true
    ): Int = when (category) {
        "airport" -> R.drawable.hl_ic_map_poi_airport
        "train_station" -> R.drawable.hl_ic_map_poi_train_station
        "beach" -> R.drawable.hl_ic_map_poi_beach
        "sight", "hotel" -> R.drawable.hl_ic_map_poi_pin
        "metro_station" -> mapPoiMetroStationDrawableId(locationId)
        "my_location" -> R.drawable.hl_ic_map_poi_my_location
        "city_center" -> if (cityCenterInAccent)
            R.drawable.hl_ic_map_poi_city_center else R.drawable.hl_ic_map_poi_city_center_grey
        "ski_lift" -> R.drawable.hl_ic_map_poi_ski_lift
        "search_location" -> R.drawable.hl_ic_map_poi_search_point
        "eating" -> R.drawable.hl_ic_map_poi_eating
        "sightseeing" -> R.drawable.hl_ic_map_poi_sightseeing
        "shopping" -> R.drawable.hl_ic_map_poi_shopping
        "nightlife" -> R.drawable.hl_ic_map_poi_nightlife
        else -> R.drawable.hl_ic_map_poi_default
    }

    /**
     * locationId has no default here, so callers must pass it. Categories such as "eating" or
     * "shopping" fall through to the pin badge.
     */
    @DrawableRes
    fun badgePoiDrawableId(category: String, locationId: Int): Int = when (category) {
        "airport" -> R.drawable.hl_ic_badges_airport
        "train_station" -> R.drawable.hl_ic_badges_train_station
        "beach" -> R.drawable.hl_ic_badges_beach
        "sight", "search_location", "hotel" -> R.drawable.hl_ic_badges_pin
        "metro_station" -> badgePoiMetroStationDrawableId(locationId)
        "my_location" -> R.drawable.hl_ic_badges_location
        "city_center" -> R.drawable.hl_ic_badges_city_center
        "ski_lift" -> R.drawable.hl_ic_badges_ski_lift
        else -> R.drawable.hl_ic_badges_pin
    }

    @DrawableRes
    fun mapPoiMetroStationDrawableId(locationId: Int): Int = when (locationId) {
        MOSCOW_LOCATION_ID -> R.drawable.hl_ic_map_poi_metro_station_msc
        SAINT_PETERSBURG_LOCATION_ID -> R.drawable.hl_ic_map_poi_metro_station_spb
        else -> R.drawable.hl_ic_map_poi_metro_station
    }

    @DrawableRes
    fun distancesPoiMetroStationDrawableId(locationId: Int): Int = when (locationId) {
        MOSCOW_LOCATION_ID -> R.drawable.hl_ic_distances_metro_station_msk
        SAINT_PETERSBURG_LOCATION_ID -> R.drawable.hl_ic_distances_metro_station_spb
        else -> R.drawable.hl_ic_distances_metro_station
    }

    @DrawableRes
    fun badgePoiMetroStationDrawableId(locationId: Int): Int = when (locationId) {
        MOSCOW_LOCATION_ID -> R.drawable.hl_ic_badges_metro_station_msk
        SAINT_PETERSBURG_LOCATION_ID -> R.drawable.hl_ic_badges_metro_station_spb
        else -> R.drawable.hl_ic_badges_metro_station
    }

    /**
     * Matches a score id, not a POI category, against four strings; every other id gets the
     * "other" icon.
     */
    @DrawableRes
    fun hotelPoiDrawableId(scoreId: String) = when (scoreId) {
        "eating" -> R.drawable.hl_ic_poi_eating
        "sightseeing" -> R.drawable.hl_ic_poi_sightseeing
        "shopping" -> R.drawable.hl_ic_poi_shopping
        "nightlife" -> R.drawable.hl_ic_poi_nightlife
        else -> R.drawable.hl_ic_poi_other
    }

    /**
     * Mirrors mapPoiDrawableId branch for branch with the selected icons, so the two must be kept
     * in step. The one difference is "city_center", which has a single selected icon whatever
     * accent the unselected marker used.
     */
    @DrawableRes
    fun mapPoiSelectedDrawableId(category: String, locationId: Int): Int = when (category) {
        "airport" -> R.drawable.hl_ic_map_poi_airport_selected
        "train_station" -> R.drawable.hl_ic_map_poi_train_station_selected
        "beach" -> R.drawable.hl_ic_map_poi_beach_selected
        "sight", "hotel" -> R.drawable.hl_ic_map_poi_pin_selected
        "metro_station" -> mapPoiMetroStationSelectedDrawableId(locationId)
        "my_location" -> R.drawable.hl_ic_map_poi_my_location_selected
        "city_center" -> R.drawable.hl_ic_map_poi_city_center_selected
        "ski_lift" -> R.drawable.hl_ic_map_poi_ski_lift_selected
        "search_location" -> R.drawable.hl_ic_map_poi_search_point_selected
        "eating" -> R.drawable.hl_ic_map_poi_eating_selected
        "sightseeing" -> R.drawable.hl_ic_map_poi_sightseeing_selected
        "shopping" -> R.drawable.hl_ic_map_poi_shopping_selected
        "nightlife" -> R.drawable.hl_ic_map_poi_nightlife_selected
        else -> R.drawable.hl_ic_map_poi_default_selected
    }

    @DrawableRes
    fun mapPoiMetroStationSelectedDrawableId(locationId: Int): Int = when (locationId) {
        MOSCOW_LOCATION_ID -> R.drawable.hl_ic_map_poi_metro_station_msc_selected
        SAINT_PETERSBURG_LOCATION_ID -> R.drawable.hl_ic_map_poi_metro_station_spb_selected
        else -> R.drawable.hl_ic_map_poi_metro_station_selected
    }

    /**
     * Only seven categories have a name. "city_center", "my_location", "hotel" and all unknown
     * values fall back to the search-point name.
     */
    @StringRes
    fun categoryName(category: String): Int = when (category) {
        "stadium" -> R.string.hl_poi_stadium
        "airport" -> R.string.hl_poi_airport
        "train_station" -> R.string.hl_poi_train_station
        "beach" -> R.string.hl_poi_beach
        "sight" -> R.string.hl_poi_sight
        "metro_station" -> R.string.hl_poi_metro_station
        "ski_lift" -> R.string.hl_poi_ski_lift
        else -> R.string.hl_poi_search_point
    }

    /**
     * The only icon mapper with a "stadium" branch. "sight" and "sightseeing" resolve to the same
     * drawable, while "hotel" falls to the default badge.
     */
    @DrawableRes
    fun badgePoiInfoDrawableId(category: String, locationId: Int): Int = when (category) {
        "airport" -> R.drawable.hl_ic_poi_badge_airport
        "train_station" -> R.drawable.hl_ic_poi_badge_train
        "beach" -> R.drawable.hl_ic_poi_badge_beach
        "sight" -> R.drawable.hl_ic_poi_badge_sight
        "search_location" -> R.drawable.hl_ic_poi_badge_pin
        "metro_station" -> badgePoiInfoMetroDrawableId(locationId)
        "my_location" -> R.drawable.hl_ic_poi_badge_location
        "city_center" -> R.drawable.hl_ic_poi_badge_center
        "ski_lift" -> R.drawable.hl_ic_poi_badge_ski_lift
        "eating" -> R.drawable.hl_ic_poi_badge_eat
        "sightseeing" -> R.drawable.hl_ic_poi_badge_sight
        "shopping" -> R.drawable.hl_ic_poi_badge_shopping
        "nightlife" -> R.drawable.hl_ic_poi_badge_nightlife
        "stadium" -> R.drawable.hl_ic_poi_badge_stadium
        else -> R.drawable.hl_ic_poi_badge_default
    }

    @DrawableRes
    fun badgePoiInfoMetroDrawableId(locationId: Int): Int = when (locationId) {
        MOSCOW_LOCATION_ID -> R.drawable.hl_ic_poi_badge_metro_msk
        SAINT_PETERSBURG_LOCATION_ID -> R.drawable.hl_ic_poi_badge_metro_spb
        else -> R.drawable.hl_ic_poi_badge_metro
    }

    /**
     * Joins the category with the coordinates' string form, so two POIs with the same category and
     * equal coordinates produce the same key.
     */
    fun poiUniqueKey(category: String, coordinates: Coordinates) = category + "" + coordinates
}
