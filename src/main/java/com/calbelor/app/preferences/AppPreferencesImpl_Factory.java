/*
 * Builds a new AppPreferencesImpl from the application on each get; the component wraps it so that
 * only the first call actually runs.
 */
package com.calbelor.app.preferences;

import android.app.Application;

import javax.inject.Provider;

public final class AppPreferencesImpl_Factory implements Provider {
  public final Provider<Application> appProvider;

  public AppPreferencesImpl_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public Object get() {
    return new AppPreferencesImpl(appProvider.get());
  }
}
