/*
 * Receives the wrapped panorama once the Google view has loaded it.
 */
package com.ixdelia.maps

interface OnStreetViewPanoramaReadyCallback {
    fun onStreetViewPanoramaReady(panorama: JetStreetViewPanorama)
}
