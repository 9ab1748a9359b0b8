/*
 * Dagger component that supplies RestoreFiltersPresenter, drawing on bindings exposed by
 * FiltersComponent.
 */
package com.calbelor.ui.screen.filters.restore

import com.calbelor.ui.screen.filters.FiltersComponent

import dagger.Component

@Component(
    dependencies = [
        FiltersComponent::class
    ]
)
interface RestoreFiltersComponent {

    fun presenter(): RestoreFiltersPresenter
}
