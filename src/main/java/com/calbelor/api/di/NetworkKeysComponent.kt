/*
 * Builds the singleton graph that resolves the API token and host, passes the nullable overrides
 * into NetworkKeysModule, and holds the result statically.
 */
package com.calbelor.api.di

import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    modules = [NetworkKeysModule::class],
    dependencies = [NetworkKeysDependencies::class]
)
interface NetworkKeysComponent : NetworkKeysApi {

    companion object {

        lateinit var instance: NetworkKeysComponent

        /**
         * Nulls are allowed; NetworkKeysModule then uses TokenManager or an empty host postfix.
         */
        fun init(token: String?, hostPostfix: String?, networkKeysDependencies: NetworkKeysDependencies) {
            instance = DaggerNetworkKeysComponent.builder()
                .networkKeysModule(NetworkKeysModule(token, hostPostfix))
                .networkKeysDependencies(networkKeysDependencies)
                .build()
        }

        fun get(): NetworkKeysApi = instance
    }
}
