/*
 * Dagger component that builds the districts choice dialog presenter. Its own module supplies the
 * interactor binding, FiltersModule is installed alongside it, and CalbelorComponent fills in the
 * remaining dependencies.
 */
package com.calbelor.ui.screen.filters.districts.choicedialog

import com.calbelor.dependencies.CalbelorComponent
import com.calbelor.ui.screen.filters.FiltersComponent
import com.calbelor.ui.screen.filters.districts.DistrictsFilterContract
import com.calbelor.ui.screen.filters.districts.DistrictsFilterInteractor
import dagger.Binds
import dagger.Component
import dagger.Module

@Component(
    modules = [
        DistrictsFilterChoiceDialogComponent.DistrictsFilterChoiceDialogModule::class,
        FiltersComponent.FiltersModule::class
    ],
    dependencies = [CalbelorComponent::class]
)
interface DistrictsFilterChoiceDialogComponent {

    @Module
    interface DistrictsFilterChoiceDialogModule {
        /**
         * Whenever the contract Interactor is requested, Dagger supplies
         * DistrictsFilterInteractor, so that class must itself be constructible by Dagger.
         */
        @Binds
        fun bindInteractor(interactor: DistrictsFilterInteractor): DistrictsFilterContract.Interactor
    }

    /**
     * The dialog's createPresenter calls this.
     */
    fun presenter(): DistrictsFilterChoiceDialogPresenter
}
