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
    /**
     * Stays null until the first successful load.
     */
    var nearestLocations: List<City>? = null
    /**
     * Set by LastKnownLocationUpdater and read by DistantLocationFilter; null lets the next
     * location through.
     */
    var lastKnownLocation: Location? = null
    var nearestLocationsSubscription: Disposable? = null

}
