/*
 * Supplies locations through Google Play Services via RxLocation, using one high-accuracy request
 * for both the settings check and the update stream. Readiness is checked in two stages, Play
 * Services availability and then location settings, and each stage fails with its own exception
 * type. RxLocation and the request are both created lazily on first use.
 */
package com.ixdelia.core.location.playservices

import android.content.Context
import android.location.Location

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationRequest
import com.ixdelia.core.location.InvalidLocationSettingsException
import com.ixdelia.core.location.LocationProvider
import com.ixdelia.core.location.LocationProviderNotAvailableException
import com.patloew.rxlocation.RxLocation

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

class GooglePlayServicesLocationProvider(val context: Context) : LocationProvider {

    val rxLocation: RxLocation by lazy { RxLocation(context) }
    val locationRequest: LocationRequest by lazy {
        // play-services-location 17.0.0 has no setWaitForAccurateLocation.
        LocationRequest().apply {
            setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY) }
    }

    override fun ensureEnabled(resolveSettings: Boolean): Completable {
        // concatArray subscribes to the settings check only after the availability check
        // completes, so an availability error skips the settings check entirely.
        return Completable.concatArray(
            ensureGooglePlayServicesAreAvailable(),
            ensureLocationSettingsAreEnabled(resolveSettings)
        )
    }

    private fun ensureGooglePlayServicesAreAvailable(): Completable {
        // An exception thrown inside fromCallable becomes the Completable's error when it is
        // subscribed, not when this method is called.
        return Completable.fromCallable {
            val api = GoogleApiAvailability.getInstance()
            val isAvailable = api.isGooglePlayServicesAvailable(context) ==
                    ConnectionResult.SUCCESS
            if (!isAvailable) throw LocationProviderNotAvailableException("Google play services not available")
        }
    }

    private fun ensureLocationSettingsAreEnabled(resolveSettings: Boolean): Completable {
        // With resolution the user may be asked to change the settings; otherwise only the check result counts
        val checkLocationSettings: Single<Boolean> = if (resolveSettings) {
            rxLocation.settings().checkAndHandleResolution(locationRequest)
        } else {
            rxLocation.settings().check(locationRequest)
                .flatMap { result -> Single.just(result.status.isSuccess) }
        }
        // A false flag from either branch becomes InvalidLocationSettingsException.
        return checkLocationSettings.flatMapCompletable { enabled ->
            if (enabled) {
                Completable.complete()
            } else {
                Completable.error(InvalidLocationSettingsException())
            }
        }
    }

    override fun lastLocation(): Maybe<Location> {
        return rxLocation.location().lastLocation()
    }

    override fun locationUpdates(): Observable<Location> {
        // Updates reuse the request that ensureEnabled checked, so the verified settings match
        // what this stream needs.
        return rxLocation.location().updates(locationRequest)
    }
}
