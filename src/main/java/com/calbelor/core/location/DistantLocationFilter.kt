/*
 * Decides whether a new location is far enough from the provider's stored lastKnownLocation to
 * reload nearby cities; LastKnownLocationUpdater updates that stored value right after this filter
 * passes a location.
 */
package com.calbelor.core.location

import android.location.Location
import com.calbelor.core.email.simpleDistance
import io.reactivex.functions.Predicate

private const val MIN_DISTANCE_BETWEEN_LOCATIONS_TO_LOAD_NEAREST_LOCATIONS = 1000

// Lets a location through only when it is far enough from the last handled one.
class DistantLocationFilter(private val provider: NearestLocationsProvider) : Predicate<Location> {

    override fun test(location: Location): Boolean {
        val lastKnownLocation = provider.lastKnownLocation
        return if (lastKnownLocation != null) {
            // The check is strict, so a distance of exactly 1000 returns false and the location is
            // dropped.
            simpleDistance(
                location.latitude,
                location.longitude,
                lastKnownLocation.latitude,
                lastKnownLocation.longitude
            ) > MIN_DISTANCE_BETWEEN_LOCATIONS_TO_LOAD_NEAREST_LOCATIONS
        } else {
            // With nothing stored yet, the first location always passes.
            true
        }
    }
}
