/*
 * Provides the location picker with the current Filters and Sort held by FiltersRepository, so
 * both come from one shared source.
 */
package com.calbelor.ui.screen.filters.distance.locationpicker

import com.calbelor.core.filters.Filters
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.filters.Sort
import dagger.Module
import dagger.Provides

@Module
class LocationPickerModule {

    @Provides
    fun provideFilters(filtersRepository: FiltersRepository): Filters {
        // checkNotNull throws IllegalStateException when the repository holds no filters, so this
        // screen cannot be built without them.
        return checkNotNull(filtersRepository.filters)
    }

    @Provides
    fun provideSort(filtersRepository: FiltersRepository): Sort {
        return checkNotNull(filtersRepository.sort)
    }
}
