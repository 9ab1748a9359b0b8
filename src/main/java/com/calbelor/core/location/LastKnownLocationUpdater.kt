/*
 * Records each location that passed the distance filter on the provider, so later locations are
 * measured against it.
 */
package com.calbelor.core.location

import android.location.Location
import io.reactivex.functions.Consumer

class LastKnownLocationUpdater(private val provider: NearestLocationsProvider) : Consumer<Location> {
    override fun accept(location: Location) {
        provider.lastKnownLocation = location
    }
}
