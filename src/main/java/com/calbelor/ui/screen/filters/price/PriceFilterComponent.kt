/*
 * Dagger component that builds the price filter presenter from PriceFilterDependencies, this
 * package's interactor binding and the shared FiltersComponent.FiltersModule.
 */
package com.calbelor.ui.screen.filters.price

import com.calbelor.ui.screen.filters.FiltersComponent
import dagger.Component

@Component(
    dependencies = [
        PriceFilterDependencies::class
    ],
    modules = [
        PriceFilterModule::class,
        FiltersComponent.FiltersModule::class
    ]
)
interface PriceFilterComponent {

    fun presenter(): PriceFilterPresenter<PriceFilterContract.View>
}
