/*
 * A fluent builder of marker settings. Each call writes into the wrapped Google MarkerOptions and
 * returns this same object. original is internal so module code can pass it to Google Maps.
 */
package com.calbelor.maps.model

import com.google.android.gms.maps.model.MarkerOptions as GoogleMarkerOptions

class MarkerOptions(
    internal val original: GoogleMarkerOptions = GoogleMarkerOptions()
) {
    fun alpha(alpha: Float): MarkerOptions = this.apply {
        original.alpha(alpha)
    }

    fun anchor(u: Float, v: Float): MarkerOptions = this.apply {
        original.anchor(u, v)
    }

    /**
     * A null icon is forwarded as null.
     */
    fun icon(icon: BitmapDescriptor?): MarkerOptions = this.apply {
        original.icon(icon?.original)
    }

    fun position(latLng: LatLng): MarkerOptions = this.apply {
        original.position(latLng.original)
    }

    fun title(title: String?): MarkerOptions = this.apply {
        original.title(title)
    }

    fun zIndex(zIndex: Float): MarkerOptions = this.apply {
        original.zIndex(zIndex)
    }
}
