/*
 * Defines the singleton Dagger component that implements CoreDeveloperApi. It is built from an
 * external dependencies object plus a directly bound availability instance, and is held in a
 * companion property. init must run before get, because reading the uninitialized lateinit
 * property throws.
 */
package com.calbelor.core.developer.di

import com.calbelor.core.developer.CoreDeveloperApi
import com.calbelor.core.developer.feature.DeveloperFeatureAvailability
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(dependencies = [CoreDeveloperDependencies::class], modules = [CoreDeveloperModule::class])
interface CoreDeveloperComponent : CoreDeveloperApi {

    @Component.Builder
    interface Builder {
        fun coreDeveloperDependencies(dependencies: CoreDeveloperDependencies): Builder
        @BindsInstance
        fun bindDeveloperFeatureAvailability(featureAvailability: DeveloperFeatureAvailability): Builder
        fun build(): CoreDeveloperComponent
    }

    companion object {

        /**
         * Calling init again replaces this reference with a newly built graph.
         */
        lateinit var instance: CoreDeveloperComponent

        fun init(
            coreDeveloperDependencies: CoreDeveloperDependencies,
            availability: DeveloperFeatureAvailability
        ) {
            instance = DaggerCoreDeveloperComponent(coreDeveloperDependencies, availability)
        }

        /**
         * Callers see only the CoreDeveloperApi view of the component.
         */
        fun get(): CoreDeveloperApi {
            return instance
        }
    }

}
