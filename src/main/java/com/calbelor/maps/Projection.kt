/*
 * Converts between screen pixels and LatLng by delegating to the Google projection, wrapping or
 * unwrapping the model types.
 */
package com.calbelor.maps

import android.graphics.Point

import com.calbelor.maps.model.LatLng
import com.calbelor.maps.model.VisibleRegion

class Projection internal constructor(private val original: com.google.android.gms.maps.Projection) {

    fun fromScreenLocation(point: Point) = LatLng(original.fromScreenLocation(point))

    fun getVisibleRegion() = VisibleRegion(original.visibleRegion)

    /**
     * Returns the Google Point as is; only the location argument is unwrapped.
     */
    fun toScreenLocation(location: LatLng) = original.toScreenLocation(location.original)

}
