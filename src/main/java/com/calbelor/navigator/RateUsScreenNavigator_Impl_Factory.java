/*
 * Supplies RateUsScreenNavigator.Impl objects, resolving the stored AppRouter provider inside
 * get() so that each call builds a new navigator around whatever router that provider returns.
 */
package com.calbelor.navigator;

import cyvatix.common.navigation.AppRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateUsScreenNavigator_Impl_Factory implements Factory<RateUsScreenNavigator.Impl> {
  public final Provider<AppRouter> appRouterProvider;

  public RateUsScreenNavigator_Impl_Factory(Provider<AppRouter> appRouterProvider) {
    this.appRouterProvider = appRouterProvider;
  }

  @Override
  public RateUsScreenNavigator.Impl get() {
    // The router is fetched on every call rather than at construction, so any router scoping is
    // left to the provider.
    return new RateUsScreenNavigator.Impl(appRouterProvider.get());
  }

  public static RateUsScreenNavigator_Impl_Factory create(Provider<AppRouter> appRouterProvider) {
    return new RateUsScreenNavigator_Impl_Factory(appRouterProvider);
  }
}
