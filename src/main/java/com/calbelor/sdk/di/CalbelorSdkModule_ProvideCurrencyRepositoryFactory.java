/*
 * Builds a CurrencyRepository for Dagger by pulling a CalbelorApi from its provider and handing it
 * to CalbelorSdkModule.provideCurrencyRepository, rejecting a null result.
 */
package com.calbelor.sdk.di;

import com.calbelor.api.CalbelorApi;
import com.calbelor.sdk.CurrencyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CalbelorSdkModule_ProvideCurrencyRepositoryFactory
    implements Factory<CurrencyRepository> {
  public final CalbelorSdkModule module;

  public final Provider<CalbelorApi> calbelorApiProvider;

  public CalbelorSdkModule_ProvideCurrencyRepositoryFactory(
      CalbelorSdkModule module, Provider<CalbelorApi> calbelorApiProvider) {
    this.module = module;
    this.calbelorApiProvider = calbelorApiProvider;
  }

  /**
   * Fetches a fresh CalbelorApi from the provider on every call and keeps no built repository, so
   * each call runs the module method again.
   */
  @Override
  public CurrencyRepository get() {
    return proxyProvideCurrencyRepository(module, calbelorApiProvider.get());
  }

  public static CalbelorSdkModule_ProvideCurrencyRepositoryFactory create(
      CalbelorSdkModule module, Provider<CalbelorApi> calbelorApiProvider) {
    return new CalbelorSdkModule_ProvideCurrencyRepositoryFactory(module, calbelorApiProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException carrying the message below if the
   * module returns null, so callers never receive a null repository.
   */
  public static CurrencyRepository proxyProvideCurrencyRepository(
      CalbelorSdkModule instance, CalbelorApi calbelorApi) {
    return Preconditions.checkNotNull(
        instance.provideCurrencyRepository(calbelorApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
