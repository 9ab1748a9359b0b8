/*
 * Builds a ResultsListPresenter on demand from twelve providers, one for each presenter
 * dependency. The constructor only stores the providers, so creating the factory resolves none of
 * the interactor, repositories, preferences, router or analytics objects. Each get call asks every
 * provider for a value and passes the twelve results straight into a new presenter. The factory
 * keeps no state beyond the stored providers.
 */
package com.calbelor.ui.screen.search.list;

import com.calbelor.analytics.app.AppAnalyticsData;
import com.calbelor.analytics.favorites.FavoritesAnalytics;
import com.calbelor.analytics.search.SearchAnalyticsInteractor;
import com.calbelor.app.preferences.AppPreferences;
import com.calbelor.core.developer.preferences.DeveloperPreferences;
import com.calbelor.core.favorites.repo.FavoritesRepository;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.search.SearchRouter;
import com.calbelor.ui.screen.search.list.interactor.ResultsListInteractor;
import com.calbelor.ui.screen.search.navigator.SearchFeatureExternalNavigator;
import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

public final class ResultsListPresenter_Factory implements Provider {
  public final Provider<ResultsListInteractor> interactorProvider;

  public final Provider<SearchAnalyticsInteractor> analyticsInteractorProvider;

  public final Provider<SearchRepository> searchRepositoryProvider;

  public final Provider<FiltersRepository> filtersRepositoryProvider;

  public final Provider<FavoritesRepository> favoritesRepositoryProvider;

  public final Provider<SearchFeatureExternalNavigator> externalNavigatorProvider;

  public final Provider<AppPreferences> appPreferencesProvider;

  public final Provider<DeveloperPreferences> developerPreferencesProvider;

  public final Provider<RxSchedulers> rxSchedulersProvider;

  public final Provider<SearchRouter> searchRouterProvider;

  public final Provider<AppAnalyticsData> appAnalyticsDataProvider;

  public final Provider<FavoritesAnalytics> favoritesAnalyticsProvider;

  /**
   * Each parameter has a distinct Provider type, so passing the providers in the wrong order is
   * rejected at compile time rather than silently swapping dependencies.
   */
  public ResultsListPresenter_Factory(Provider<ResultsListInteractor> interactorProvider,
      Provider<SearchAnalyticsInteractor> analyticsInteractorProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<FiltersRepository> filtersRepositoryProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<SearchFeatureExternalNavigator> externalNavigatorProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<RxSchedulers> rxSchedulersProvider, Provider<SearchRouter> searchRouterProvider,
      Provider<AppAnalyticsData> appAnalyticsDataProvider,
      Provider<FavoritesAnalytics> favoritesAnalyticsProvider) {
    // The fields are public and final: other code can read a provider but cannot replace it after
    // construction.
    this.interactorProvider = interactorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.filtersRepositoryProvider = filtersRepositoryProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.externalNavigatorProvider = externalNavigatorProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.searchRouterProvider = searchRouterProvider;
    this.appAnalyticsDataProvider = appAnalyticsDataProvider;
    this.favoritesAnalyticsProvider = favoritesAnalyticsProvider;
  }

  @Override
  public Object get() {
    // Java evaluates the arguments left to right, so the providers are queried from the interactor
    // through to favorites analytics. If any provider throws, the later providers are not asked
    // and no presenter is returned. The presenter is new on every call, but whether its
    // dependencies are shared between calls depends on what each provider hands back.
    return new ResultsListPresenter(interactorProvider.get(), analyticsInteractorProvider.get(), searchRepositoryProvider.get(), filtersRepositoryProvider.get(), favoritesRepositoryProvider.get(), externalNavigatorProvider.get(), appPreferencesProvider.get(), developerPreferencesProvider.get(), rxSchedulersProvider.get(), searchRouterProvider.get(), appAnalyticsDataProvider.get(), favoritesAnalyticsProvider.get());
  }
}
