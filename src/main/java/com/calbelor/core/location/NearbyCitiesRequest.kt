/*
 * Turns a location into the nearby cities API request, using its coordinates and the search engine
 * from build info. Because it runs inside switchMapSingle, a newer location cancels a pending
 * request.
 */
package com.calbelor.core.location

import android.location.Location
import com.calbelor.api.model.City
import com.calbelor.core.email.toCoordinates
import io.reactivex.Single
import io.reactivex.functions.Function
import timber.log.Timber

class NearbyCitiesRequest(private val provider: NearestLocationsProvider) :
    Function<Location, Single<List<City>>> {

    override fun apply(location: Location): Single<List<City>> = with(provider) {
        calbelorApi.nearbyCities(
            location.toCoordinates(),
            null,
            buildInfo.hotelsSearchMode.engine
        )
            .doOnSuccess { Timber.i("Nearest locations loaded: $it") }
            .doOnError { Timber.w(it, "Failed to load nearest locations") }
    }
}
