/*
 * Obtains a RateUsConfig from a RateModule and rejects a null result with NullPointerException.
 */
package com.calbelor.ui.dialog.rateus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RateModule_RateUsConfigProviderFactory implements Factory<RateUsConfig> {
  private RateModule module;

  @Override
  public RateUsConfig get() {
    return provideInstance(module);
  }

  public static RateUsConfig provideInstance(RateModule module) {
    return proxyRateUsConfigProvider(module);
  }

  /**
   * Static entry used by DaggerRateComponent.presenter(). The module is asked again on every call,
   * so nothing is cached.
   */
  public static RateUsConfig proxyRateUsConfigProvider(RateModule instance) {
    return Preconditions.checkNotNull(
        instance.rateUsConfigProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
