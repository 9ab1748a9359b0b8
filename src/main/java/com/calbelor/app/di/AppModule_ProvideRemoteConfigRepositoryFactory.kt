/*
 * Wraps the RemoteConfig from its provider in a new HlRemoteConfigRepository on each get via
 * AppModule.provideRemoteConfigRepository. The two module methods build the repository in the same
 * way.
 */
package com.calbelor.app.di

import cyvatix.common.remoteconfig.RemoteConfig
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository
import javax.inject.Provider

class AppModule_ProvideRemoteConfigRepositoryFactory(
      module: AppModule,
      remoteConfigProvider: Provider<RemoteConfig>,
  ): Provider<HlRemoteConfigRepository> {
  @JvmField val module: AppModule

  @JvmField val remoteConfigProvider: Provider<RemoteConfig>

  init {
    this.module = module
    this.remoteConfigProvider = remoteConfigProvider
  }

  override fun `get`(): HlRemoteConfigRepository =
      module.provideRemoteConfigRepository(remoteConfigProvider.get())
}
