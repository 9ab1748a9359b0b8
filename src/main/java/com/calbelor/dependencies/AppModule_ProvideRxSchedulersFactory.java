/*
 * Hands out RxSchedulers from AppModule.provideRxSchedulers(). get() goes through
 * provideInstance() to proxyProvideRxSchedulers(), which rejects null. The remote config
 * repository factory and both database repository factories in this package take RxSchedulers as
 * an input.
 */
package com.calbelor.dependencies;

import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideRxSchedulersFactory implements Factory<RxSchedulers> {
  private final AppModule module;

  public AppModule_ProvideRxSchedulersFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RxSchedulers get() {
    return provideInstance(module);
  }

  public static RxSchedulers provideInstance(AppModule module) {
    return proxyProvideRxSchedulers(module);
  }

  public static AppModule_ProvideRxSchedulersFactory create(AppModule module) {
    return new AppModule_ProvideRxSchedulersFactory(module);
  }

  public static RxSchedulers proxyProvideRxSchedulers(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRxSchedulers(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
