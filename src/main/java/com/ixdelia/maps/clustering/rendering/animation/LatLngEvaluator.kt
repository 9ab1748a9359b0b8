/*
 * Produces the in-between positions for ObjectAnimator when a marker moves from one LatLng to
 * another.
 */
package com.ixdelia.maps.clustering.rendering.animation

import android.animation.TypeEvaluator
import com.ixdelia.maps.model.LatLng

/**
 * Linearly interpolates latitude and longitude between two positions.
 */
internal object LatLngEvaluator : TypeEvaluator<LatLng> {
    override fun evaluate(
        fraction: Float, startValue: LatLng, endValue: LatLng,
    ): LatLng {
        // At fraction 0.25, going from latitude 10 to 20 gives 10 + (20 − 10) × 0.25 = 12.5, and
        // longitude is worked out the same way.
        return LatLng(
            latitude = ((endValue.latitude - startValue.latitude) * fraction) + startValue.latitude,
            longitude = ((endValue.longitude - startValue.longitude) * fraction) + startValue.longitude,
        )
    }
}
