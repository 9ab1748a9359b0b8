/*
 * Dagger singleton component that builds the core filters graph from supplied dependencies and
 * hands it out as CoreFiltersApi through a companion-held instance.
 */
package com.calbelor.core.filters.di

import com.calbelor.core.filters.CoreFiltersApi
import dagger.Component
import javax.inject.Singleton

@[Singleton Component(
    modules = [CoreFiltersModule::class],
    dependencies = [CoreFiltersDependencies::class],
)]
interface CoreFiltersComponent : CoreFiltersApi {

    companion object {

        /**
         * Each call builds a new graph and replaces any earlier instance.
         */
        fun init(coreFiltersDependencies: CoreFiltersDependencies) {
            instance = DaggerCoreFiltersComponent.builder()
                .coreFiltersDependencies(coreFiltersDependencies)
                .build()
        }

        lateinit var instance: CoreFiltersComponent

        /**
         * Throws UninitializedPropertyAccessException if init has not run, because instance is
         * lateinit.
         */
        fun get(): CoreFiltersApi {
            return instance
        }
    }
}
