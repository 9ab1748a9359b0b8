/*
 * Wraps the Google Maps PolygonOptions. Each builder call forwards to the wrapped object and
 * returns this wrapper, so calls chain.
 */
package com.ixdelia.maps.model

class PolygonOptions(internal val original: com.google.android.gms.maps.model.PolygonOptions) {

    constructor() : this(com.google.android.gms.maps.model.PolygonOptions())

    fun addAll(points: Iterable<LatLng>) = apply {
        // Each LatLng is unwrapped to its own original before being passed on.
        original.addAll(points.map { it.original })
    }

    fun fillColor(color: Int) = apply {
        original.fillColor(color)
    }

    fun strokeColor(color: Int) = apply {
       original.strokeColor(color)
    }

    fun strokeWidth(width: Float) = apply {
        original.strokeWidth(width)
    }
}
