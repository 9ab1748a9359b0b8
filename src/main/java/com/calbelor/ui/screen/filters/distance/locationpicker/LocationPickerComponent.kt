/*
 * Dagger graph that produces the location picker presenter from the host's
 * LocationPickerDependencies, LocationPickerModule and an open source supplied at build time.
 */
package com.calbelor.ui.screen.filters.distance.locationpicker

import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [LocationPickerDependencies::class],
    modules = [LocationPickerModule::class]
)
interface LocationPickerComponent {

    fun presenter(): LocationPickerPresenter

    @Component.Builder
    interface Builder {

        /**
         * Puts the caller's open source into the graph, so anything built here can inject it.
         */
        @BindsInstance
        fun bindOpenSource(
            openSource: LocationPickerOpenSource
        ): Builder

        fun locationPickerDependencies(
            locationPickerDependencies: LocationPickerDependencies
        ): Builder

        /**
         * Call both builder methods first, because Dagger's generated builder rejects missing
         * ones.
         */
        fun build(): LocationPickerComponent
    }
}
