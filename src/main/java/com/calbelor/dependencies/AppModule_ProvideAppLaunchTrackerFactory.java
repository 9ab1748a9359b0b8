/*
 * Hands out AppLaunchTracker objects from AppModule. create() wraps a module, and get() forwards
 * to the static provideInstance(). proxyProvideAppLaunchTracker() then calls
 * AppModule.provideAppLaunchTracker() and turns a null result into a NullPointerException.
 */
package com.calbelor.dependencies;

import com.calbelor.common.app.AppLaunchTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppLaunchTrackerFactory implements Factory<AppLaunchTracker> {
  private final AppModule module;

  public AppModule_ProvideAppLaunchTrackerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppLaunchTracker get() {
    return provideInstance(module);
  }

  public static AppLaunchTracker provideInstance(AppModule module) {
    return proxyProvideAppLaunchTracker(module);
  }

  public static AppModule_ProvideAppLaunchTrackerFactory create(AppModule module) {
    return new AppModule_ProvideAppLaunchTrackerFactory(module);
  }

  public static AppLaunchTracker proxyProvideAppLaunchTracker(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAppLaunchTracker(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
