/*
 * Serves BuildInfo from AppModule.provideBuildInfo() through the chain get() to provideInstance()
 * to proxyProvideBuildInfo(). The non-null check sits at the end of that chain.
 */
package com.calbelor.dependencies;

import com.calbelor.utils.BuildInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideBuildInfoFactory implements Factory<BuildInfo> {
  private final AppModule module;

  public AppModule_ProvideBuildInfoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BuildInfo get() {
    return provideInstance(module);
  }

  /**
   * Takes the module as an argument instead of reading the field, so it works without a factory
   * instance; each call reaches the module afresh.
   */
  public static BuildInfo provideInstance(AppModule module) {
    return proxyProvideBuildInfo(module);
  }

  public static AppModule_ProvideBuildInfoFactory create(AppModule module) {
    return new AppModule_ProvideBuildInfoFactory(module);
  }

  public static BuildInfo proxyProvideBuildInfo(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBuildInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
