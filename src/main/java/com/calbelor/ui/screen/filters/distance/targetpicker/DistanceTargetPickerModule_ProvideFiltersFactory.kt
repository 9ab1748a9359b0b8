/*
 * Supplies the current Filters, read from a repository fetched anew on each get call.
 */
package com.calbelor.ui.screen.filters.distance.targetpicker

import com.calbelor.core.filters.Filters
import com.calbelor.core.filters.FiltersRepository
import javax.inject.Provider

class DistanceTargetPickerModule_ProvideFiltersFactory(
    private val module: DistanceTargetPickerModule,
    private val filtersRepositoryProvider: Provider<FiltersRepository>
) : Provider<Filters> {
    override fun get(): Filters {
        // Throws IllegalStateException when filters is null.
        return checkNotNull(filtersRepositoryProvider.get().filters)
    }
}
