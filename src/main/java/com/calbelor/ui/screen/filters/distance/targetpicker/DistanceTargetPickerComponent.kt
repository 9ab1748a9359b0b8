/*
 * Declares the Dagger graph for the distance target picker screen: it combines
 * DistanceTargetPickerModule, the external DistanceTargetPickerDependencies and the open source
 * bound as an instance, and produces the presenter.
 */
package com.calbelor.ui.screen.filters.distance.targetpicker

import dagger.BindsInstance
import dagger.Component

@Component(
    modules = [DistanceTargetPickerModule::class],
    dependencies = [DistanceTargetPickerDependencies::class]
)
interface DistanceTargetPickerComponent {
    @Component.Builder
    interface Builder {
        fun openSource(@BindsInstance openSource: DistanceTargetPickerOpenSource): Builder
        fun dependencies(dependencies: DistanceTargetPickerDependencies): Builder
        fun build(): DistanceTargetPickerComponent
    }

    fun presenter(): DistanceTargetPickerPresenter
}
