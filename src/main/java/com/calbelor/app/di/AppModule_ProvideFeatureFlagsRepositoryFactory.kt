/*
 * Supplies a FeatureFlagsRepository by calling AppModule.provideFeatureFlagsRepository with the
 * build info and the overridden and default value storages. The constructor only stores the module
 * and the three providers. Nothing is resolved until get; each get asks every provider again and
 * calls the module again, so whether callers share one repository is up to the module and the
 * graph.
 */
package com.calbelor.app.di

import com.ixdelia.core.featureflags.FeatureFlagsDefaultValueStorage
import com.ixdelia.core.featureflags.FeatureFlagsOverriddenValueStorage
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import com.ixdelia.utils.BuildInfo
import javax.inject.Provider

class AppModule_ProvideFeatureFlagsRepositoryFactory(
      module: AppModule,
      buildInfoProvider: Provider<BuildInfo>,
      overriddenValueStorageProvider: Provider<FeatureFlagsOverriddenValueStorage>,
      defaultValueStorageProvider: Provider<FeatureFlagsDefaultValueStorage>,
  ): Provider<FeatureFlagsRepository> {
  @JvmField val module: AppModule

  @JvmField val buildInfoProvider: Provider<BuildInfo>

  @JvmField val overriddenValueStorageProvider: Provider<FeatureFlagsOverriddenValueStorage>

  @JvmField val defaultValueStorageProvider: Provider<FeatureFlagsDefaultValueStorage>

  init {
    this.module = module
    this.buildInfoProvider = buildInfoProvider
    this.overriddenValueStorageProvider = overriddenValueStorageProvider
    this.defaultValueStorageProvider = defaultValueStorageProvider
  }

  /**
   * Arguments follow the module method's order: build info, overridden storage, default storage.
   */
  override fun `get`(): FeatureFlagsRepository = module.provideFeatureFlagsRepository(
      buildInfoProvider.get(), overriddenValueStorageProvider.get(), defaultValueStorageProvider.get())
}
