/*
 * Row states: NotInitialized, loading or not, or Initialized.
 */
package com.calbelor.ui.screen.filters.restore

sealed class RestoreFiltersViewModel {

    data class NotInitialized(val isLoading: Boolean) : RestoreFiltersViewModel()

    object Initialized : RestoreFiltersViewModel()
}
