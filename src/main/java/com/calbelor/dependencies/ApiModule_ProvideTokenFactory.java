/*
 * Yields the token String by calling ApiModule.provideToken with the Application from appProvider.
 * Each get() resolves the application through provideInstance and reaches proxyProvideToken, which
 * calls the module and throws a NullPointerException if it returns null; no token is kept between
 * calls.
 */
package com.calbelor.dependencies;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideTokenFactory implements Factory<String> {
  private final ApiModule module;

  private final Provider<Application> appProvider;

  public ApiModule_ProvideTokenFactory(
      ApiModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, appProvider);
  }

  public static String provideInstance(
      ApiModule module, Provider<Application> appProvider) {
    return proxyProvideToken(module, appProvider.get());
  }

  public static ApiModule_ProvideTokenFactory create(
      ApiModule module, Provider<Application> appProvider) {
    return new ApiModule_ProvideTokenFactory(module, appProvider);
  }

  /**
   * Static entry usable with an Application already in hand, skipping the provider.
   */
  public static String proxyProvideToken(ApiModule instance, Application app) {
    return Preconditions.checkNotNull(
        instance.provideToken(app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
