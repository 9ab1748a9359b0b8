package com.calbelor.ui.screen.filters.agencies.choice

/**
 * The agencies picker's component; DaggerAgenciesPickerComponent builds it from the filters module and
 * AgenciesPickerDependencies.
 */
interface AgenciesPickerComponent {

    fun presenter(): AgenciesPickerPresenter
}
