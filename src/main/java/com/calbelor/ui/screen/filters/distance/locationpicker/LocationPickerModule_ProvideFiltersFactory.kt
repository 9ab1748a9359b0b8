/*
 * Supplies the Filters held by the repository fetched from the provider on each get. A null module
 * or null filters throws instead of returning.
 */
package com.calbelor.ui.screen.filters.distance.locationpicker

import java.util.Objects

class LocationPickerModule_ProvideFiltersFactory(
  val module: LocationPickerModule,
  val filtersRepositoryProvider: javax.inject.Provider<com.calbelor.core.filters.FiltersRepository>
) : javax.inject.Provider<com.calbelor.core.filters.Filters> {
    override fun get(): com.calbelor.core.filters.Filters {
        val filtersRepository = filtersRepositoryProvider.get()
        Objects.requireNonNull(module)
        return checkNotNull(filtersRepository.filters)
    }
}
