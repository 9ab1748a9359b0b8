/*
 * Maps each city key of the location reply to a filtered list of its seasons. A season is kept
 * only if its category is supported, its date range contains the check-in date, and the city has a
 * point of interest whose category matches the season.
 */
package com.calbelor.sdk.engine

import com.calbelor.api.model.LocationInfoResponse
import com.calbelor.api.model.Season
import com.calbelor.sdk.model.SearchParams
import io.reactivex.functions.Function

class SeasonsInfoFunction(
    private val searchParams: SearchParams,
) : Function<LocationInfoResponse, Any> {

    override fun apply(locationInfoResponse: LocationInfoResponse): Any {
        return locationInfoResponse.hotelsInCities.mapValues { entry ->
            entry.key.seasons.filter { season ->
                val isCategoryValid = Season.SUPPORTED_CATEGORIES.contains(season.category)
                val checkIn = searchParams.calendarData.checkIn
                // Both bounds are inclusive, so a check-in equal to startDate or endDate counts as
                // in range.
                val isInRange = !checkIn.isBefore(season.startDate) && !checkIn.isAfter(season.endDate)
                val pois = locationInfoResponse.poisInCities[entry.key]
                // A city missing from poisInCities, or with an empty list there, rejects every
                // season.
                val hasFittingPoi = (pois?.takeIf(List<*>::isNotEmpty) ?: emptyList()).any {
                    it.category == Season.SEASON_TO_POIS[season.category]
                }
                isCategoryValid && isInRange && hasFittingPoi
            }
        }
    }
}
