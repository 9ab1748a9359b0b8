package com.calbelor.ui.screen.filters.chain

/**
 * The chains row's component; DaggerChainsFilterComponent builds its presenter from the filters
 * screen's component.
 */
interface ChainsFilterComponent {

    fun presenter(): ChainsFilterPresenter
}
