/*
 * Dagger component that supplies a SortItemPresenter, taking its outside dependencies from
 * FiltersComponent and binding SortItemInteractor wherever SortItemContract.Interactor is
 * injected.
 */
package com.calbelor.ui.screen.filters.sort

import com.calbelor.ui.screen.filters.FiltersComponent
import dagger.Binds
import dagger.Component
import dagger.Module

@Component(
    modules = [SortItemComponent.SortItemModule::class],
    dependencies = [FiltersComponent::class]
)
interface SortItemComponent {

    fun presenter(): SortItemPresenter

    @Module
    interface SortItemModule {

        @Binds
        fun bindInteractor(interactor: SortItemInteractor): SortItemContract.Interactor
    }
}
