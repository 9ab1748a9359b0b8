/*
 * Builds the search Dagger graph from its module and the supplied dependencies, and holds one
 * shared instance.
 */
package com.calbelor.core.search.di

import com.calbelor.core.search.CoreSearchApi

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        CoreSearchModule::class
    ],
    dependencies = [
        CoreSearchDependencies::class
    ]
)
interface CoreSearchComponent : CoreSearchApi {

    companion object {
        /**
         * Reading this before init throws UninitializedPropertyAccessException, so init must run
         * first; calling init again replaces it.
         */
        lateinit var instance: CoreSearchComponent

        fun init(coreSearchDependencies: CoreSearchDependencies) {
            instance = DaggerCoreSearchComponent(coreSearchDependencies)
        }

        fun get(): CoreSearchApi {
            return instance
        }
    }
}
