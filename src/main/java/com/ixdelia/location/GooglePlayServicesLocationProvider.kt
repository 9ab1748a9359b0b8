/*
 * Supplies device locations through RxLocation, which is backed by Google Play Services. One
 * high-accuracy request object is shared by the update stream and the settings checks. Callers
 * subscribe to ensureEnabled before asking for locations. It checks that Play Services is present,
 * then that the device location settings satisfy the request. It fails with
 * LocationProviderNotAvailableException or InvalidLocationSettingsException.
 */
package com.ixdelia.location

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

class GooglePlayServicesLocationProvider(private val context: Context) : LocationProvider {

    /**
     * Created on first use, so constructing the provider does no Play Services work.
     */
    private val rxLocation by lazy { RxLocation(context) }

    /**
     * Built once and reused, so the settings check tests exactly the request that updates will
     * use.
     */
    private val locationRequest by lazy {
        LocationRequest.create()
                .apply { priority = LocationRequest.PRIORITY_HIGH_ACCURACY }
    }

    /**
     * No permission is checked here and the lint warning is suppressed, so the caller must already
     * hold location permission.
     */
    @SuppressLint("MissingPermission")
    override fun lastLocation(): Maybe<Location> =
            rxLocation.location().lastLocation()

    @SuppressLint("MissingPermission")
    override fun locationUpdates(): Observable<Location> =
            rxLocation.location().updates(locationRequest)

    /**
     * concatArray subscribes in order, so the settings check starts only after the availability
     * check completes, and an error from the first skips the second.
     */
    override fun ensureEnabled(askToResolveSettings: Boolean): Completable =
            Completable.concatArray(
                    ensureGooglePlayServicesAreAvailable(),
                    ensureLocationSettingsAreEnabled(askToResolveSettings))

    private fun ensureGooglePlayServicesAreAvailable() = Completable
            .fromCallable {
                if (!isGooglePlayServicesAvailable())
                    throw LocationProviderNotAvailableException("Google play services not available")
            }

    /**
     * With resolution enabled, the library may prompt the user and emits whether settings end up
     * enabled. Otherwise only the check status's success is used. Either way, false becomes
     * InvalidLocationSettingsException.
     */
    private fun ensureLocationSettingsAreEnabled(askToResolveSettings: Boolean): Completable =
            (if (askToResolveSettings) {
                rxLocation.settings().checkAndHandleResolution(locationRequest)
            } else
                rxLocation.settings().check(locationRequest).flatMap { Single.just(it.status.isSuccess) })
                    .flatMapCompletable { enabled ->
                        if (enabled) Completable.complete()
                        else Completable.error(InvalidLocationSettingsException())
                    }

    private fun isGooglePlayServicesAvailable() = GoogleApiAvailability
            .getInstance()
            .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
}
