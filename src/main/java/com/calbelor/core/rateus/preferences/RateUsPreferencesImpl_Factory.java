/*
 * Builds a new RateUsPreferencesImpl from the current Application on each get(). The rate-us
 * component wraps it in DoubleCheck so that only one instance is kept.
 */
package com.calbelor.core.rateus.preferences;

import android.app.Application;

import javax.inject.Provider;

public final class RateUsPreferencesImpl_Factory implements Provider<RateUsPreferencesImpl> {
  public final Provider<Application> appProvider;

  public RateUsPreferencesImpl_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public RateUsPreferencesImpl get() {
    return new RateUsPreferencesImpl(appProvider.get());
  }
}
