package com.calbelor.ui.screen.filters

import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.filters.Sort
import javax.inject.Provider

/**
 * A [Provider] of the current [Sort]
 * taken from the [FiltersRepository].
 */
class FiltersComponent_FiltersModule_ProvideSortFactory(
        val module: FiltersComponent.FiltersModule,
        val filtersRepositoryProvider: Provider<FiltersRepository>
) : Provider<Sort> {

    /**
     * Reads the repository's sort afresh on every call rather than caching it; throws
     * IllegalStateException while no sort is set.
     */
    override fun get(): Sort =
            provideSort(module, filtersRepositoryProvider.get())

    companion object {
        /**
         * Returns the repository's sort, failing if none is set.
         */
        @JvmStatic
        fun provideSort(module: FiltersComponent.FiltersModule, filtersRepository: FiltersRepository): Sort =
                checkNotNull(filtersRepository.sort)
    }
}
