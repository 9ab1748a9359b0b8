/*
 * Supplies a RateUsConfig by calling provideConfig on the module held in the module field. A null
 * result is rejected with a NullPointerException.
 */
package com.calbelor.dependencies.impl;

import com.calbelor.core.rateus.config.RateUsConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RateUsFeatureModule_ProvideConfigFactory implements Factory<RateUsConfig> {
  public RateUsFeatureModule module;

  @Override
  public RateUsConfig get() {
    return proxyProvideConfig(module);
  }

  /**
   * Static, so the config can be obtained from a module instance without a factory.
   */
  public static RateUsConfig proxyProvideConfig(RateUsFeatureModule instance) {
    return Preconditions.checkNotNull(instance.provideConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
