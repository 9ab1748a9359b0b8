/*
 * Builds the singleton Dagger graph from NetworkModule and externally supplied
 * NetworkDependencies, and keeps it in a static holder that init must fill before get is called.
 */
package com.calbelor.api.di

import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    modules = [NetworkModule::class],
    dependencies = [NetworkDependencies::class]
)
interface NetworkComponent : NetworkApi {

    companion object {

        /**
         * Unset until init runs; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var instance: NetworkComponent

        /**
         * A null urlShortener in the module makes it fall back to HlUrlShortener.
         */
        fun init(networkDependencies: NetworkDependencies, networkModule: NetworkModule) {
            instance = DaggerNetworkComponent.builder()
                .networkDependencies(networkDependencies)
                .networkModule(networkModule)
                .build()
        }

        fun get(): NetworkApi = instance
    }
}
