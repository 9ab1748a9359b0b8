/*
 * A fluent builder of polygon settings. Each call writes into the wrapped Google PolygonOptions
 * and returns this object for chaining.
 */
package com.calbelor.maps.model

import com.google.android.gms.maps.model.PolygonOptions as GooglePolygonOptions

class PolygonOptions(
    internal val original: GooglePolygonOptions = GooglePolygonOptions()
) {
    /**
     * Colors are ARGB ints, as Google Maps expects.
     */
    fun fillColor(color: Int): PolygonOptions = this.apply {
        original.fillColor(color)
    }

    fun strokeColor(color: Int): PolygonOptions = this.apply {
        original.strokeColor(color)
    }

    fun strokeWidth(width: Float): PolygonOptions = this.apply {
        original.strokeWidth(width)
    }

    /**
     * Converts each point to the Google type and appends them in iteration order, after any points
     * already added.
     */
    fun addAll(points: Iterable<LatLng>): PolygonOptions = this.apply {
        original.addAll(points.map { it.original })
    }
}
