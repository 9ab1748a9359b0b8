/*
 * Builds camera updates by unwrapping this package's model values, passing them to the Google Maps
 * factory and wrapping each result in CameraUpdate. Every method is marked @JvmStatic so Java code
 * can call it without going through INSTANCE.
 */
package com.calbelor.maps

import com.calbelor.maps.model.CameraPosition
import com.calbelor.maps.model.LatLng
import com.calbelor.maps.model.LatLngBounds

object CameraUpdateFactory {

    @JvmStatic
    fun newCameraPosition(cameraPosition: CameraPosition) = CameraUpdate(
            com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(cameraPosition.original)
    )

    @JvmStatic
    fun newLatLng(latLng: LatLng) = CameraUpdate(
            com.google.android.gms.maps.CameraUpdateFactory.newLatLng(latLng.original)
    )

    /**
     * The padding is passed on unchanged to the Google factory, which applies it in pixels inside
     * the map's edges around the bounds.
     */
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate(
            com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds.original, padding)
    )

    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate(
            com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng.original, zoom)
    )

    @JvmStatic
    fun zoomOut() = CameraUpdate(
            com.google.android.gms.maps.CameraUpdateFactory.zoomOut()
    )

}
