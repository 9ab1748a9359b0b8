/*
 * Produces SearchPreferences from the Android Application via
 * CalbelorSdkModule.provideSearchPreferences, with get fetching the Application from its provider
 * and proxyProvideSearchPreferences rejecting a null result.
 */
package com.calbelor.sdk.di;

import android.app.Application;

import com.calbelor.sdk.SearchPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CalbelorSdkModule_ProvideSearchPreferencesFactory
    implements Factory<SearchPreferences> {
  public final CalbelorSdkModule module;

  /**
   * Supplies the Application, which is the only dependency needed to build the preferences.
   */
  public final Provider<Application> applicationProvider;

  public CalbelorSdkModule_ProvideSearchPreferencesFactory(
      CalbelorSdkModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SearchPreferences get() {
    // The Application is fetched per call, so the wrapper re-reads it from
    // calbelorSdkDependencies each time.
    return proxyProvideSearchPreferences(module, applicationProvider.get());
  }

  /**
   * Static wiring method; it is the same as calling the constructor with these two arguments.
   */
  public static CalbelorSdkModule_ProvideSearchPreferencesFactory create(
      CalbelorSdkModule module, Provider<Application> applicationProvider) {
    return new CalbelorSdkModule_ProvideSearchPreferencesFactory(module, applicationProvider);
  }

  /**
   * Throws a NullPointerException with the message below if the module returns null, so callers
   * never receive null preferences.
   */
  public static SearchPreferences proxyProvideSearchPreferences(
      CalbelorSdkModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideSearchPreferences(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
