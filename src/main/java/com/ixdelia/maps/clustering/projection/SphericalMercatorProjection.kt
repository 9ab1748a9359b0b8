/*
 * Converts between LatLng and points in the unit square of the spherical Mercator projection,
 * where x grows eastward and y grows southward. createBoundsFromSpan uses both directions to turn
 * a square centred on a point back into geographic bounds.
 */
package com.ixdelia.maps.clustering.projection

import com.ixdelia.maps.model.LatLng
import com.ixdelia.maps.model.LatLngBounds
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.sin

// Projects onto a unit square using the spherical Mercator projection.
fun LatLng.toPoint() : Point {
    val x = longitude / 360 + 0.5
    // Latitude 0 gives ln(1) = 0 and y = 0.5, while northern latitudes give y below 0.5.
    val y = 0.5 - ln((1 + sin(Math.toRadians(latitude))) / (1 - sin(Math.toRadians(latitude)))) / (4.0 * Math.PI)
    return Point(x * 1.0, y * 1.0)
}

fun Point.toLatLng() : LatLng {
    val lng = (x / 1.0 - 0.5) * 360.0
    val lat = 90.0 - Math.toDegrees(2 * atan(exp(-(0.5 - y / 1.0) * 2.0 * Math.PI)))

    return LatLng(lat, lng)
}

/**
 * Adding halfSpan to y moves south, so the first corner is south-west and the second north-east.
 */
fun Point.createBoundsFromSpan(span: Double): LatLngBounds {
    val halfSpan = span / 2
    return LatLngBounds(
        Point(x - halfSpan, y + halfSpan).toLatLng(),
        Point(x + halfSpan, y - halfSpan).toLatLng()
    )
}
