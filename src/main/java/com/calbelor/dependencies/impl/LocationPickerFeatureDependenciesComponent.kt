/*
 * Builds the location picker's dependencies from the application API plus two instances bound at
 * build time: the initial data and a SingleEmitter of LatLng that the feature can inject.
 */
package com.calbelor.dependencies.impl

import com.calbelor.app.ApplicationApi
import com.calbelor.feature.locationpicker.LocationPickerFeatureDependencies
import com.calbelor.feature.locationpicker.LocationPickerInitialData
import com.ixdelia.maps.model.LatLng

import dagger.BindsInstance
import dagger.Component

import io.reactivex.SingleEmitter

@Component(
    dependencies = [
        ApplicationApi::class
    ]
)
interface LocationPickerFeatureDependenciesComponent : LocationPickerFeatureDependencies {

    @Component.Builder
    interface Builder {
        fun applicationApi(api: ApplicationApi): Builder

        @BindsInstance
        fun bindInitialData(initialData: LocationPickerInitialData): Builder

        /**
         * A SingleEmitter comes from Single.create, and only its first onSuccess or onError
         * reaches the subscriber, so one component can report at most one location.
         */
        @BindsInstance
        fun bindResultEmitter(emitter: SingleEmitter<LatLng>): Builder

        fun build(): LocationPickerFeatureDependenciesComponent
    }
}
