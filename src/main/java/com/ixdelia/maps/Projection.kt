package com.ixdelia.maps

import android.graphics.Point
import com.ixdelia.maps.model.LatLng
import com.ixdelia.maps.model.VisibleRegion

/**
 * Converts between the wrapper LatLng and the Google types, so callers never handle Google
 * coordinates directly.
 */
class Projection(
        val original: com.google.android.gms.maps.Projection
) {
    /**
     * Returns the geographic location that corresponds to a screen location on the map. (See [.getVisibleRegion] to obtain the geographic location that corresponds to each of the corner points of the viewport.)
     *
     * @param point the screen location, in pixels.
     *
     * @return the geographic location that corresponds to the given point of the map/view.
     */
    fun fromScreenLocation(point: Point): LatLng {
        return LatLng(
                original.fromScreenLocation(point)
        )
    }

    /**
     * Returns the geographic location of the corners of the currently visible region.
     */
    val visibleRegion: VisibleRegion get() =
            VisibleRegion(
                    original.visibleRegion
            )

    /**
     * Returns the corresponding screen location of the given geographic location.
     */
    fun toScreenLocation(location: LatLng): Point {
        // Only the coordinate is unwrapped. The Google Point comes back unchanged.
        val googleLatLng = location.original
        return original.toScreenLocation(googleLatLng)
    }
}
