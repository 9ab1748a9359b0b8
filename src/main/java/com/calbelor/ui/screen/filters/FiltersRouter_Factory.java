/*
 * Builds a new FiltersRouter on each get() from the current app router and string provider;
 * DaggerFiltersComponent memoizes it so each component uses one router.
 */
package com.calbelor.ui.screen.filters;

import cyvatix.common.navigation.AppRouter;

import com.ixdelia.utils.resources.StringProvider;

import javax.inject.Provider;

public final class FiltersRouter_Factory implements Provider<FiltersRouter> {
  public final Provider<AppRouter> appRouterProvider;

  public final Provider<StringProvider> stringProvider;

  public FiltersRouter_Factory(Provider<AppRouter> appRouterProvider,
      Provider<StringProvider> stringProvider) {
    this.appRouterProvider = appRouterProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public FiltersRouter get() {
    return new FiltersRouter(appRouterProvider.get(), stringProvider.get());
  }
}
