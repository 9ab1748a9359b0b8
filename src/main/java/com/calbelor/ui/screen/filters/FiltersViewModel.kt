/*
 * Models what the filters screen receives: its rows, whether filters and sort are at their
 * defaults, and either two hotel counts or a sign that filtering is unavailable.
 */
package com.calbelor.ui.screen.filters

sealed class FiltersViewModel {
    data class Content(val items: List<FiltersItemModel>) : FiltersViewModel()
    data class FiltersState(
        val isFiltersInInitialState: Boolean,
        val isSortInInitialState: Boolean
    ) : FiltersViewModel()

    sealed class FiltersResult : FiltersViewModel() {
        object FiltersNotAvailable : FiltersResult()
        data class FilteredHotelsCount(val numHotels: Int, val numFilteredHotels: Int) : FiltersResult()
    }
}
