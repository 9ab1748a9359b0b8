package com.calbelor.core.location

import android.Manifest
import android.annotation.SuppressLint
import android.location.Location
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.core.location.LocationProvider
import com.ixdelia.permissions.MrButler
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable
import timber.log.Timber
import java.util.concurrent.TimeUnit

class LastKnownLocationProvider(
    val locationProvider: LocationProvider,
    val mrButler: MrButler,
    val rxSchedulers: RxSchedulers
) {

    /**
     * Each value starts one request and is passed on as runtimePermissionRequest.
     */
    val lastKnownLocationRequestTrigger = PublishRelay.create<Boolean>()
    var lastKnownLocation: Location? = null
    val locationUpdatedRelay = PublishRelay.create<Location>()
    var locationDisposable: Disposable? = null

    init {
        // flatMapMaybe runs requests concurrently, so overlapping triggers can finish out of
        // order; a failed request is skipped and later triggers still run.
        locationDisposable = lastKnownLocationRequestTrigger.flatMapMaybe {
            observeLastLocation(it).onErrorComplete()
        }.subscribe({
            // Cache first, so subscribers of locationUpdatedRelay can already read the new value.
            lastKnownLocation = it
            locationUpdatedRelay.accept(it)
        }, {
            Timber.w(it)
        })
    }

    // Needs the location permission and enabled location services, then waits up to 20 seconds
    // for a fresh location and falls back to the last known one.
    @SuppressLint("MissingPermission")
    fun observeLastLocation(runtimePermissionRequest: Boolean): Maybe<Location> {
        // The flag goes to both the permission check and the location-services check.
        return mrButler.require(runtimePermissionRequest, Manifest.permission.ACCESS_FINE_LOCATION)
            .andThen(locationProvider.ensureEnabled(runtimePermissionRequest))
            .andThen(
                locationProvider.locationUpdates()
                    .firstElement()
                    .timeout(20, TimeUnit.SECONDS, rxSchedulers.computation(), Maybe.empty<Location>())
                    .switchIfEmpty(locationProvider.lastLocation())
            )
            .doOnError { Timber.tag("LOCATION_PROVIDER").w(it) }
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
    }

    companion object
}
