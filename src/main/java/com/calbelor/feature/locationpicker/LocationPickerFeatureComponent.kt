/*
 * Dagger component that builds LocationPickerPresenter from the picker's dependencies, which its
 * Factory takes as the one argument.
 */
package com.calbelor.feature.locationpicker

import dagger.Component

@Component(dependencies = [LocationPickerFeatureDependencies::class])
interface LocationPickerFeatureComponent {

    fun presenter(): LocationPickerPresenter

    @Component.Factory
    interface Factory {
        fun create(dependencies: LocationPickerFeatureDependencies): LocationPickerFeatureComponent
    }
}
