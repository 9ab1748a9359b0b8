/*
 * Resolves the user's location for the map screen as one result: it checks and then requests
 * fine-location permission, and only when granted enables location settings and waits for a fresh
 * fix, falling back to the last known location. Location errors and empty outcomes become Failure
 * values instead of stream errors.
 */
package com.calbelor.ui.screen.map

import android.Manifest
import android.annotation.SuppressLint
import android.location.Location
import com.ixdelia.core.location.LocationProvider
import com.ixdelia.permissions.MrButler
import com.ixdelia.permissions.PermissionDenied
import com.ixdelia.permissions.PermissionGranted
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import timber.log.Timber
import java.util.concurrent.TimeUnit

class UserLocationInteractor(
    private val mrButler: MrButler,
    private val locationProvider: LocationProvider
) {
    sealed class UserLocationResult {
        data class Success(val location: Location) : UserLocationResult()
        sealed class Failure : UserLocationResult() {
            /**
             * True only when no rationale should be shown and the request left the permission
             * state unchanged from before it.
             */
            data class LocationPermissionDenied(val permanentlyDenied: Boolean) : Failure()
            object LocationUnavailable : Failure()
        }
    }

    @SuppressLint("MissingPermission")
    fun observeLocation(): Single<UserLocationResult> {
        val permission = Manifest.permission.ACCESS_FINE_LOCATION
        // Zip pairs the state seen before the request with the one after it, so the denied branch
        // can tell whether the request changed anything.
        return Singles.zip(mrButler.checkSingle(permission), mrButler.requestSingle(permission))
            .flatMap { (permissionCheckBefore, permissionCheckAfter) ->
                when (permissionCheckAfter) {
                    is PermissionDenied -> {
                        // For example, a denied state both before and after with no rationale
                        // gives permanentlyDenied = true.
                        Single.just(
                            UserLocationResult.Failure.LocationPermissionDenied(
                                !permissionCheckAfter.shouldShowRequestPermissionRationale &&
                                    permissionCheckBefore == permissionCheckAfter
                            )
                        )
                    }
                    is PermissionGranted -> {
                        // An empty result from the five-second wait falls back to lastLocation; if
                        // nothing arrives either way, toSingle emits LocationUnavailable.
                        locationProvider.ensureEnabled(resolveSettings = true).andLocationUpdate()
                            .switchIfEmpty(
                                locationProvider.lastLocation()
                                    .doOnComplete { Timber.d("No last location") }
                                    .onErrorComplete {
                                        Timber.e(it, "Failed to get last location")
                                        true
                                    }
                            )
                            .onErrorComplete {
                                // Returning true turns any error from settings or either location
                                // source into an empty completion.
                                Timber.w(it, "Failed to request location")
                                true
                            }
                            .map<UserLocationResult> { UserLocationResult.Success(it) }
                            .toSingle(UserLocationResult.Failure.LocationUnavailable)
                    }
                }
            }
    }

    // Waits up to 5 seconds for the first location update once the completable finishes.
    private fun Completable.andLocationUpdate(): Maybe<Location> {
        // firstElement keeps only one fix, and the timer ends the wait empty after five seconds.
        val locationUpdate = locationProvider.locationUpdates().firstElement()
            .takeUntil(Maybe.timer(5, TimeUnit.SECONDS))
            .doOnComplete { Timber.d("Failed to wait for location") }
            .onErrorComplete {
                Timber.e(it, "Failed to determine location")
                true
            }
        // Updates are subscribed only after the Completable finishes; an error from it skips the
        // update and reaches the caller's error handling.
        return andThen(locationUpdate)
    }
}
