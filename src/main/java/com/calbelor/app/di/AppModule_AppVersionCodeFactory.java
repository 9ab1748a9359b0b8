/*
 * Supplies an Integer for injection by fetching the Application from its provider and passing it
 * to AppModule.appVersionCode on every get call, with no caching.
 */
package com.calbelor.app.di;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_AppVersionCodeFactory implements Factory<Integer> {
  public final AppModule module;

  public final Provider<Application> applicationProvider;

  public AppModule_AppVersionCodeFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Integer get() {
    return proxyAppVersionCode(module, applicationProvider.get());
  }

  public static AppModule_AppVersionCodeFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_AppVersionCodeFactory(module, applicationProvider);
  }

  /**
   * The module returns a primitive int, so no null check is needed here; get boxes the value into
   * an Integer.
   */
  public static int proxyAppVersionCode(AppModule instance, Application application) {
    return instance.appVersionCode(application);
  }
}
