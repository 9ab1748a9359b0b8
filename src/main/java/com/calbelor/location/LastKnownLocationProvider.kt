/*
 * Fetches the device location on request and rebroadcasts it. triggerNextLocationRequest pushes a
 * flag into a relay, and a subscription made at construction runs observeLastLocation for each
 * trigger. It then caches the result and republishes it through observeLocationUpdates.
 * observeLastLocation checks fine-location permission, then that the provider is enabled, then
 * takes the first live update.
 */
package com.calbelor.location

import android.Manifest
import android.annotation.SuppressLint
import android.location.Location
import com.ixdelia.utils.rx.RxSchedulers
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.permissions.MrButler
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class LastKnownLocationProvider @Inject constructor(
    private val locationProvider: LocationProvider,
    private val mrButler: MrButler,
    private val rxSchedulers: RxSchedulers
) {
    private companion object {
        private const val TAG = "LOCATION_PROVIDER"
    }

    /**
     * Each value is the askToResolve flag that is forwarded to observeLastLocation.
     */
    private val lastKnownLocationRequestTrigger: PublishRelay<Boolean> = PublishRelay.create()
    private val locationUpdatedRelay: PublishRelay<Location> = PublishRelay.create()
    private var lastKnownLocation: Location? = null

    /**
     * Created at construction and not disposed here, so it lives as long as this singleton.
     */
    private val locationDisposable: Disposable = lastKnownLocationRequestTrigger
        .flatMapMaybe {
            // A failed request completes empty instead of erroring, so later triggers still run;
            // flatMapMaybe lets overlapping requests run at once.
            observeLastLocation(it).onErrorComplete()
        }
        .subscribe({
            lastKnownLocation = it
            locationUpdatedRelay.accept(it)
        }) {
            // Request errors are swallowed above, so this runs only if the subscriber itself
            // throws.
            Timber.w(it)
        }

    @SuppressLint("MissingPermission")
    fun observeLastLocation(askToResolve: Boolean): Maybe<Location> {
        // The steps run in order, and a failure at any step errors the Maybe and skips the rest.
        return mrButler.require(
            askToResolve,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
            .andThen(locationProvider.ensureEnabled(askToResolve))
            .andThen(locationProvider.locationUpdates()
                .timeout(20L, TimeUnit.SECONDS, rxSchedulers.computation())
                .firstElement()
                .switchIfEmpty(locationProvider.lastLocation())
            )
            .doOnError { Timber.tag(TAG).w(it) }
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
    }

    /**
     * The relay is hot, so subscribers get only later locations; lastKnownLocation() gives the
     * cached one.
     */
    fun observeLocationUpdates(): Observable<Location> = locationUpdatedRelay

    fun lastKnownLocation(): Location? = lastKnownLocation

    fun triggerNextLocationRequest(askToResolve: Boolean = false) {
        lastKnownLocationRequestTrigger.accept(askToResolve)
    }
}
