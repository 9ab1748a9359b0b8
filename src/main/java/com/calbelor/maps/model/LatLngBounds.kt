/*
 * Wraps a Google Maps LatLngBounds, made either from two corner points or from a Builder that
 * grows to cover every included point. Containment checks are answered by the wrapped bounds. The
 * corner and center values are converted once, when an instance is created.
 */
package com.calbelor.maps.model

import com.google.android.gms.maps.model.LatLngBounds as GoogleLatLngBounds

class LatLngBounds(
    internal val original: GoogleLatLngBounds
) {
    /**
     * Southwest must be the lower-left corner and northeast the upper-right. The Google
     * constructor rejects a southwest latitude above the northeast one.
     */
    constructor(southwest: LatLng, northeast: LatLng) : this(
        GoogleLatLngBounds(southwest.original, northeast.original)
    )

    val northeast: LatLng = LatLng(original.northeast)
    val southwest: LatLng = LatLng(original.southwest)
    val center: LatLng = LatLng(original.center)

    /**
     * Being an operator, this lets callers write point in bounds.
     */
    operator fun contains(point: LatLng): Boolean {
        return original.contains(point.original)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LatLngBounds) return false
        return original == other.original
    }

    override fun hashCode(): Int {
        return original.hashCode()
    }

    override fun toString(): String {
        return original.toString()
    }

    /**
     * Each include is forwarded to the wrapped Google builder, and build wraps its result. The
     * Google builder fails to build if no point was included.
     */
    class Builder(
        private val original: GoogleLatLngBounds.Builder = GoogleLatLngBounds.Builder()
    ) {
        /**
         * Returns this same builder so calls can be chained.
         */
        fun include(point: LatLng): Builder = this.apply {
            original.include(point.original)
        }

        fun build(): LatLngBounds = LatLngBounds(original.build())
    }

    companion object {
        fun builder(): Builder = Builder()
    }
}
