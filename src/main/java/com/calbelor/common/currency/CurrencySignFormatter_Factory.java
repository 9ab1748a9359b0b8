/*
 * Supplies CurrencySignFormatter instances to Dagger by holding three providers and resolving them
 * only when an instance is requested. The constructor and create() just store the providers; get()
 * forwards them to the static provideInstance, which calls each provider once and passes the
 * results to the constructor in the order build info, preferences, repository.
 */
package com.calbelor.common.currency;

import com.calbelor.preferences.AppPreferences;
import com.calbelor.utils.BuildInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrencySignFormatter_Factory implements Factory<CurrencySignFormatter> {
  private final Provider<BuildInfo> buildInfoProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<CurrenciesRepository> currenciesRepositoryProvider;

  public CurrencySignFormatter_Factory(Provider<BuildInfo> buildInfoProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CurrenciesRepository> currenciesRepositoryProvider) {
    this.buildInfoProvider = buildInfoProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.currenciesRepositoryProvider = currenciesRepositoryProvider;
  }

  @Override
  public CurrencySignFormatter get() {
    return provideInstance(buildInfoProvider, appPreferencesProvider, currenciesRepositoryProvider);
  }

  /**
   * Nothing is cached here: each call builds a new formatter and calls get() on all three
   * providers again, so a change to the constructor's parameter order must be mirrored in this
   * call.
   */
  public static CurrencySignFormatter provideInstance(Provider<BuildInfo> buildInfoProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CurrenciesRepository> currenciesRepositoryProvider) {
    return new CurrencySignFormatter(buildInfoProvider.get(), appPreferencesProvider.get(), currenciesRepositoryProvider.get());
  }

  public static CurrencySignFormatter_Factory create(Provider<BuildInfo> buildInfoProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CurrenciesRepository> currenciesRepositoryProvider) {
    return new CurrencySignFormatter_Factory(buildInfoProvider, appPreferencesProvider, currenciesRepositoryProvider);
  }
}
