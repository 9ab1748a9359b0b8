/*
 * Builds one Dagger component for remote config and keeps it in a static field, handing it out as
 * RemoteConfigApi. init must run before get, since get on an unset lateinit field throws
 * UninitializedPropertyAccessException. A null remoteConfig makes the module fall back to the
 * shared Firebase instance.
 */
package com.calbelor.config.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.calbelor.config.RemoteConfigApi
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    modules = [RemoteConfigModule::class],
    dependencies = [RemoteConfigDependencies::class]
)
internal interface RemoteConfigComponent : RemoteConfigApi {
    companion object {
        private lateinit var instance: RemoteConfigComponent

        fun init(
            remoteConfig: FirebaseRemoteConfig?,
            remoteConfigDependencies: RemoteConfigDependencies
        ) {
            // Each call builds a new graph and replaces the stored one, so singletons from an
            // earlier init are not reused.
            instance = DaggerRemoteConfigComponent.builder()
                .remoteConfigDependencies(remoteConfigDependencies)
                .remoteConfigModule(RemoteConfigModule(remoteConfig))
                .build()
        }

        fun get(): RemoteConfigApi {
            return instance
        }
    }
}
