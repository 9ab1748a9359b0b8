/*
 * Keeps the nearest cities for the user's location by listening to location updates once the app
 * UI is shown. Each update is filtered by distance and recorded as lastKnownLocation. It is then
 * sent to the API on the io scheduler, and results are stored in nearestLocations on the ui
 * scheduler.
 */
package com.calbelor.core.location

import android.location.Location
import com.calbelor.api.CalbelorApi
import com.calbelor.api.model.City
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.disposables.Disposable

class NearestLocationsProvider(
    val buildInfo: BuildInfo,
    val calbelorApi: CalbelorApi,
    val lastKnownLocationProvider: LastKnownLocationProvider,
    val rxSchedulers: RxSchedulers
) {
    var nearestLocations: List<City>? = null
    var lastKnownLocation: Location? = null
    var nearestLocationsSubscription: Disposable? = null

    fun onAppUiShown() {
        // Subscribes at most once.
        if (nearestLocationsSubscription != null) {
            return
        }

        nearestLocationsSubscription = lastKnownLocationProvider.locationUpdatedRelay
            .filter(DistantLocationFilter(this))
            .doOnNext(LastKnownLocationUpdater(this))
            .doOnNext(NearestLocationsLoadingLogger)
            .observeOn(rxSchedulers.io())
            .switchMapSingle(NearbyCitiesRequest(this))
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .doOnError {
                // An error ends the subscription, so clearing both fields lets a later
                // onAppUiShown subscribe again. The next location then passes the distance filter.
                nearestLocationsSubscription = null
                lastKnownLocation = null
            }
            .subscribe(NearestLocationsUpdater(this), NearestLocationsErrorLogger)
    }
}
