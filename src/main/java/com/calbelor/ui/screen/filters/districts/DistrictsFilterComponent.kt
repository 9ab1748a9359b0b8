/*
 * Dagger component that builds the districts filter presenter, taking shared dependencies from
 * FiltersComponent and its interactor from the nested module.
 */
package com.calbelor.ui.screen.filters.districts

import com.calbelor.ui.screen.filters.FiltersComponent
import dagger.Binds
import dagger.Component
import dagger.Module

@Component(
    modules = [DistrictsFilterComponent.DistrictsFilterModule::class],
    dependencies = [FiltersComponent::class]
)
interface DistrictsFilterComponent {

    fun presenter(): DistrictsFilterPresenter

    @Module
    interface DistrictsFilterModule {

        /**
         * Any request for the Interactor contract receives DistrictsFilterInteractor.
         */
        @Binds
        fun bindInteractor(interactor: DistrictsFilterInteractor): DistrictsFilterContract.Interactor
    }
}
