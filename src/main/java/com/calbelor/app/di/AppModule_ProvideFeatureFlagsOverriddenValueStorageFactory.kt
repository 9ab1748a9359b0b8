/*
 * Builds a FeatureFlagsOverriddenValueStorage through AppModule from two providers, the
 * Application and the BuildInfo; only the debug flag of BuildInfo is passed on.
 */
package com.calbelor.app.di

import android.app.Application
import com.ixdelia.core.featureflags.FeatureFlagsOverriddenValueStorage
import com.ixdelia.utils.BuildInfo
import javax.inject.Provider

class AppModule_ProvideFeatureFlagsOverriddenValueStorageFactory(
      module: AppModule,
    applicationProvider: Provider<Application>,
    buildInfoProvider: Provider<BuildInfo>,
  ): Provider<FeatureFlagsOverriddenValueStorage> {
  @JvmField val module: AppModule

  @JvmField val applicationProvider: Provider<Application>

  @JvmField val buildInfoProvider: Provider<BuildInfo>

  init {
    this.module = module
    this.applicationProvider = applicationProvider
    this.buildInfoProvider = buildInfoProvider
  }

  /**
   * Both providers are queried on every call, Application first and then BuildInfo, and each call
   * makes a new storage.
   */
  override fun `get`(): FeatureFlagsOverriddenValueStorage =
      module.provideFeatureFlagsOverriddenValueStorage(applicationProvider.get(),
      buildInfoProvider.get())
}
