/*
 * Wraps the RemoteConfig from its provider in a new HlRemoteConfigRepository on each get, through
 * AppModule.provideFlagrRemoteConfigRepository. The provider passed in here alone decides which
 * RemoteConfig is wrapped.
 */
package com.calbelor.app.di

import cyvatix.common.remoteconfig.RemoteConfig
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository
import javax.inject.Provider

class AppModule_ProvideFlagrRemoteConfigRepositoryFactory(
      module: AppModule,
      flagrRemoteConfigProvider: Provider<RemoteConfig>,
  ): Provider<HlRemoteConfigRepository> {
  @JvmField val module: AppModule

  @JvmField val flagrRemoteConfigProvider: Provider<RemoteConfig>

  init {
    this.module = module
    this.flagrRemoteConfigProvider = flagrRemoteConfigProvider
  }

  override fun `get`(): HlRemoteConfigRepository =
      module.provideFlagrRemoteConfigRepository(flagrRemoteConfigProvider.get())
}
