/*
 * Wraps a GmsLatLngBounds, exposing its corners and center as LatLng wrappers and checking whether
 * it contains a point through the wrapped value. A Builder collects points into the platform
 * builder and wraps the bounds it builds. Unlike LatLng, this type is not Parcelable.
 */
package com.ixdelia.maps.model

class LatLngBounds(val original: GmsLatLngBounds) {

    val northeast = LatLng(original.northeast)
    val southwest = LatLng(original.southwest)
    val center: LatLng = LatLng(original.center)

    /**
     * Arguments come southwest first, then northeast, the same order the platform constructor
     * takes.
     */
    constructor(southwest: LatLng, northeast: LatLng) : this(GmsLatLngBounds(southwest.original, northeast.original))

    /**
     * The check is delegated to the wrapped bounds through each wrapper's original value.
     */
    fun contains(point: LatLng): Boolean = original.contains(point.original)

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

    class Builder {
        private val original = com.google.android.gms.maps.model.LatLngBounds.Builder()

        fun include(point: LatLng): Builder {
            original.include(point.original)
            return this
        }

        /**
         * Each call wraps new bounds covering every point included so far.
         */
        fun build(): LatLngBounds {
            return LatLngBounds(original.build())
        }
    }
}
