/*
 * Extensions that apply preset UI settings to a JetMap and convert an Android Location to LatLng.
 */
package com.ixdelia.maps.utils

import android.location.Location
import com.ixdelia.maps.JetMap
import com.ixdelia.maps.model.LatLng

fun JetMap.setDefaultUiMode() {
    uiSettings.apply {
        setMapToolbarEnabled(false)
        setCompassEnabled(true)
        setIndoorLevelPickerEnabled(false)
        setMyLocationButtonEnabled(false)
        setZoomControlsEnabled(false)
    }
}

/**
 * Unlike setDefaultUiMode, this turns off every gesture and the compass, so the map cannot be
 * moved.
 */
fun JetMap.setImmutableUiMode() {
    uiSettings.apply {
        setAllGesturesEnabled(false)
        setCompassEnabled(false)
        setMapToolbarEnabled(false)
        setMyLocationButtonEnabled(false)
        setZoomControlsEnabled(false)
    }
}

fun Location.toLatLng() = LatLng(latitude, longitude)
