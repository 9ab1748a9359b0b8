/*
 * Supplies a String by fetching the Application from its provider and passing it to
 * AppModule.appVersion on every get call, with no caching between calls.
 */
package com.calbelor.app.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_AppVersionFactory implements Factory<String> {
  public final AppModule module;

  public final Provider<Application> applicationProvider;

  public AppModule_AppVersionFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public String get() {
    return proxyAppVersion(module, applicationProvider.get());
  }

  public static AppModule_AppVersionFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_AppVersionFactory(module, applicationProvider);
  }

  public static String proxyAppVersion(AppModule instance, Application application) {
    // A null from the module is rejected here with a NullPointerException carrying this message,
    // so consumers never receive null.
    return Preconditions.checkNotNull(instance.appVersion(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
