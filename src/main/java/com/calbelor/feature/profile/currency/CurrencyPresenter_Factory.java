/*
 * Builds a new CurrencyPresenter on every get call from four stored Dagger providers, and resolves
 * those providers only at that moment rather than when the factory is created.
 */
package com.calbelor.feature.profile.currency;

import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.sdk.CurrencyRepository;
import cyvatix.common.navigation.AppRouter;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrencyPresenter_Factory implements Factory<CurrencyPresenter> {
  public final Provider<AppRouter> routerProvider;

  public final Provider<RxSchedulers> rxSchedulersProvider;

  public final Provider<ProfilePreferences> profilePreferencesProvider;

  public final Provider<CurrencyRepository> currencyRepositoryProvider;

  public CurrencyPresenter_Factory(Provider<AppRouter> routerProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<ProfilePreferences> profilePreferencesProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider) {
    this.routerProvider = routerProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.profilePreferencesProvider = profilePreferencesProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
  }

  @Override
  public CurrencyPresenter get() {
    // The presenter takes router, currency repository, profile preferences and schedulers in that
    // order. This differs from the factory's own order, so keep this mapping correct whenever
    // either signature changes.
    return new CurrencyPresenter(routerProvider.get(), currencyRepositoryProvider.get(), profilePreferencesProvider.get(), rxSchedulersProvider.get());
  }

  /**
   * Same as the constructor, and takes providers in the factory's order: router, schedulers,
   * preferences, repository.
   */
  public static CurrencyPresenter_Factory create(Provider<AppRouter> routerProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<ProfilePreferences> profilePreferencesProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider) {
    return new CurrencyPresenter_Factory(routerProvider, rxSchedulersProvider, profilePreferencesProvider, currencyRepositoryProvider);
  }
}
