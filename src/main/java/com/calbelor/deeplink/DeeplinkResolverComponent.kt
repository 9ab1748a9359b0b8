/*
 * Holds one Dagger-built deeplink resolver component in a static field, so init must run before
 * get.
 */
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

        /**
         * Reading this before init throws UninitializedPropertyAccessException, and calling init
         * again replaces it.
         */
        lateinit var instance: DeeplinkResolverComponent

        fun init(deeplinkResolverDependencies: DeeplinkResolverDependencies) {
            instance = DaggerDeeplinkResolverComponent(deeplinkResolverDependencies)
        }

        /**
         * Returns the component as the narrower DeeplinkResolverApi.
         */
        fun get(): DeeplinkResolverApi = instance

    }

}
