/*
 * Extension helpers on JetMap that apply a fixed preset to its uiSettings, either interactive with
 * only the compass on or fully locked, plus a conversion from an Android Location to the map's
 * LatLng.
 */
package com.calbelor.maps.utils

import android.location.Location

import com.calbelor.maps.JetMap
import com.calbelor.maps.model.LatLng

fun JetMap.setDefaultUiMode() {
    uiSettings.run {
        isMapToolbarEnabled = false
        isCompassEnabled = true
        isIndoorLevelPickerEnabled = false
        isMyLocationButtonEnabled = false
        isZoomControlsEnabled = false
    }
}

/**
 * Unlike setDefaultUiMode, this also switches off all gestures and the compass, while
 * setDefaultUiMode leaves gesture settings as they were.
 */
fun JetMap.setImmutableUiMode() {
    uiSettings.run {
        setAllGesturesEnabled(false)
        isCompassEnabled = false
        isMapToolbarEnabled = false
        isMyLocationButtonEnabled = false
        isZoomControlsEnabled = false
    }
}

fun Location.toLatLng() = LatLng(latitude, longitude)
