/*
 * Wraps a Google Maps camera position, copying target and zoom out when constructed. Equality,
 * hashing and text all come from the wrapped object.
 */
package com.calbelor.maps.model

import com.google.android.gms.maps.model.CameraPosition as GoogleCameraPosition

class CameraPosition(
    internal val original: GoogleCameraPosition
) {
    /**
     * Converted once at construction, so every read returns this same LatLng.
     */
    val target: LatLng = LatLng(original.target)
    val zoom = original.zoom
    private val bearing = original.bearing
    private val tilt = original.tilt

    /**
     * Equal only when the wrapped positions are equal, so bearing and tilt still count even though
     * they are private here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraPosition) return false
        return original == other.original
    }

    override fun hashCode(): Int {
        return original.hashCode()
    }

    override fun toString(): String {
        return original.toString()
    }

    companion object
}
