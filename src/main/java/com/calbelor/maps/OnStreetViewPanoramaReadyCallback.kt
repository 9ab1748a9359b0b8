/*
 * Receives the wrapped panorama once the Street View view has it ready.
 */
package com.calbelor.maps

interface OnStreetViewPanoramaReadyCallback {

    fun onStreetViewPanoramaReady(panorama: JetStreetViewPanorama)

}
