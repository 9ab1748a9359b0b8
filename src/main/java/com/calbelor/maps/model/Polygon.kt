/*
 * Wraps a drawn Google Maps polygon, offering only identity and removal. Equality and hashing
 * follow the wrapped polygon, so wrappers can serve as set or map keys.
 */
package com.calbelor.maps.model

import com.google.android.gms.maps.model.Polygon as GooglePolygon

class Polygon(
    private val original: GooglePolygon
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Polygon) return false
        return original == other.original
    }

    override fun hashCode(): Int {
        return original.hashCode()
    }

    /**
     * Takes the polygon off the map.
     */
    fun remove() {
        original.remove()
    }
}
