/*
 * Converts between latitude/longitude and a unit square on the spherical Mercator plane, and
 * builds geographic bounds from a square span around a plane point.
 */
package com.calbelor.maps.clustering.projection

import com.calbelor.maps.model.LatLng
import com.calbelor.maps.model.LatLngBounds
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.sin

private const val TILE_SIZE = 1.0

// Projects a geographic position onto the unit square of the spherical Mercator plane
fun LatLng.toPoint(): Point {

    val longitude = longitude
    val x = .5 + longitude / 360

    val latRadius = Math.toRadians(latitude)
    val sine = sin(latRadius)
    // y grows southward: latitude 0 gives 0.5, and northern latitudes give values below 0.5.
    val y = .5 * ln((1 + sine) / (1 - sine)) / -(2 * PI) + .5

    return Point(x * TILE_SIZE, y * TILE_SIZE)
}

// Inverse of toPoint
fun Point.toLatLng(): LatLng {

    val x = x / TILE_SIZE - 0.5
    val lng = x * 360

    val y = .5 - (y / TILE_SIZE)
    val lat = 90 - Math.toDegrees(atan(exp(-y * 2 * PI)) * 2)

    return LatLng(lat, lng)
}

fun Point.createBondsFromSpan(span: Double): LatLngBounds {

    val half = span / 2

    // Because y grows southward, y + half gives the southwest corner and y - half gives the
    // northeast corner.
    return LatLngBounds(
        Point(x - half, y + half).toLatLng(),
        Point(x + half, y - half).toLatLng()
    )
}
