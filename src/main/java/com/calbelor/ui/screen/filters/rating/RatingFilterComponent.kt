/*
 * Dagger component that builds the rating filter presenter from RatingFilterDependencies, this
 * package's interactor binding and the shared FiltersComponent.FiltersModule.
 */
package com.calbelor.ui.screen.filters.rating

import com.calbelor.ui.screen.filters.FiltersComponent
import dagger.Component

@Component(
    dependencies = [
        RatingFilterDependencies::class
    ],
    modules = [
        RatingFilterModule::class,
        FiltersComponent.FiltersModule::class
    ]
)
interface RatingFilterComponent {

    fun presenter(): RatingFilterPresenter<RatingFilterContract.View>
}
