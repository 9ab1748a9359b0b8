/*
 * Creates a RootSearchFormPresenter from four providers each time get() is called, resolving them
 * in constructor order. In the component shown, the factory is wrapped in DoubleCheck.provider, so
 * there it runs at most once per component instance.
 */
package com.calbelor.ui.screen.searchform.root;

import cyvatix.common.navigation.AppRouter;
import cyvatix.common.performance.PerformanceTracker;

import com.calbelor.sdk.SearchPreferences;
import com.calbelor.sdk.SearchRepository;

import javax.inject.Provider;

public final class RootSearchFormPresenter_Factory implements Provider {
  public final Provider<AppRouter> appRouterProvider;

  public final Provider<PerformanceTracker> performanceTrackerProvider;

  public final Provider<SearchPreferences> searchPreferencesProvider;

  public final Provider<SearchRepository> searchRepositoryProvider;

  public RootSearchFormPresenter_Factory(
      Provider<AppRouter> appRouterProvider,
      Provider<PerformanceTracker> performanceTrackerProvider,
      Provider<SearchPreferences> searchPreferencesProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    this.appRouterProvider = appRouterProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
    this.searchPreferencesProvider = searchPreferencesProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public Object get() {
    // Arguments are passed by position and must stay in the same order as the presenter
    // constructor's parameters.
    return new RootSearchFormPresenter(
        appRouterProvider.get(),
        performanceTrackerProvider.get(),
        searchPreferencesProvider.get(),
        searchRepositoryProvider.get());
  }
}
