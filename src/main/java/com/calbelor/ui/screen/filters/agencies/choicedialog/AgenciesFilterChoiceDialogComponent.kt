/*
 * Declares the Dagger graph that builds the agency choice dialog presenter. It binds the agency
 * interactor to its contract interface and reuses the filters module alongside CalbelorComponent's
 * exports.
 */
package com.calbelor.ui.screen.filters.agencies.choicedialog

import com.calbelor.dependencies.CalbelorComponent
import com.calbelor.ui.screen.filters.FiltersComponent
import com.calbelor.ui.screen.filters.agencies.AgenciesFilterContract
import com.calbelor.ui.screen.filters.agencies.AgenciesFilterInteractor
import dagger.Binds
import dagger.Component
import dagger.Module

/**
 * Builds the dialog presenter's graph; CalbelorComponent is a dependency rather than a parent.
 */
@Component(
    modules = [
        AgenciesFilterChoiceDialogComponent.AgenciesFilterChoiceDialogModule::class,
        FiltersComponent.FiltersModule::class,
    ],
    dependencies = [
        CalbelorComponent::class,
    ]
)
interface AgenciesFilterChoiceDialogComponent {
    fun presenter(): AgenciesFilterChoiceDialogPresenter

    @Module
    interface AgenciesFilterChoiceDialogModule {
        /**
         * Lets Dagger satisfy the presenter's AgenciesFilterContract.Interactor parameter with an
         * injected AgenciesFilterInteractor, with no provider method needed.
         */
        @Binds
        fun bindInteractor(interactor: AgenciesFilterInteractor): AgenciesFilterContract.Interactor
    }
}
