/*
 * Provides the remote config object and its repository as component singletons. A passed-in
 * instance is used unchanged. Otherwise the shared Firebase instance gets developer mode from the
 * build's debug flag and the repository's defaults. The repository wraps whichever instance
 * results.
 */
package com.calbelor.config.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.calbelor.config.RemoteConfigRepository
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.rx.RxSchedulers
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal class RemoteConfigModule(
    private val remoteConfig: FirebaseRemoteConfig? = null
) {
    @Provides
    @Singleton
    fun provideRemoteConfig(buildInfo: BuildInfo): FirebaseRemoteConfig {
        // An injected instance skips both the settings and the defaults below.
        return remoteConfig ?: FirebaseRemoteConfig.getInstance().apply {
            setConfigSettings(
                FirebaseRemoteConfigSettings.Builder().apply {
                    setDeveloperModeEnabled(buildInfo.debug)
                }.build()
            )
            // Defaults are what Firebase returns for keys that have no fetched and activated
            // value.
            setDefaults(RemoteConfigRepository.defaults)
        }
    }

    @Provides
    @Singleton
    fun provideRemoteConfigRepository(
        remoteConfig: FirebaseRemoteConfig,
        rxSchedulers: RxSchedulers
    ): RemoteConfigRepository {
        return RemoteConfigRepository(remoteConfig, rxSchedulers)
    }
}
