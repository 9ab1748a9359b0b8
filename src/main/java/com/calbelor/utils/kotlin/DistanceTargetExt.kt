/*
 * Turns a DistanceTarget into display text and drawable ids. Each text function switches on the
 * target's subtype and reads strings through a StringProvider, and the Resources overloads wrap
 * Resources in ResourcesStringProvider and delegate. cardTitle reuses title for cases it does not
 * phrase itself, while both icon functions map the subtype to a string key that PoiUtils resolves
 * to a drawable for the given location id.
 */
package com.calbelor.utils.kotlin

import android.content.res.Resources
import androidx.annotation.DrawableRes
import com.calbelor.api.model.Hotel
import com.calbelor.core.R
import com.calbelor.core.filters.DistanceTarget
import com.calbelor.utils.PoiUtils
import com.ixdelia.utils.resources.ResourcesStringProvider
import com.ixdelia.utils.resources.StringProvider

fun DistanceTarget.title(resources: Resources): String = title(ResourcesStringProvider(resources))

/**
 * CityCenter appends the location name in parentheses when present, e.g. the city center string
 * plus " (Old Town)". Three known categories map to string resources, and any other category is
 * shown as its raw text.
 */
fun DistanceTarget.title(strings: StringProvider): String = when (this) {
    is DistanceTarget.SingleLocation.MapPoint -> strings.getString(R.string.hl_search_type_name_location)
    is DistanceTarget.SingleLocation.Airport -> locationName
    is DistanceTarget.SingleLocation.UserLocation -> strings.getString(R.string.hl_my_location)
    is DistanceTarget.SingleLocation.CityCenter -> strings.getString(R.string.hl_city_center) + (locationName?.let { name -> " ($name)" } ?: "")
    is DistanceTarget.SingleLocation.Hotel -> hotel.name
    is DistanceTarget.SingleLocation.Poi -> poi.name
    is DistanceTarget.SingleLocation.SearchPoint -> locationName ?: strings.getString(R.string.hl_search_point_distance_target)
    is DistanceTarget.MultipleLocations -> when (category) {
        "beach" -> strings.getString(R.string.hl_all_beaches)
        "ski_lift" -> strings.getString(R.string.hl_all_ski_lifts)
        "metro_station" -> strings.getString(R.string.hl_metro_stations)
        else -> category
    }
}

/**
 * Named targets get the distance-to string, a space, then the name. Metro stations and unknown
 * categories fall back to title and share its wording.
 */
fun DistanceTarget.cardTitle(strings: StringProvider): String = when (this) {
    is DistanceTarget.SingleLocation.MapPoint -> strings.getString(R.string.hl_search_hotels_near_location)
    is DistanceTarget.SingleLocation.UserLocation -> strings.getString(R.string.hl_search_hotels_near_your_location)
    is DistanceTarget.SingleLocation.CityCenter -> strings.getString(R.string.hl_search_hotels_near_city_center)
    is DistanceTarget.SingleLocation.Airport -> "${strings.getString(R.string.hl_distance_to)} $locationName"
    is DistanceTarget.SingleLocation.Poi -> "${strings.getString(R.string.hl_distance_to)} ${poi.name}"
    is DistanceTarget.SingleLocation.Hotel -> "${strings.getString(R.string.hl_distance_to)} ${hotel.name}"
    is DistanceTarget.SingleLocation.SearchPoint -> strings.getString(R.string.hl_search_hotels_near_location_search)
    is DistanceTarget.MultipleLocations -> when (category) {
        "beach" -> strings.getString(R.string.hl_search_hotels_near_any_beach)
        "ski_lift" -> strings.getString(R.string.hl_search_hotels_near_any_ski_lifts)
        else -> title(strings)
    }
    else -> title(strings)
}

@DrawableRes
fun DistanceTarget.icon(locationId: Int): Int {
    // MapPoint has no branch here and, like categories beyond the three listed, takes the else
    // key. Poi uses its own category as the key.
    val key = when (this) {
        is DistanceTarget.SingleLocation.Airport -> "airport"
        is DistanceTarget.SingleLocation.UserLocation -> "my_location"
        is DistanceTarget.SingleLocation.CityCenter -> "city_center"
        is DistanceTarget.SingleLocation.Hotel -> "hotel"
        is DistanceTarget.SingleLocation.Poi -> poi.category
        is DistanceTarget.SingleLocation.SearchPoint -> "search_location"
        is DistanceTarget.MultipleLocations -> when (category) {
            "beach" -> "beach"
            "ski_lift" -> "ski_lift"
            "metro_station" -> "metro_station"
            else -> ""
        }
        else -> ""
    }
    // Asks badgePoiInfoDrawableId, whereas badgeIcon asks badgePoiDrawableId with its own key set.
    return PoiUtils.badgePoiInfoDrawableId(key, locationId)
}

@DrawableRes
fun DistanceTarget.badgeIcon(locationId: Int): Int {
    // Covers every subtype without an else: MapPoint shares the search-location key, and any
    // MultipleLocations category is passed through unchanged.
    val key = when (this) {
        is DistanceTarget.SingleLocation.Airport -> "airport"
        is DistanceTarget.SingleLocation.UserLocation -> "my_location"
        is DistanceTarget.SingleLocation.CityCenter -> "city_center"
        is DistanceTarget.SingleLocation.Hotel -> "hotel"
        is DistanceTarget.SingleLocation.Poi -> poi.category
        is DistanceTarget.SingleLocation.MapPoint,
        is DistanceTarget.SingleLocation.SearchPoint -> "search_location"
        is DistanceTarget.MultipleLocations -> category
    }
    return PoiUtils.badgePoiDrawableId(key, locationId)
}

fun DistanceTarget.badgeTitle(resources: Resources, hotel: Hotel) = badgeTitle(ResourcesStringProvider(resources), hotel)

/**
 * Matches title except for MultipleLocations, which names the first entry in the given hotel's
 * nearestPoisByCategory for that category, or empty text when there is none. The Hotel branch
 * needs this.hotel because the parameter shadows the target's hotel.
 */
fun DistanceTarget.badgeTitle(strings: StringProvider, hotel: Hotel): String = when (this) {
    is DistanceTarget.SingleLocation.MapPoint -> strings.getString(R.string.hl_search_type_name_location)
    is DistanceTarget.SingleLocation.Airport -> locationName
    is DistanceTarget.SingleLocation.UserLocation -> strings.getString(R.string.hl_my_location)
    is DistanceTarget.SingleLocation.CityCenter -> strings.getString(R.string.hl_city_center) + (locationName?.let { name -> " ($name)" } ?: "")
    is DistanceTarget.SingleLocation.Hotel -> this.hotel.name
    is DistanceTarget.SingleLocation.Poi -> poi.name
    is DistanceTarget.SingleLocation.SearchPoint -> locationName ?: strings.getString(R.string.hl_search_point_distance_target)
    is DistanceTarget.MultipleLocations -> hotel.nearestPoisByCategory[category]?.first?.name ?: ""
}
