/*
 * Dagger graph for the agencies filter that exposes its presenter, drawing shared dependencies
 * from the parent FiltersComponent.
 */
package com.calbelor.ui.screen.filters.agencies

import com.calbelor.ui.screen.filters.FiltersComponent

import dagger.Binds
import dagger.Component
import dagger.Module

@Component(
    modules = [AgenciesFilterComponent.AgenciesFilterModule::class],
    dependencies = [FiltersComponent::class]
)
interface AgenciesFilterComponent {

    fun presenter(): AgenciesFilterPresenter

    @Module
    interface AgenciesFilterModule {

        /**
         * Any request for the contract Interactor is served by AgenciesFilterInteractor.
         */
        @Binds
        fun bindInteractor(impl: AgenciesFilterInteractor): AgenciesFilterContract.Interactor
    }
}
