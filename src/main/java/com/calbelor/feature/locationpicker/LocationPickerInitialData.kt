/*
 * Holds the point the picker map opens on by default.
 */
package com.calbelor.feature.locationpicker

import com.ixdelia.maps.model.LatLng

data class LocationPickerInitialData(
    val location: LatLng,
)
