/*
 * Converts an Android Location to Coordinates and measures distances between Location and
 * Coordinates pairs, all through simpleDistance.
 */
package com.calbelor.core.location.kotlin

import android.location.Location
import com.calbelor.api.model.Coordinates
import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

fun Coordinates.simpleDistanceTo(point: Coordinates): Double = simpleDistance(
    latitude, longitude,
    point.latitude, point.longitude
)

fun Location.toCoordinates() = Coordinates(
    latitude = this.latitude,
    longitude = this.longitude
)

fun Location.simpleDistanceTo(point: Location): Double = simpleDistance(
    this.latitude, this.longitude,
    point.latitude, point.longitude
)

fun Location.simpleDistanceTo(point: Coordinates): Double = simpleDistance(
    this.latitude, this.longitude,
    point.latitude, point.longitude
)

// Great-circle distance in meters (spherical law of cosines)
fun simpleDistance(
    lat1: Double,
    long1: Double,
    lat2: Double,
    long2: Double
): Double {
    // Identical points skip the trigonometry, whose rounding could otherwise give a small nonzero
    // distance.
    if (lat1 == lat2 && long1 == long2) {
        return 0.0
    }
    val earthRadius = 6371010.0
    val lat1Rad = lat1 * (PI / 180)
    val lat2Rad = lat2 * (PI / 180)
    val lon1Rad = long1 * (PI / 180)
    val lon2Rad = long2 * (PI / 180)
    // Rounding can push the cosine sum just past ±1, and acos would then return NaN. Example: two
    // equator points 1° apart give acos(cos 1°) = 0.017453 rad, which times the radius is about
    // 111,195 m.
    val distance = acos((sin(lat1Rad) * sin(lat2Rad) + cos(lat1Rad) * cos(lat2Rad) * cos(lon2Rad - lon1Rad)).coerceIn(-1.0, 1.0))
    return distance * earthRadius
}
