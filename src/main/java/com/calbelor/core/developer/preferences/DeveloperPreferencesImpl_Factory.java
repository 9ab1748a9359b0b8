/*
 * Dagger factory that makes a DeveloperPreferencesImpl from the Application its provider supplies.
 * Each get call builds a new instance with no caching.
 */
package com.calbelor.core.developer.preferences;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeveloperPreferencesImpl_Factory implements Factory<DeveloperPreferencesImpl> {
  public final Provider<Application> appProvider;

  public DeveloperPreferencesImpl_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public DeveloperPreferencesImpl get() {
    // The Application is taken from the provider at each get call, not in the constructor.
    return new DeveloperPreferencesImpl(appProvider.get());
  }

  public static DeveloperPreferencesImpl_Factory create(Provider<Application> appProvider) {
    return new DeveloperPreferencesImpl_Factory(appProvider);
  }
}
