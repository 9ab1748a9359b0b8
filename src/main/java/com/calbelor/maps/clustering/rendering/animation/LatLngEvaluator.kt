/*
 * Interpolates a LatLng in a straight line between two points, so an Android animator can move a
 * map marker's position frame by frame.
 */
package com.calbelor.maps.clustering.rendering.animation

import android.animation.TypeEvaluator
import com.calbelor.maps.model.LatLng

object LatLngEvaluator : TypeEvaluator<LatLng> {

    override fun evaluate(fraction: Float, startValue: LatLng, endValue: LatLng): LatLng {
        // Each coordinate moves linearly. For example, fraction 0.25 from latitude 10 to 20 gives
        // 12.5.
        val newLatitude = startValue.latitude + (endValue.latitude - startValue.latitude) * fraction
        val newLongitude =
            startValue.longitude + (endValue.longitude - startValue.longitude) * fraction
        return LatLng(newLatitude, newLongitude)
    }
}
