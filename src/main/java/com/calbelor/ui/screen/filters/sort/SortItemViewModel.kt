/*
 * Sort row states: Initialized adds checked and location-pin flags to the title; NotInitialized
 * adds a loading flag.
 */
package com.calbelor.ui.screen.filters.sort

sealed class SortItemViewModel {

    data class Initialized(
        val title: String,
        val enabled: Boolean,
        val showLocationPin: Boolean
    ) : SortItemViewModel()

    data class NotInitialized(
        val title: String,
        val isLoading: Boolean
    ) : SortItemViewModel()
}
