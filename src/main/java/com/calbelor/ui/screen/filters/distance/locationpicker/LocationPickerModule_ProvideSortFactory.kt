/*
 * Supplies the Sort held by the repository fetched from the provider on each get. A null module or
 * null sort throws instead of returning.
 */
package com.calbelor.ui.screen.filters.distance.locationpicker

import java.util.Objects

class LocationPickerModule_ProvideSortFactory(
  val module: LocationPickerModule,
  val filtersRepositoryProvider: javax.inject.Provider<com.calbelor.core.filters.FiltersRepository>
) : javax.inject.Provider<com.calbelor.core.filters.Sort> {
    override fun get(): com.calbelor.core.filters.Sort {
        val filtersRepository = filtersRepositoryProvider.get()
        Objects.requireNonNull(module)
        return checkNotNull(filtersRepository.sort)
    }
}
