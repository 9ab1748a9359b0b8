package com.calbelor.ui.screen.filters.chain.choice

/**
 * The chains picker's component; DaggerChainsPickerComponent builds it from the filters module and
 * ChainsPickerDependencies.
 */
interface ChainsPickerComponent {

    fun presenter(): ChainsPickerPresenter
}
