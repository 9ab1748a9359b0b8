package com.calbelor.deeplink

import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    dependencies = [
        DeeplinkResolverDependencies::class
    ]
)
interface DeeplinkResolverComponent : DeeplinkResolverApi {

    companion object {

        private lateinit var instance: DeeplinkResolverComponent

        /**
         * Must run before get(), which throws while the lateinit instance is unset. Calling again
         * replaces the instance.
         */
        fun init(dependencies: DeeplinkResolverDependencies) {
            instance = DaggerDeeplinkResolverComponent.builder()
                .deeplinkResolverDependencies(dependencies)
                .build()
        }

        fun get(): DeeplinkResolverApi = instance

    }

}
