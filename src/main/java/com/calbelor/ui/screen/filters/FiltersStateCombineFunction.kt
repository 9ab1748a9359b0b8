package com.calbelor.ui.screen.filters

import io.reactivex.functions.BiFunction

/**
 * Pairs whether the filters and the sort are in their initial state, for the reset button.
 */
class FiltersStateCombineFunction : BiFunction<Boolean, Boolean, FiltersViewModel.FiltersState> {

    override fun apply(isFiltersInInitialState: Boolean, isSortInInitialState: Boolean) =
        FiltersViewModel.FiltersState(isFiltersInInitialState, isSortInInitialState)
}
