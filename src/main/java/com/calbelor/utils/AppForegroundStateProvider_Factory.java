/*
 * Builds a new AppForegroundStateProvider on each get call, using the Application from the given
 * provider. The component wraps this factory in DoubleCheck, so only one instance is shared.
 */
package com.calbelor.utils;

import android.app.Application;

import javax.inject.Provider;

/**
 * A {@link Provider} that creates {@link AppForegroundStateProvider} instances.
 */
public final class AppForegroundStateProvider_Factory implements Provider {
  public final Provider<Application> applicationProvider;

  public AppForegroundStateProvider_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    return new AppForegroundStateProvider(applicationProvider.get());
  }
}
