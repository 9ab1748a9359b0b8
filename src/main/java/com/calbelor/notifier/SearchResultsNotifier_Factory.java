/*
 * Dagger factory for SearchResultsNotifier. It stores seven providers, from the Application to the
 * search analytics data. On each get() it reads every provider once and builds a new notifier from
 * the results, caching nothing. create() takes the same seven providers in the same order and
 * simply calls the constructor.
 */
package com.calbelor.notifier;

import android.app.Application;

import com.calbelor.analytics.search.SearchAnalytics;
import com.calbelor.analytics.search.SearchAnalyticsData;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.utils.AppForegroundStateProvider;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchResultsNotifier_Factory implements Factory<SearchResultsNotifier> {
  public final Provider<Application> applicationProvider;

  public final Provider<SearchRepository> searchRepositoryProvider;

  public final Provider<AppForegroundStateProvider> appForegroundStateProvider;

  public final Provider<StringProvider> stringsProvider;

  public final Provider<RxSchedulers> rxSchedulersProvider;

  public final Provider<SearchAnalytics> searchAnalyticsProvider;

  public final Provider<SearchAnalyticsData> searchAnalyticsDataProvider;

  /**
   * Only stores the providers; none is called until get(), so a null or failing provider is
   * noticed then, not here.
   */
  public SearchResultsNotifier_Factory(Provider<Application> applicationProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<AppForegroundStateProvider> appForegroundStateProvider,
      Provider<StringProvider> stringsProvider, Provider<RxSchedulers> rxSchedulersProvider,
      Provider<SearchAnalytics> searchAnalyticsProvider,
      Provider<SearchAnalyticsData> searchAnalyticsDataProvider) {
    this.applicationProvider = applicationProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.appForegroundStateProvider = appForegroundStateProvider;
    this.stringsProvider = stringsProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.searchAnalyticsProvider = searchAnalyticsProvider;
    this.searchAnalyticsDataProvider = searchAnalyticsDataProvider;
  }

  @Override
  public SearchResultsNotifier get() {
    // Arguments are evaluated left to right, so the Application is read first and the analytics
    // data last. If the repository provider throws, only the Application lookup has already run.
    return new SearchResultsNotifier(applicationProvider.get(), searchRepositoryProvider.get(),
        appForegroundStateProvider.get(), stringsProvider.get(), rxSchedulersProvider.get(),
        searchAnalyticsProvider.get(), searchAnalyticsDataProvider.get());
  }

  /**
   * Every parameter type differs, so passing two providers in the wrong order fails to compile
   * rather than mixing them up.
   */
  public static SearchResultsNotifier_Factory create(Provider<Application> applicationProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<AppForegroundStateProvider> appForegroundStateProvider,
      Provider<StringProvider> stringsProvider, Provider<RxSchedulers> rxSchedulersProvider,
      Provider<SearchAnalytics> searchAnalyticsProvider,
      Provider<SearchAnalyticsData> searchAnalyticsDataProvider) {
    return new SearchResultsNotifier_Factory(applicationProvider, searchRepositoryProvider,
        appForegroundStateProvider, stringsProvider, rxSchedulersProvider, searchAnalyticsProvider,
        searchAnalyticsDataProvider);
  }
}
