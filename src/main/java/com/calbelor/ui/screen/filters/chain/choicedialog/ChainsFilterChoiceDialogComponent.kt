/*
 * Wires the chain choice dialog's presenter with Dagger, taking shared filter bindings from the
 * filters module and app-wide objects from the Calbelor component it depends on.
 */
package com.calbelor.ui.screen.filters.chain.choicedialog

import com.calbelor.dependencies.CalbelorComponent
import com.calbelor.ui.screen.filters.FiltersComponent
import com.calbelor.ui.screen.filters.chain.ChainsFilterContract
import com.calbelor.ui.screen.filters.chain.ChainsFilterInteractor

import dagger.Binds
import dagger.Component
import dagger.Module

@Component(
	modules = [
		ChainsFilterChoiceDialogComponent.ChainsFilterChoiceDialogModule::class,
		FiltersComponent.FiltersModule::class
	],
	dependencies = [CalbelorComponent::class]
)
interface ChainsFilterChoiceDialogComponent {
	fun presenter(): ChainsFilterChoiceDialogPresenter

	@Module
	interface ChainsFilterChoiceDialogModule {

		/**
		 * Lets the presenter depend on the contract interface while Dagger supplies a
		 * ChainsFilterInteractor, so that class must be injectable from these graphs.
		 */
		@Binds
		fun bindInteractor(interactor: ChainsFilterInteractor): ChainsFilterContract.Interactor
	}
}
