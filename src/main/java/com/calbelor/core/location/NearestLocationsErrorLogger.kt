/*
 * Logs, as a warning, the error that ends the nearest locations subscription.
 */
package com.calbelor.core.location

import io.reactivex.functions.Consumer
import timber.log.Timber

object NearestLocationsErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.w(error, "Unable to retrieve nearest locations on location update")
    }
}
