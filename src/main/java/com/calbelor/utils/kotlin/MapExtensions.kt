/*
 * Geometry and marker helpers for the map library's LatLng types. toBoundsWithRadius calls
 * computeOffset to place two opposite corners around a center point. computeZoomLevel turns bounds
 * into a zoom that fits a map of a given pixel size, using latRad and zoom for the two axes.
 * fromVectorDrawable rasterizes a drawable into a bitmap descriptor for markers. The two constants
 * are the only shared values.
 */
package com.calbelor.utils.kotlin

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import com.ixdelia.maps.model.BitmapDescriptor
import com.ixdelia.maps.model.BitmapDescriptorFactory
import com.ixdelia.maps.model.LatLng
import com.ixdelia.maps.model.LatLngBounds
import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Width of the whole world in pixels at zoom 0; zoom() divides the map size by it, so each
 * doubling of the map size adds one zoom level.
 */
private const val WORLD_PIXELS = 256

private const val EARTH_RADIUS = 6371009.0

fun LatLng.toBoundsWithRadius(radiusInMeters: Double): LatLngBounds {
    // A square with half-side r has its corners r·√2 from the center, so a 1000 m radius puts the
    // corners about 1414 m away and the box holds the whole circle.
    val distanceFromCenterToCorner = radiusInMeters * sqrt(2.0)
    // Headings are degrees clockwise from north, so 225 points southwest and 45 points northeast.
    val southwestCorner = this.computeOffset(distanceFromCenterToCorner, 225.0)
    val northeastCorner = this.computeOffset(distanceFromCenterToCorner, 45.0)
    return LatLngBounds(southwestCorner, northeastCorner)
}

fun LatLngBounds.computeZoomLevel(
    mapWidthPx: Int,
    mapHeightPx: Int,
    minZoom: Float,
    maxZoom: Float
): Float {
    val ne = northeast
    val sw = southwest

    val latFraction = (latRad(ne.latitude) - latRad(sw.latitude)) / PI

    // Across the antimeridian, sw at 170 and ne at -170 give -340, and (-340 + 360) / 360 ≈ 0.056
    // of the world width.
    val lngDiff = ne.longitude - sw.longitude
    // Bounds crossing the antimeridian give a negative longitude span
    val lngFraction = if (lngDiff < 0) {
        (lngDiff + 360) / 360
    } else {
        lngDiff / 360
    }

    val latZoom = zoom(mapHeightPx, WORLD_PIXELS, latFraction)
    val lngZoom = zoom(mapWidthPx, WORLD_PIXELS, lngFraction)

    // The smaller zoom wins, so the bounds fit along both axes.
    val zoom = min(latZoom, lngZoom)

    // Bounds with zero span make zoom() return infinity, and this clamp turns that into maxZoom.
    return when {
        zoom > maxZoom -> maxZoom
        zoom < minZoom -> minZoom
        else -> zoom
    }
}

// Latitude in Mercator projection units
fun latRad(lat: Double): Double {
    val sinLat = sin(lat * PI / 180)
    // This is the Mercator y of the latitude; at ±90° the ratio becomes infinite or zero, so the
    // clamp to ±π keeps the halved result within ±π/2.
    val radX2 = ln((1 + sinLat) / (1 - sinLat)) / 2
    return max(min(radX2, PI), -PI) / 2
}

fun zoom(mapPx: Int, worldPx: Int, fraction: Double): Float {
    // Base-2 log of how many times the bounds fit across the map, rounded down so they still fit;
    // 1024 px over 256 with fraction 0.25 gives log2(16) = 4.
    return floor(ln(mapPx.toDouble() / worldPx / fraction) / ln(2.0)).toFloat()
}

fun LatLng.computeOffset(distance: Double, heading: Double): LatLng {
    // Angular distance in radians, so the distance argument must be in meters to match
    // EARTH_RADIUS.
    val normalizedDistance = distance / EARTH_RADIUS
    val normalizedHeading = Math.toRadians(heading)

    val fromLat = Math.toRadians(this.latitude)
    val fromLng = Math.toRadians(this.longitude)
    val cosDistance = cos(normalizedDistance)
    val sinDistance = sin(normalizedDistance)
    val sinFromLat = sin(fromLat)
    val cosFromLat = cos(fromLat)
    val sinLat = cosDistance * sinFromLat + sinDistance * cosFromLat * cos(normalizedHeading)
    val dLng = atan2(
        sinDistance * cosFromLat * sin(normalizedHeading),
        cosDistance - sinFromLat * sinLat
    )

    return LatLng(
        Math.toDegrees(asin(sinLat)),
        Math.toDegrees(fromLng + dLng)
    )
}

fun BitmapDescriptorFactory.fromVectorDrawable(context: Context, resourceId: Int): BitmapDescriptor {
    // Throws Resources.NotFoundException, with the id in hex, when the resource cannot be loaded
    // as a drawable.
    val drawable = ContextCompat.getDrawable(context, resourceId)
        ?: throw Resources.NotFoundException("VectorDrawable resource ID #0x${Integer.toHexString(resourceId)}")

    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    val bitmap = Bitmap.createBitmap(
        drawable.intrinsicWidth,
        drawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    drawable.draw(canvas)

    return BitmapDescriptorFactory.fromBitmap(bitmap)
}
