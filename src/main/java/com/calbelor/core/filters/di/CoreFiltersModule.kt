/*
 * Dagger module that binds FiltersPreferencesImpl and FiltersRepositoryImpl to their interfaces,
 * so any injection of FiltersPreferences or FiltersRepository receives these implementations.
 */
package com.calbelor.core.filters.di

import com.calbelor.core.filters.FiltersPreferences
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.filters.impl.FiltersPreferencesImpl
import com.calbelor.core.filters.impl.FiltersRepositoryImpl
import dagger.Binds
import dagger.Module

@Module
interface CoreFiltersModule {

    @Binds
    fun bindFiltersPreferences(impl: FiltersPreferencesImpl): FiltersPreferences

    @Binds
    fun bindFiltersRepository(impl: FiltersRepositoryImpl): FiltersRepository
}
