/*
 * Exposes a Marker's alpha and position as android.util.Property objects, so ObjectAnimator reads
 * start values and writes each frame through plain getters and setters.
 */
package com.ixdelia.maps.clustering.rendering.animation

import android.util.Property
import com.ixdelia.maps.model.LatLng
import com.ixdelia.maps.model.Marker

internal object MarkerProperties {

    object Alpha : Property<Marker, Float>(Float::class.java, "alpha") {
        override fun get(obj: Marker): Float {
            return obj.alpha
        }

        override fun set(obj: Marker, value: Float) {
            obj.alpha = value
        }
    }

    /**
     * Used together with LatLngEvaluator, which fills in the LatLng values between the start and
     * the end position.
     */
    object Position : Property<Marker, LatLng>(LatLng::class.java, "position") {
        override fun get(obj: Marker): LatLng {
            return obj.position
        }

        override fun set(obj: Marker, value: LatLng) {
            obj.position = value
        }
    }
}
