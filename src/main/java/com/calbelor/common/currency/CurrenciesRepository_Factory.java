/*
 * Builds a CurrenciesRepository on demand for Dagger: get() delegates to the static
 * provideInstance, which pulls a CalbelorApi from the stored provider and passes it to the
 * constructor, so each call yields a new repository.
 */
package com.calbelor.common.currency;

import com.calbelor.api.CalbelorApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrenciesRepository_Factory implements Factory<CurrenciesRepository> {
  private final Provider<CalbelorApi> apiProvider;

  public CurrenciesRepository_Factory(Provider<CalbelorApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CurrenciesRepository get() {
    return provideInstance(apiProvider);
  }

  public static CurrenciesRepository provideInstance(Provider<CalbelorApi> apiProvider) {
    return new CurrenciesRepository(apiProvider.get());
  }

  public static CurrenciesRepository_Factory create(Provider<CalbelorApi> apiProvider) {
    return new CurrenciesRepository_Factory(apiProvider);
  }
}
