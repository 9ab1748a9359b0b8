/*
 * Supplies SearchPresenter instances by holding thirteen providers, one for each constructor
 * argument, and resolving all of them inside get(). The constructor only stores the providers, so
 * analytics, repositories, remote config, the router and the rest are fetched lazily, when a
 * presenter is actually requested. Each get() call returns a new presenter, and whether its
 * dependencies are shared or fresh depends entirely on how each supplied provider is scoped.
 */
package com.calbelor.ui.screen.search;

import com.calbelor.analytics.app.AppAnalyticsData;
import com.calbelor.analytics.filters.FiltersAnalyticsInteractor;
import com.calbelor.analytics.search.SearchAnalyticsInteractor;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.rateus.tracker.RateUsConditionsTracker;
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository;
import com.calbelor.core.search.progress.SearchProgressBarInteractor;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.sdk.model.SearchInitialData;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Provider<SearchPresenter> {
  public final Provider<AppAnalyticsData> appAnalyticsDataProvider;

  public final Provider<BuildInfo> buildInfoProvider;

  public final Provider<DeviceInfo> deviceInfoProvider;

  public final Provider<FiltersAnalyticsInteractor> filtersAnalyticsInteractorProvider;

  public final Provider<FiltersRepository> filtersRepositoryProvider;

  public final Provider<SearchProgressBarInteractor> progressBarInteractorProvider;

  public final Provider<RateUsConditionsTracker> rateConditionsTrackerProvider;

  public final Provider<HlRemoteConfigRepository> remoteConfigRepositoryProvider;

  public final Provider<RxSchedulers> rxSchedulersProvider;

  public final Provider<SearchAnalyticsInteractor> searchAnalyticsInteractorProvider;

  /**
   * Yields the SearchInitialData model that seeds the presenter, resolved anew on each get().
   */
  public final Provider<SearchInitialData> searchInitialDataProvider;

  public final Provider<SearchRepository> searchRepositoryProvider;

  /**
   * The router dependency; SearchRouter_Factory in this package is one Provider that can fill this
   * slot.
   */
  public final Provider<SearchRouter> searchRouterProvider;

  /**
   * The providers are kept in the same order as SearchPresenter's constructor parameters, which
   * get() passes positionally, so adding or reordering a dependency means changing the parameter
   * list, the field assignment and the get() call together.
   */
  public SearchPresenter_Factory(Provider<AppAnalyticsData> appAnalyticsDataProvider,
      Provider<BuildInfo> buildInfoProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<FiltersAnalyticsInteractor> filtersAnalyticsInteractorProvider,
      Provider<FiltersRepository> filtersRepositoryProvider,
      Provider<SearchProgressBarInteractor> progressBarInteractorProvider,
      Provider<RateUsConditionsTracker> rateConditionsTrackerProvider,
      Provider<HlRemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<SearchAnalyticsInteractor> searchAnalyticsInteractorProvider,
      Provider<SearchInitialData> searchInitialDataProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<SearchRouter> searchRouterProvider) {
    this.appAnalyticsDataProvider = appAnalyticsDataProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.filtersAnalyticsInteractorProvider = filtersAnalyticsInteractorProvider;
    this.filtersRepositoryProvider = filtersRepositoryProvider;
    this.progressBarInteractorProvider = progressBarInteractorProvider;
    this.rateConditionsTrackerProvider = rateConditionsTrackerProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.searchAnalyticsInteractorProvider = searchAnalyticsInteractorProvider;
    this.searchInitialDataProvider = searchInitialDataProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.searchRouterProvider = searchRouterProvider;
  }

  @Override
  public SearchPresenter get() {
    // Each provider is called exactly once, in argument order, before the constructor runs; if any
    // of them throws, no presenter is created, though providers already called have done their
    // work.
    return new SearchPresenter(appAnalyticsDataProvider.get(),
        buildInfoProvider.get(),
        deviceInfoProvider.get(),
        filtersAnalyticsInteractorProvider.get(),
        filtersRepositoryProvider.get(),
        progressBarInteractorProvider.get(),
        rateConditionsTrackerProvider.get(),
        remoteConfigRepositoryProvider.get(),
        rxSchedulersProvider.get(),
        searchAnalyticsInteractorProvider.get(),
        searchInitialDataProvider.get(),
        searchRepositoryProvider.get(),
        searchRouterProvider.get());
  }
}
