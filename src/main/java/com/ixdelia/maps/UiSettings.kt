package com.ixdelia.maps

/**
 * A class defining the user interface controls. This is is a wrapper for the Google Maps v2 Android implementation of `com.google.android.gms.maps.UiSettings`.
 */
class UiSettings(
        val original: com.google.android.gms.maps.UiSettings
) {

    /**
     * Enables or disables the compass.
     *
     * @param enabled `true` to enable, `false` to disable.
     */
    fun setCompassEnabled(enabled: Boolean) =
            original.setCompassEnabled(enabled)

    /**
     * Enables or disables Google Maps Android's inbuilt map toolbar,
     * which is composed of buttons for navigating to the place's page on Google Maps, and for opening the map at a place or directions.
     *
     * @param enabled `true` to enable the map toolbar, `false` to disable it.
     */
    fun setMapToolbarEnabled(enabled: Boolean) =
            original.setMapToolbarEnabled(enabled)

    /**
     * Enables or disables the "My Location" button.
     *
     * Note that the "My Location" button will only be visible if:
     *
     *  * The "My Location" layer is enabled (i.e. `GoogleMap.setMyLocationEnabled(boolean)` is true) and
     *  * The map has been laid out
     *
     * @param enabled `true` to enable, `false` to disable.
     */
    fun setMyLocationButtonEnabled(enabled: Boolean) =
            original.setMyLocationButtonEnabled(enabled)

    fun setAllGesturesEnabled(enabled: Boolean) =
            original.setAllGesturesEnabled(enabled)

    fun setZoomControlsEnabled(enabled: Boolean) =
            original.setZoomControlsEnabled(enabled)

    fun setIndoorLevelPickerEnabled(enabled: Boolean) =
            original.setIndoorLevelPickerEnabled(enabled)
}
