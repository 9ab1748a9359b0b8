/*
 * Exposes a marker's position and alpha as android.util.Property objects so ObjectAnimator can
 * drive them. Position pairs with LatLngEvaluator for movement, and Alpha animates as a plain
 * float for fading.
 */
package com.calbelor.maps.clustering.rendering.animation

import android.util.Property
import com.calbelor.maps.model.LatLng
import com.calbelor.maps.model.Marker

object MarkerProperties {

    /**
     * Reads and writes through Marker.position, which converts to and from the wrapped map marker
     * on each access.
     */
    object Position : Property<Marker, LatLng>(LatLng::class.java, "position") {
        override fun set(marker: Marker, value: LatLng) {
            marker.position = value
        }

        override fun get(marker: Marker): LatLng = marker.position
    }

    /**
     * Float::class.java here is the JVM primitive float type.
     */
    object Alpha : Property<Marker, Float>(Float::class.java, "alpha") {
        override fun set(marker: Marker, value: Float) {
            marker.alpha = value
        }

        override fun get(marker: Marker): Float = marker.alpha
    }
}
