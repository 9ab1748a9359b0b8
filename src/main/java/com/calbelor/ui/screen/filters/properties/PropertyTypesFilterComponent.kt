/*
 * Dagger graph that builds the property-types filter presenter, taking shared dependencies from
 * FiltersComponent.
 */
package com.calbelor.ui.screen.filters.properties

import com.calbelor.ui.screen.filters.FiltersComponent
import dagger.Binds
import dagger.Component

@Component(
    dependencies = [FiltersComponent::class],
    modules = [PropertyTypesFilterComponent.PropertyTypesFilterModule::class]
)
interface PropertyTypesFilterComponent {

    fun presenter(): PropertyTypesFilterPresenter

    @dagger.Module
    interface PropertyTypesFilterModule {
        @Binds
        fun bindInteractor(interactor: PropertyTypesFilterInteractor): PropertyTypesFilterContract.Interactor
    }
}
