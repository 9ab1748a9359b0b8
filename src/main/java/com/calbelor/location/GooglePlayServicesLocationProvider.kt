/*
 * Implements LocationProvider over RxLocation, using one high-accuracy LocationRequest for both
 * updates and settings checks. lastLocation and locationUpdates pass straight through to
 * RxLocation. ensureEnabled completes only when Play services is available and the location
 * settings satisfy the request, and errors otherwise. RxLocation and the request are both created
 * lazily on first use.
 */
package com.calbelor.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationRequest
import com.patloew.rxlocation.RxLocation
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

class GooglePlayServicesLocationProvider(val context: Context) : LocationProvider {

    private val rxLocation by lazy { RxLocation(context) }
    private val locationRequest by lazy {
        LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
    }

    /**
     * Lint's permission check is silenced, so holding location permission before subscribing is
     * left to callers.
     */
    @SuppressLint("MissingPermission")
    override fun lastLocation(): Maybe<Location> = rxLocation.location().lastLocation()

    @SuppressLint("MissingPermission")
    override fun locationUpdates(): Observable<Location> = rxLocation.location().updates(locationRequest)

    /**
     * concatArray subscribes to the settings check only after the Play services check completes,
     * so a device without Play services fails early and never queries settings.
     */
    override fun ensureEnabled(askToResolveSettings: Boolean): Completable = Completable.concatArray(
            ensureGooglePlayServicesAreAvailable(),
            ensureLocationSettingsAreEnabled(askToResolveSettings)
    )

    /**
     * fromCallable runs the availability check at subscription time, not when the Completable is
     * built.
     */
    private fun ensureGooglePlayServicesAreAvailable(): Completable = Completable.fromCallable {
        if (!isGooglePlayServicesAvailable()) {
            throw LocationProviderNotAvailableException("Google play services not available")
        }
    }

    private fun ensureLocationSettingsAreEnabled(askToResolveSettings: Boolean): Completable {
        // Both branches yield a Single of Boolean: either the resolving RxLocation variant, or the
        // plain check mapped to status.isSuccess.
        val checkLocationSettings = if (askToResolveSettings) {
            rxLocation.settings()
                    .checkAndHandleResolution(locationRequest)
        } else {
            rxLocation.settings()
                    .check(locationRequest)
                    .flatMap { result -> Single.just(result.status.isSuccess) }
        }
        // A false result becomes InvalidLocationSettingsException, keeping settings failures
        // distinct from missing Play services.
        return checkLocationSettings
                .flatMapCompletable { enabled ->
                    if (enabled) {
                        Completable.complete()
                    } else {
                        Completable.error(InvalidLocationSettingsException())
                    }
                }
    }

    /**
     * Any ConnectionResult other than SUCCESS counts as unavailable.
     */
    private fun isGooglePlayServicesAvailable(): Boolean = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
}
