/*
 * Exposes AppModule.provideRemoteConfig() as a Factory of FirebaseRemoteConfig. get() forwards to
 * provideInstance(), and proxyProvideRemoteConfig() calls the module and turns a null result into
 * a NullPointerException. The remote config repository factory in this package takes this type as
 * an input.
 */
package com.calbelor.dependencies;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final AppModule module;

  public AppModule_ProvideRemoteConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return provideInstance(module);
  }

  public static FirebaseRemoteConfig provideInstance(AppModule module) {
    return proxyProvideRemoteConfig(module);
  }

  public static AppModule_ProvideRemoteConfigFactory create(AppModule module) {
    return new AppModule_ProvideRemoteConfigFactory(module);
  }

  /**
   * Static entry point that works with any AppModule instance passed in, without a factory object.
   */
  public static FirebaseRemoteConfig proxyProvideRemoteConfig(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRemoteConfig(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
