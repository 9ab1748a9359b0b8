/*
 * Provides Android Resources from AppModule.provideRes() through get(), provideInstance() and
 * proxyProvideRes(), failing with NullPointerException if the module returns null. The color,
 * string and value provider factories in this package each take Resources as their input.
 */
package com.calbelor.dependencies;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideResFactory implements Factory<Resources> {
  private final AppModule module;

  public AppModule_ProvideResFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Resources get() {
    return provideInstance(module);
  }

  public static Resources provideInstance(AppModule module) {
    return proxyProvideRes(module);
  }

  public static AppModule_ProvideResFactory create(AppModule module) {
    return new AppModule_ProvideResFactory(module);
  }

  /**
   * Static form for callers that already hold the module; every call invokes provideRes() again.
   */
  public static Resources proxyProvideRes(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRes(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
