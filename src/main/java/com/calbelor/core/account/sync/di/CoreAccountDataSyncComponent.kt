/*
 * Holds the account data sync component in a companion field. init builds it from
 * CoreAccountDataSyncDependencies, with CoreAccountDataSyncModule supplying the component's own
 * bindings. get hands it out typed as CoreAccountDataSyncApi.
 */
package com.calbelor.core.account.sync.di

import com.calbelor.core.account.sync.api.CoreAccountDataSyncApi
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    dependencies = [CoreAccountDataSyncDependencies::class],
    modules = [CoreAccountDataSyncModule::class]
)
interface CoreAccountDataSyncComponent : CoreAccountDataSyncApi {

    companion object {
        /**
         * Reading this before init() throws UninitializedPropertyAccessException.
         */
        lateinit var instance: CoreAccountDataSyncComponent

        fun init(dependencies: CoreAccountDataSyncDependencies) {
            // Calling init again builds a new graph and replaces the old one, so @Singleton
            // objects are single only within one graph.
            instance = DaggerCoreAccountDataSyncComponent(dependencies)
        }

        fun get(): CoreAccountDataSyncApi = instance
    }
}
