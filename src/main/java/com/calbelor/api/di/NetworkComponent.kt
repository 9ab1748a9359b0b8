package com.calbelor.api.di

import com.calbelor.api.UrlShortener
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
         * Set only by init; calling get() before init throws UninitializedPropertyAccessException.
         */
        lateinit var instance: NetworkComponent

        /**
         * A null urlShortener makes NetworkModule fall back to HlUrlShortener.
         */
        fun init(urlShortener: UrlShortener?, networkDependencies: NetworkDependencies) {
            instance = DaggerNetworkComponent.builder()
                .networkDependencies(networkDependencies)
                .networkModule(NetworkModule(urlShortener))
                .build()
        }

        fun get(): NetworkApi = instance
    }
}
