/*
 * Wraps a Google Street View panorama and positions it using the wrapped LatLng's original value
 * and the radius.
 */
package com.ixdelia.maps

import com.ixdelia.maps.model.LatLng
import com.google.android.gms.maps.StreetViewPanorama as GoogleStreetViewPanorama

class JetStreetViewPanorama(private val original: GoogleStreetViewPanorama) : StreetViewPanorama {

    fun setPosition(position: LatLng, radius: Int) {
        original.setPosition(position.original, radius)
    }
}
