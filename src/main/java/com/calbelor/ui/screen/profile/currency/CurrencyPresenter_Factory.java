/*
 * Builds a CurrencyPresenter by pulling a router, a scheduler set, preferences and a currencies
 * repository from four injected providers and passing them to the presenter's constructor. The
 * instance get() delegates to the static provideInstance, and create() is the static entry a
 * component uses to wrap its providers. DaggerCurrencyComponent wraps the result of create() in
 * DoubleCheck, so the presenter is built once per component.
 */
package com.calbelor.ui.screen.profile.currency;

import com.calbelor.common.currency.CurrenciesRepository;
import com.calbelor.preferences.AppPreferences;
import cyvatix.common.navigation.AppRouter;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrencyPresenter_Factory implements Factory<CurrencyPresenter> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<CurrenciesRepository> currenciesRepositoryProvider;

  public CurrencyPresenter_Factory(Provider<AppRouter> routerProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CurrenciesRepository> currenciesRepositoryProvider) {
    this.routerProvider = routerProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.currenciesRepositoryProvider = currenciesRepositoryProvider;
  }

  @Override
  public CurrencyPresenter get() {
    // Every call builds a new presenter and nothing is kept here, so any caching must come from
    // whoever holds this factory.
    return provideInstance(routerProvider, rxSchedulersProvider, appPreferencesProvider, currenciesRepositoryProvider);
  }

  public static CurrencyPresenter provideInstance(Provider<AppRouter> routerProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CurrenciesRepository> currenciesRepositoryProvider) {
    // Each provider's get() runs once per presenter, in argument order, and that order must match
    // the CurrencyPresenter constructor's parameters.
    return new CurrencyPresenter(routerProvider.get(), rxSchedulersProvider.get(), appPreferencesProvider.get(), currenciesRepositoryProvider.get());
  }

  public static CurrencyPresenter_Factory create(Provider<AppRouter> routerProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CurrenciesRepository> currenciesRepositoryProvider) {
    return new CurrencyPresenter_Factory(routerProvider, rxSchedulersProvider, appPreferencesProvider, currenciesRepositoryProvider);
  }
}
