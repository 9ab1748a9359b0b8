/*
 * Supplies the single shared AppRxSchedulers instance. The module is only checked for null and
 * takes no part in building the value.
 */
package com.calbelor.utils.di;

import com.ixdelia.utils.rx.AppRxSchedulers;

import java.util.Objects;

import javax.inject.Provider;

/**
 * A {@link Provider} for the shared {@link AppRxSchedulers} instance.
 */
public final class CoreUtilsModule_ProvideRxSchedulersFactory implements Provider {
  public final CoreUtilsModule module;

  public CoreUtilsModule_ProvideRxSchedulersFactory(CoreUtilsModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // Throws a NullPointerException when the component was built with a null module.
    Objects.requireNonNull(module);
    return AppRxSchedulers.INSTANCE;
  }
}
