/*
 * Converts between the app's Coordinates model and the map library's LatLng field for field, and
 * measures simpleDistance from either type to a LatLng.
 */
package com.calbelor.utils.kotlin

import com.calbelor.api.model.Coordinates
import com.calbelor.core.location.kotlin.simpleDistance
import com.ixdelia.maps.model.LatLng

fun Coordinates.toLatLng(): LatLng = LatLng(latitude, longitude)

fun LatLng.toCoordinates(): Coordinates = Coordinates(latitude, longitude)

fun LatLng.simpleDistanceTo(point: LatLng): Double = simpleDistance(latitude, longitude, point.latitude, point.longitude)

fun Coordinates.simpleDistanceTo(point: LatLng): Double = simpleDistance(latitude, longitude, point.latitude, point.longitude)
