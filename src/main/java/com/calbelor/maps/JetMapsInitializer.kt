/*
 * Forwards initialization to the Google Maps MapsInitializer for the given context.
 */
package com.calbelor.maps

import android.content.Context

class JetMapsInitializer {

    fun initialize(context: Context) {
        com.google.android.gms.maps.MapsInitializer.initialize(context)
    }
}
