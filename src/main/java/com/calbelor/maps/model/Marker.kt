/*
 * Wraps a Google Maps marker, forwarding each read, write and action to it. LatLng and
 * BitmapDescriptor are converted between this library's types and Google's. Equality and hashing
 * follow the wrapped marker, so two wrappers around one map marker act as the same key.
 */
package com.calbelor.maps.model

import com.google.android.gms.maps.model.Marker as GoogleMarker

class Marker(
    private val original: GoogleMarker
) {
    var alpha: Float
        get() = original.alpha
        set(value) {
            original.alpha = value
        }

    /**
     * Each read builds a new LatLng from the marker's current position.
     */
    var position: LatLng
        get() = LatLng(original.position)
        set(value) {
            original.position = value.original
        }

    val title: String?
        get() = original.title

    /**
     * Any caller object can be stored here; it is held on the wrapped marker, not in this wrapper.
     */
    var tag: Any?
        get() = original.tag
        set(value) {
            original.tag = value
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Marker) return false
        return original == other.original
    }

    override fun hashCode(): Int {
        return original.hashCode()
    }

    fun showInfoWindow() {
        original.showInfoWindow()
    }

    fun setAnchor(u: Float, v: Float) {
        original.setAnchor(u, v)
    }

    /**
     * A null icon is forwarded to the Google marker as null.
     */
    fun setIcon(icon: BitmapDescriptor?) {
        original.setIcon(icon?.original)
    }

    fun setZIndex(zIndex: Float) {
        original.setZIndex(zIndex)
    }

    /**
     * Takes the marker off the map, but this wrapper still refers to it afterwards.
     */
    fun remove() {
        original.remove()
    }
}
