/*
 * Forwards initialization straight to the Google Maps SDK initializer.
 */
package com.ixdelia.maps

import android.content.Context

class JetMapsInitializer : MapsInitializer {

    fun initialize(context: Context) {
        com.google.android.gms.maps.MapsInitializer.initialize(context)
    }
}
