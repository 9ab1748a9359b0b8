/*
 * Dagger graph that builds the hotel amenities filter presenter, drawing on bindings exposed by
 * FiltersComponent.
 */
package com.calbelor.ui.screen.filters.amenities.hotel

import com.calbelor.ui.screen.filters.FiltersComponent
import dagger.Binds
import dagger.Component
import dagger.Module

@Component(
    dependencies = [FiltersComponent::class],
    modules = [HotelAmenitiesFilterComponent.HotelAmenitiesFilterModule::class]
)
interface HotelAmenitiesFilterComponent {

    fun presenter(): HotelAmenitiesFilterPresenter

    @Module
    interface HotelAmenitiesFilterModule {

        /**
         * Anything injected with the contract's Interactor receives a
         * HotelAmenitiesFilterInteractor instance.
         */
        @Binds
        fun bindInteractor(interactor: HotelAmenitiesFilterInteractor): HotelAmenitiesFilterContract.Interactor
    }
}
