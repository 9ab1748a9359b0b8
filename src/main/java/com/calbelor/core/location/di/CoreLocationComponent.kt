/*
 * Builds and holds the location module's Dagger graph. Call init before get, because get returns
 * the lateinit instance and throws while it is unset.
 */
package com.calbelor.core.location.di

import com.calbelor.core.location.CoreLocationApi

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(
    dependencies = [CoreLocationDependencies::class],
    modules = [CoreLocationModule::class]
)
interface CoreLocationComponent: CoreLocationApi {

    companion object {
        lateinit var instance: CoreLocationComponent

        fun init(dependencies: CoreLocationDependencies) {
            // Each call builds a new graph from a fresh module, replacing any earlier instance
            // together with its singletons.
            instance = DaggerCoreLocationComponent(CoreLocationModule(), dependencies)
        }

        fun get(): CoreLocationApi = instance
    }
}
