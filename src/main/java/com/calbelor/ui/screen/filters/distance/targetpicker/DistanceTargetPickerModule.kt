/*
 * Supplies the current filters and sort from FiltersRepository for injection into the picker.
 */
package com.calbelor.ui.screen.filters.distance.targetpicker

import com.calbelor.core.filters.Filters
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.filters.Sort

import dagger.Module
import dagger.Provides

@Module
class DistanceTargetPickerModule {

    /**
     * checkNotNull throws IllegalStateException at injection time if no filters are set, instead
     * of passing null on.
     */
    @Provides
    fun provideFilters(
        filtersRepository: FiltersRepository
    ): Filters = checkNotNull(filtersRepository.filters)

    @Provides
    fun provideSort(
        filtersRepository: FiltersRepository
    ): Sort = checkNotNull(filtersRepository.sort)
}
