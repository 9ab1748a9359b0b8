/*
 * Creates a new SearchRouter on each get() call from five stored providers: the app router, device
 * info, an external navigator, search params and a string provider. Each provider is resolved at
 * that moment and passed in that order.
 */
package com.calbelor.ui.screen.search;

import cyvatix.common.navigation.AppRouter;

import com.calbelor.sdk.model.SearchParams;
import com.calbelor.ui.screen.search.navigator.SearchFeatureExternalNavigator;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.resources.StringProvider;

import javax.inject.Provider;

public final class SearchRouter_Factory implements Provider<SearchRouter> {
  public final Provider<AppRouter> appRouterProvider;

  public final Provider<DeviceInfo> deviceInfoProvider;

  public final Provider<SearchFeatureExternalNavigator> externalNavigatorProvider;

  /**
   * Resolved on each get(), so a router receives whatever SearchParams this provider returns when
   * the router is built.
   */
  public final Provider<SearchParams> searchParamsProvider;

  public final Provider<StringProvider> stringsProvider;

  public SearchRouter_Factory(Provider<AppRouter> appRouterProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<SearchFeatureExternalNavigator> externalNavigatorProvider,
      Provider<SearchParams> searchParamsProvider,
      Provider<StringProvider> stringsProvider) {
    this.appRouterProvider = appRouterProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.externalNavigatorProvider = externalNavigatorProvider;
    this.searchParamsProvider = searchParamsProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public SearchRouter get() {
    // The argument order must match SearchRouter's constructor; the providers are only invoked
    // here, never in the constructor.
    return new SearchRouter(appRouterProvider.get(), deviceInfoProvider.get(), externalNavigatorProvider.get(), searchParamsProvider.get(), stringsProvider.get());
  }
}
