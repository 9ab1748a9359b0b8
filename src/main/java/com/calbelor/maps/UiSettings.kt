/*
 * Lets callers switch the map's built-in controls and gestures on or off. Each of the six setters
 * hands its flag unchanged to the wrapped Google Maps UiSettings and keeps no state here, so a
 * later call simply overrides an earlier one, and the wrapper adds no checks or call-order rules
 * of its own.
 */
package com.calbelor.maps

import com.google.android.gms.maps.UiSettings as GoogleUiSettings

/**
 * Wrapper around the Google Maps [GoogleUiSettings] that forwards every call to it.
 */
public class UiSettings(private val original: GoogleUiSettings) {

    public fun setAllGesturesEnabled(gesturesEnabled: Boolean) {
        original.setAllGesturesEnabled(gesturesEnabled)
    }

    public fun setCompassEnabled(compassEnabled: Boolean) {
        original.setCompassEnabled(compassEnabled)
    }

    public fun setMapToolbarEnabled(mapToolbarEnabled: Boolean) {
        original.setMapToolbarEnabled(mapToolbarEnabled)
    }

    public fun setIndoorLevelPickerEnabled(indoorLevelPickerEnabled: Boolean) {
        original.setIndoorLevelPickerEnabled(indoorLevelPickerEnabled)
    }

    public fun setMyLocationButtonEnabled(myLocationButtonEnabled: Boolean) {
        original.setMyLocationButtonEnabled(myLocationButtonEnabled)
    }

    public fun setZoomControlsEnabled(zoomControlsEnabled: Boolean) {
        original.setZoomControlsEnabled(zoomControlsEnabled)
    }
}
