/*
 * Wraps a Google Maps visible region, copying its four corner points and its LatLngBounds at
 * construction. Only the bounds are public, and equality, hashing and text come from the wrapped
 * region.
 */
package com.calbelor.maps.model

import com.google.android.gms.maps.model.VisibleRegion as GoogleVisibleRegion

class VisibleRegion(
    private val original: GoogleVisibleRegion
) {
    /**
     * The near corners are the bottom of the map view and the far corners are its top.
     */
    private val nearLeft: LatLng = LatLng(original.nearLeft)
    private val nearRight: LatLng = LatLng(original.nearRight)
    private val farLeft: LatLng = LatLng(original.farLeft)
    private val farRight: LatLng = LatLng(original.farRight)

    /**
     * The smallest box containing all four corners. With tilt or bearing, it covers more than the
     * visible shape.
     */
    val latLngBounds: LatLngBounds = LatLngBounds(original.latLngBounds)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VisibleRegion) return false
        return original == other.original
    }

    override fun hashCode(): Int {
        return original.hashCode()
    }

    override fun toString(): String {
        return original.toString()
    }
}
