package com.calbelor.ui.screen.filters

import com.calbelor.core.filters.Filters
import com.calbelor.core.filters.FiltersRepository
import javax.inject.Provider

/**
 * A [Provider] of the current [Filters]
 * taken from the [FiltersRepository].
 */
class FiltersComponent_FiltersModule_ProvideFiltersFactory(
        val module: FiltersComponent.FiltersModule,
        val filtersRepositoryProvider: Provider<FiltersRepository>
) : Provider<Filters> {

    /**
     * Looks up the repository and its filters on each call, so callers see the current value;
     * throws IllegalStateException when it is null.
     */
    override fun get(): Filters =
            provideFilters(module, filtersRepositoryProvider.get())

    companion object {
        /**
         * Returns the repository's filters, failing if none are set.
         */
        @JvmStatic
        fun provideFilters(module: FiltersComponent.FiltersModule, filtersRepository: FiltersRepository): Filters =
                checkNotNull(filtersRepository.filters)
    }
}
