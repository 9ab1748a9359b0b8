/*
 * Supplies the current Sort, read from a repository fetched anew on each get call.
 */
package com.calbelor.ui.screen.filters.distance.targetpicker

import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.filters.Sort
import javax.inject.Provider

class DistanceTargetPickerModule_ProvideSortFactory(
    private val module: DistanceTargetPickerModule,
    private val filtersRepositoryProvider: Provider<FiltersRepository>
) : Provider<Sort> {
    override fun get(): Sort {
        // Throws IllegalStateException when sort is null.
        return checkNotNull(filtersRepositoryProvider.get().sort)
    }
}
