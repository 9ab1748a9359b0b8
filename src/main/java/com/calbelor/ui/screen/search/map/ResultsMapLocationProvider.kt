/*
 * Turns the fine-location permission flow into one result for the results map by checking and
 * requesting the permission together, then either reporting a denial or waiting for the first
 * location fix. The denial case carries a flag telling the caller whether to offer the settings
 * dialog. Failures from the location source, including the timeout, reach subscribers as errors
 * rather than as a result.
 */
package com.calbelor.ui.screen.search.map

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint

import com.calbelor.location.LocationProvider
import com.ixdelia.maps.model.LatLng
import com.ixdelia.maps.utils.toLatLng
import com.ixdelia.utils.rx.RxSchedulers
import com.ixdelia.permissions.MrButler
import com.ixdelia.permissions.PermissionDenied

import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class ResultsMapLocationProvider @Inject constructor(
    private val mrButler: MrButler,
    private val locationProvider: LocationProvider,
    private val rxSchedulers: RxSchedulers
) {

    sealed class LocationResult {
        data class OnLocationReceived(val position: LatLng) : LocationResult()
        /**
         * True only for a denial that matches the checked state and allows no rationale.
         */
        data class OnLocationPermissionDenied(val showLocationPermissionDialog: Boolean) : LocationResult()
    }

    @SuppressLint("MissingPermission")
    fun requestUserLocation(): Single<LocationResult> {
        // zip subscribes to the check before the request, so checkResult holds the state from
        // before the prompt.
        return Singles.zip(
            mrButler.checkSingle(ACCESS_FINE_LOCATION),
            mrButler.requestSingle(ACCESS_FINE_LOCATION)
        )
            .flatMap { (checkResult, requestResult) ->
                when (requestResult) {
                    is PermissionDenied -> {
                        // Offer the settings dialog only when the denial is permanent:
                        // the state didn't change and no rationale may be shown.
                        Single.just(
                            LocationResult.OnLocationPermissionDenied(
                                showLocationPermissionDialog = checkResult == requestResult &&
                                        !requestResult.shouldShowRequestPermissionRationale
                            )
                        )
                    }
                    else -> {
                        // The 20-second timeout covers the wait for the first update; if none
                        // arrives, the Single fails with a timeout error.
                        locationProvider.ensureEnabled(true)
                            .andThen(locationProvider.locationUpdates())
                            .timeout(20, TimeUnit.SECONDS, rxSchedulers.computation())
                            .map { LocationResult.OnLocationReceived(it.toLatLng()) }
                            .firstOrError()
                    }
                }
            }
    }
}
