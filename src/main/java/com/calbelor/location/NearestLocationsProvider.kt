/*
 * Loads nearby cities whenever the device has moved far enough. onAppUiShown subscribes once to
 * LastKnownLocationProvider's update stream and drops locations that are too close to the
 * previously accepted one. For each accepted location it fetches nearby cities from the API. It
 * saves the first city's id to preferences and stores the list in nearestLocations on the UI
 * scheduler.
 */
package com.calbelor.location

import android.location.Location
import com.calbelor.api.CalbelorApi
import com.calbelor.api.model.City
import com.calbelor.preferences.AppPreferences
import com.calbelor.utils.kotlin.simpleDistanceTo
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class NearestLocationsProvider @Inject constructor(
    private val lastKnownLocationProvider: LastKnownLocationProvider,
    private val api: CalbelorApi,
    private val appPreferences: AppPreferences,
    private val rxSchedulers: RxSchedulers
) {
    companion object {
        /**
         * The comparison is strict, so a distance of exactly 1000 does not count as a change.
         */
        private const val MINIMUM_LOCATION_CHANGE_DISTANCE = 1000

        private fun Location.distanceChangedSufficiently(lastLocation: Location?): Boolean {
            // The first location always passes. After that, a fix 400 away is dropped, while one
            // 1500 away passes and becomes the new reference.
            return lastLocation == null || simpleDistanceTo(lastLocation) > MINIMUM_LOCATION_CHANGE_DISTANCE
        }

        private fun observeNearestLocations(api: CalbelorApi, location: Location): Single<List<City>> {
            return api.nearbyCities(location.latitude, location.longitude)
                .doOnSuccess { Timber.i("Nearest locations loaded: $it") }
                .doOnError { Timber.w(it, "Failed to load nearest locations") }
        }
    }

    var nearestLocations: List<City>? = null
    /**
     * This is set before the city request, so it stays as the reference even if that request
     * fails.
     */
    var lastKnownLocation: Location? = null

    private var nearestLocationsSubscription: Disposable? = null

    fun onAppUiShown() {
        // Keeps at most one live subscription; later calls return early and nothing here disposes it.
        if (nearestLocationsSubscription != null) {
            return
        }

        nearestLocationsSubscription = lastKnownLocationProvider.observeLocationUpdates()
            .filter { it.distanceChangedSufficiently(lastKnownLocation) }
            .doOnNext { lastKnownLocation = it }
            .doOnNext { Timber.i("Started to load nearest locations for location: $it") }
            .observeOn(rxSchedulers.io())
            .switchMapSingle { observeNearestLocations(api, it) }
            .doOnNext {
                // An empty response leaves the stored id unchanged.
                it?.firstOrNull()?.let { city -> appPreferences.lastKnownLocationId.set(city.id) }
            }
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribe(
                { nearestLocations = it },
                {
                    Timber.w(it, "Unable to retrieve nearest locations on location update")
                    // Any error ends the chain; clearing the field lets the next onAppUiShown call
                    // subscribe again.
                    nearestLocationsSubscription = null
                }
            )
    }
}
