/*
 * Dagger wiring for the user-language filter: the component draws its dependencies from
 * FiltersComponent and hands out the presenter.
 */
package com.calbelor.ui.screen.filters.userlanguage

import com.calbelor.ui.screen.filters.FiltersComponent

import dagger.Binds
import dagger.Component
import dagger.Module

@Component(
    dependencies = [FiltersComponent::class],
    modules = [UserLanguageFilterComponent.UserLanguageFilterModule::class]
)
interface UserLanguageFilterComponent {

    fun presenter(): UserLanguageFilterPresenter

    @Module
    interface UserLanguageFilterModule {

        /**
         * Lets any injection of the contract Interactor receive UserLanguageFilterInteractor.
         */
        @Binds
        fun bindInteractor(
            interactor: UserLanguageFilterInteractor
        ): UserLanguageFilterContract.Interactor
    }
}
