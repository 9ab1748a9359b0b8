/*
 * Logs each location that passed the distance filter, just before its nearby cities request
 * starts.
 */
package com.calbelor.core.location

import android.location.Location
import io.reactivex.functions.Consumer
import timber.log.Timber

object NearestLocationsLoadingLogger : Consumer<Location> {
    override fun accept(location: Location) {
        Timber.i("Started to load nearest locations for location: $location")
    }
}
