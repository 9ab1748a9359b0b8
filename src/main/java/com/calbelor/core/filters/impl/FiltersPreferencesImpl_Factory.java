/*
 * Builds a new FiltersPreferencesImpl on every get() call, handing it the Application currently
 * supplied by appProvider.
 */
package com.calbelor.core.filters.impl;

import android.app.Application;

import javax.inject.Provider;

public final class FiltersPreferencesImpl_Factory implements Provider {
  public final Provider<Application> appProvider;

  public FiltersPreferencesImpl_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public FiltersPreferencesImpl get() {
    return new FiltersPreferencesImpl(
        appProvider.get()
    );
  }
}
