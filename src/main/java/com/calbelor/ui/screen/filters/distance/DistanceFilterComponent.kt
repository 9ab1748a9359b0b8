/*
 * Dagger component that builds the distance filter's presenter, taking its dependencies from
 * FiltersComponent and binding the contract's Interactor through the nested module.
 */
package com.calbelor.ui.screen.filters.distance

import com.calbelor.ui.screen.filters.FiltersComponent

import dagger.Binds
import dagger.Component
import dagger.Module

@Component(
    modules = [
        DistanceFilterComponent.DistanceFilterModule::class
    ],
    dependencies = [
        FiltersComponent::class
    ]
)
interface DistanceFilterComponent {

    fun presenter(): DistanceFilterPresenter

    @Module
    interface DistanceFilterModule {
        /**
         * Whenever DistanceFilterContract.Interactor is requested in this graph, Dagger supplies
         * DistanceFilterInteractor.
         */
        @Binds
        fun bindInteractor(interactor: DistanceFilterInteractor): DistanceFilterContract.Interactor
    }
}
