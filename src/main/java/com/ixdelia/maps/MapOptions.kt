/*
 * Carries the Google map options that JetMapView passes to its MapView.
 */
package com.ixdelia.maps

import com.google.android.gms.maps.GoogleMapOptions

class MapOptions {
    /**
     * A fresh instance per MapOptions; JetMapView passes null when given no options.
     */
    val original = GoogleMapOptions()
}
