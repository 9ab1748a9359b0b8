/*
 * Declares a Dagger component that exposes the price filter card presenter under the shared
 * PriceFilterPresenter type.
 */
package com.calbelor.ui.screen.search.list.card.price

import com.calbelor.ui.screen.filters.price.PriceFilterContract
import com.calbelor.ui.screen.filters.price.PriceFilterPresenter
import dagger.Component

/**
 * No scope is declared, so each presenter() call builds a new instance.
 */
@Component(
	dependencies = [PriceFilterCardDependencies::class],
	modules = [(PriceFilterCardModule::class)]
)
interface PriceFilterCardComponent {

	fun presenter(): PriceFilterPresenter<in PriceFilterContract.View>
}
