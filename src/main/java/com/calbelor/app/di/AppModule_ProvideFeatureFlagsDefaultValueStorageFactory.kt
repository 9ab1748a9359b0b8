/*
 * Builds a new FeatureFlagsDefaultValueStorage on each get by handing the Application from its
 * provider to AppModule, so two calls give two separate storage objects.
 */
package com.calbelor.app.di

import android.app.Application
import com.ixdelia.core.featureflags.FeatureFlagsDefaultValueStorage
import javax.inject.Provider

class AppModule_ProvideFeatureFlagsDefaultValueStorageFactory(
      module: AppModule,
      applicationProvider: Provider<Application>,
  ): Provider<FeatureFlagsDefaultValueStorage> {
  @JvmField val module: AppModule

  @JvmField val applicationProvider: Provider<Application>

  init {
    this.module = module
    this.applicationProvider = applicationProvider
  }

  override fun `get`(): FeatureFlagsDefaultValueStorage =
      module.provideFeatureFlagsDefaultValueStorage(applicationProvider.get())
}
