/*
 * Wraps a Street View panorama and unwraps this package's LatLng before moving it.
 */
package com.calbelor.maps

import com.google.android.gms.maps.StreetViewPanorama
import com.calbelor.maps.model.LatLng

class JetStreetViewPanorama internal constructor(private val original: StreetViewPanorama) {

    fun setPosition(position: LatLng, radius: Int) = original.setPosition(position.original, radius)

}
