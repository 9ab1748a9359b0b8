package com.calbelor.ui.screen.filters.districts.choice

/**
 * The districts picker's component; DaggerDistrictsPickerComponent builds it from the filters module and
 * DistrictsPickerDependencies.
 */
interface DistrictsPickerComponent {

    fun presenter(): DistrictsPickerPresenter
}
