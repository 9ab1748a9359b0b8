/*
 * Supplies Android Resources by resolving the Application on each get call and delegating to
 * AppModule.provideRes; the factory holds no state beyond the module and provider it was
 * constructed with.
 */
package com.calbelor.app.di;

import android.app.Application;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideResFactory implements Factory<Resources> {
  public final AppModule module;

  public final Provider<Application> applicationProvider;

  public AppModule_ProvideResFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Resources get() {
    return proxyProvideRes(module, applicationProvider.get());
  }

  public static AppModule_ProvideResFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideResFactory(module, applicationProvider);
  }

  public static Resources proxyProvideRes(AppModule instance, Application application) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of returning it.
    return Preconditions.checkNotNull(instance.provideRes(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
