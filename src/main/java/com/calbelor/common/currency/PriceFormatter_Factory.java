/*
 * Supplies PriceFormatter instances to Dagger from three stored providers, resolving them only
 * when a formatter is requested. get() passes the fields to the static provideInstance, which
 * calls each provider once and hands the build info, preferences and repository to the constructor
 * in that order; create() wraps the same providers in a new factory.
 */
package com.calbelor.common.currency;

import com.calbelor.preferences.AppPreferences;
import com.calbelor.utils.BuildInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PriceFormatter_Factory implements Factory<PriceFormatter> {
  private final Provider<BuildInfo> buildInfoProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<CurrenciesRepository> currenciesRepositoryProvider;

  public PriceFormatter_Factory(Provider<BuildInfo> buildInfoProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CurrenciesRepository> currenciesRepositoryProvider) {
    this.buildInfoProvider = buildInfoProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.currenciesRepositoryProvider = currenciesRepositoryProvider;
  }

  @Override
  public PriceFormatter get() {
    return provideInstance(buildInfoProvider, appPreferencesProvider, currenciesRepositoryProvider);
  }

  /**
   * Each call yields a fresh PriceFormatter and re-resolves every provider, so any sharing of the
   * dependencies depends on how the providers behave.
   */
  public static PriceFormatter provideInstance(Provider<BuildInfo> buildInfoProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CurrenciesRepository> currenciesRepositoryProvider) {
    return new PriceFormatter(buildInfoProvider.get(), appPreferencesProvider.get(), currenciesRepositoryProvider.get());
  }

  public static PriceFormatter_Factory create(Provider<BuildInfo> buildInfoProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CurrenciesRepository> currenciesRepositoryProvider) {
    return new PriceFormatter_Factory(buildInfoProvider, appPreferencesProvider, currenciesRepositoryProvider);
  }
}
