/*
 * Dagger component that builds the hotel name picker presenter from the picker and filters modules
 * plus an external dependencies interface.
 */
package com.calbelor.ui.screen.filters.name.picker

import com.calbelor.ui.screen.filters.FiltersComponent
import dagger.Component

@Component(
    modules = [HotelNamePickerModule::class, FiltersComponent.FiltersModule::class],
    dependencies = [HotelNamePickerDependencies::class],
)
interface HotelNamePickerComponent {

    fun presenter(): HotelNamePickerPresenter
}
