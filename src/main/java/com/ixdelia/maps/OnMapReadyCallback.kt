/*
 * Receives the wrapped map once the inner MapView has it ready.
 */
package com.ixdelia.maps

interface OnMapReadyCallback {

    fun onMapReady(map: JetMap)

}
