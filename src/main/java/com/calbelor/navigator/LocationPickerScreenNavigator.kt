/*
 * Opens a location picker as an overlay and exposes the picked coordinates as a Single. The
 * Single's emitter is bound into the picker's dependency component, so the Single emits only when
 * the picker code uses that emitter.
 */
package com.calbelor.navigator

import cyvatix.common.navigation.AppRouter

import com.calbelor.app.di.ApplicationComponent
import com.calbelor.dependencies.impl.DaggerLocationPickerFeatureDependenciesComponent
import com.calbelor.feature.locationpicker.LocationPickerFragment
import com.calbelor.feature.locationpicker.LocationPickerInitialData
import com.ixdelia.maps.model.LatLng

import io.reactivex.Single

interface LocationPickerScreenNavigator {

    fun openLocationPicker(initialLocation: LatLng): Single<LatLng>

    class Impl(
        private val router: AppRouter,
    ) : LocationPickerScreenNavigator {

        override fun openLocationPicker(initialLocation: LatLng): Single<LatLng> {
            // Single.create runs this block once per subscriber, so nothing opens until
            // subscription and each subscription builds and opens a new picker.
            return Single.create { emitter ->
                val feature = LocationPickerFragment().apply {
                    dependencies = DaggerLocationPickerFeatureDependenciesComponent.builder()
                        .bindInitialData(LocationPickerInitialData(initialLocation))
                        .bindResultEmitter(emitter)
                        .applicationApi(ApplicationComponent.instance)
                        .build()
                }
                router.openOverlay(feature)
            }
        }
    }
}
