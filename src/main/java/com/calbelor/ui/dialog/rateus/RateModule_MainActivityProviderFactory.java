/*
 * Obtains an ActivityProvider from a RateModule and rejects a null result with
 * NullPointerException.
 */
package com.calbelor.ui.dialog.rateus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RateModule_MainActivityProviderFactory implements Factory<ActivityProvider> {
  private RateModule module;

  @Override
  public ActivityProvider get() {
    return provideInstance(module);
  }

  public static ActivityProvider provideInstance(RateModule module) {
    return proxyMainActivityProvider(module);
  }

  /**
   * Static entry used by DaggerRateComponent.router(). It calls the given module on each use
   * without needing an instance of this class.
   */
  public static ActivityProvider proxyMainActivityProvider(RateModule instance) {
    return Preconditions.checkNotNull(
        instance.mainActivityProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
