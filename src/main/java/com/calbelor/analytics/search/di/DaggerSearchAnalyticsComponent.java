/*
 * Assembles the search analytics objects from a SearchAnalyticsDependencies instance supplied by
 * the caller. The constructor runs initialize, which wires one Provider field per type in
 * dependency order. Outside values such as the tracker, resources and preferences are pulled from
 * the dependencies object on each request through small adapter classes. SearchAnalyticsData,
 * SearchAnalytics and SearchAnalyticsInteractor are wrapped in DoubleCheck, so each is built on
 * first request and then reused for the life of this component. The three override methods expose
 * those cached objects.
 */
package com.calbelor.analytics.search.di;

import android.app.Application;
import android.content.res.Resources;

import cyvatix.common.statistics.api.StatisticsTracker;

import com.calbelor.analytics.app.AppAnalytics;
import com.calbelor.analytics.app.AppAnalyticsData;
import com.calbelor.analytics.prefererences.AnalyticsPreferences;
import com.calbelor.analytics.search.SearchAnalytics;
import com.calbelor.analytics.search.SearchAnalyticsData;
import com.calbelor.analytics.search.SearchAnalyticsData_Factory;
import com.calbelor.analytics.search.SearchAnalyticsInteractor;
import com.calbelor.analytics.search.SearchAnalyticsInteractor_Factory;
import com.calbelor.analytics.search.SearchAnalyticsPreferences;
import com.calbelor.analytics.search.SearchAnalyticsPreferences_Factory;
import com.calbelor.analytics.search.SearchAnalytics_Factory;
import com.calbelor.app.preferences.AppPreferences;
import com.calbelor.sdk.SearchRepository;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerSearchAnalyticsComponent implements SearchAnalyticsComponent {
  /**
   * Assigned only in initialize. Every consumer of SearchAnalyticsData in this component is handed
   * this same provider.
   */
  public Provider<SearchAnalyticsData> searchAnalyticsDataProvider;

  public Provider<StatisticsTracker> statisticsTrackerProvider;

  public Provider<AppAnalyticsData> appAnalyticsDataProvider;

  public Provider<Application> applicationProvider;

  /**
   * Not wrapped in DoubleCheck, so this component keeps no cached preferences object of its own.
   * Both SearchAnalytics and the interactor receive this provider.
   */
  public Provider<SearchAnalyticsPreferences> searchAnalyticsPreferencesProvider;

  public Provider<SearchAnalytics> searchAnalyticsProvider;

  public Provider<SearchRepository> searchRepositoryProvider;

  public Provider<AppPreferences> appPreferencesProvider;

  public Provider<AppAnalytics> appAnalyticsProvider;

  public Provider<AnalyticsPreferences> analyticsPreferencesProvider;

  public Provider<Resources> resourcesProvider;

  public Provider<SearchAnalyticsInteractor> searchAnalyticsInteractorProvider;

  /**
   * Only wires providers. No dependency method is called here, so a null returned by the
   * dependencies object surfaces later, on the first request that needs it.
   */
  public DaggerSearchAnalyticsComponent(SearchAnalyticsDependencies searchAnalyticsDependenciesParam) {
    initialize(searchAnalyticsDependenciesParam);
  }

  /**
   * Order matters. Each provider must be assigned before it is passed to a factory on a later
   * line, otherwise that factory would capture a null field. For example, searchAnalyticsProvider
   * must be set before the interactor factory that takes it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final SearchAnalyticsDependencies searchAnalyticsDependenciesParam) {
    // DoubleCheck creates the SearchAnalyticsData on the first get and returns that same object
    // afterwards. SearchAnalytics and the interactor therefore share one data instance, and
    // searchAnaliticsData() returns it too.
    this.searchAnalyticsDataProvider = DoubleCheck.provider(SearchAnalyticsData_Factory.InstanceHolder.INSTANCE);
    // These adapters keep the dependencies reference and call it at request time, not now.
    this.statisticsTrackerProvider = new com_calbelor_analytics_search_di_SearchAnalyticsDependencies_statisticsTracker(searchAnalyticsDependenciesParam);
    this.appAnalyticsDataProvider = new com_calbelor_analytics_search_di_SearchAnalyticsDependencies_appAnalyticsData(searchAnalyticsDependenciesParam);
    this.applicationProvider = new com_calbelor_analytics_search_di_SearchAnalyticsDependencies_application(searchAnalyticsDependenciesParam);
    // Depends only on applicationProvider, which is why that line comes first.
    this.searchAnalyticsPreferencesProvider = new SearchAnalyticsPreferences_Factory(applicationProvider);
    // Cached, so the interactor and searchAnalitics() get the same SearchAnalytics object. That
    // object is built from the four providers set above.
    this.searchAnalyticsProvider = DoubleCheck.provider(new SearchAnalytics_Factory(statisticsTrackerProvider, appAnalyticsDataProvider, searchAnalyticsDataProvider, searchAnalyticsPreferencesProvider));
    this.searchRepositoryProvider = new com_calbelor_analytics_search_di_SearchAnalyticsDependencies_searchRepository(searchAnalyticsDependenciesParam);
    this.appPreferencesProvider = new com_calbelor_analytics_search_di_SearchAnalyticsDependencies_appPreferences(searchAnalyticsDependenciesParam);
    this.appAnalyticsProvider = new com_calbelor_analytics_search_di_SearchAnalyticsDependencies_appAnalytics(searchAnalyticsDependenciesParam);
    this.analyticsPreferencesProvider = new com_calbelor_analytics_search_di_SearchAnalyticsDependencies_analyticsPreferences(searchAnalyticsDependenciesParam);
    this.resourcesProvider = new com_calbelor_analytics_search_di_SearchAnalyticsDependencies_resources(searchAnalyticsDependenciesParam);
    // Takes nine providers. The three cached ones (search analytics, search analytics data and the
    // interactor itself) stay shared, while the outside values are fetched from the dependencies
    // object each time the factory asks.
    this.searchAnalyticsInteractorProvider = DoubleCheck.provider(new SearchAnalyticsInteractor_Factory(searchRepositoryProvider, appPreferencesProvider, searchAnalyticsProvider, searchAnalyticsDataProvider, appAnalyticsProvider, appAnalyticsDataProvider, analyticsPreferencesProvider, searchAnalyticsPreferencesProvider, resourcesProvider));
  }

  /**
   * The first call builds SearchAnalytics along with its cached SearchAnalyticsData, and later
   * calls return the same instance.
   */
  @Override
  public SearchAnalytics searchAnalitics() {
    return searchAnalyticsProvider.get();
  }

  @Override
  public SearchAnalyticsData searchAnaliticsData() {
    return searchAnalyticsDataProvider.get();
  }

  /**
   * The first call may also trigger the first creation of SearchAnalytics and SearchAnalyticsData,
   * since the interactor factory pulls them through their shared providers.
   */
  @Override
  public SearchAnalyticsInteractor searchAnaliticsInteractor() {
    return searchAnalyticsInteractorProvider.get();
  }

  /**
   * Each adapter class below follows the same pattern. It holds the dependencies object and
   * forwards get() to one of its methods.
   */
  public static class com_calbelor_analytics_search_di_SearchAnalyticsDependencies_application implements Provider<Application> {
    public final SearchAnalyticsDependencies searchAnalyticsDependencies;

    public com_calbelor_analytics_search_di_SearchAnalyticsDependencies_application(SearchAnalyticsDependencies searchAnalyticsDependencies) {
      this.searchAnalyticsDependencies = searchAnalyticsDependencies;
    }

    /**
     * Requires a non-null result. A null from application() throws NullPointerException with the
     * given message instead of passing null into SearchAnalyticsPreferences.
     */
    @Override
    public Application get() {
      return Objects.requireNonNull(this.searchAnalyticsDependencies.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds SearchAnalytics only. It is looked up when SearchAnalytics is first built, and the
   * cached SearchAnalytics keeps whatever it received then.
   */
  public static class com_calbelor_analytics_search_di_SearchAnalyticsDependencies_statisticsTracker implements Provider<StatisticsTracker> {
    public final SearchAnalyticsDependencies searchAnalyticsDependencies;

    public com_calbelor_analytics_search_di_SearchAnalyticsDependencies_statisticsTracker(SearchAnalyticsDependencies searchAnalyticsDependencies) {
      this.searchAnalyticsDependencies = searchAnalyticsDependencies;
    }

    @Override
    public StatisticsTracker get() {
      return Objects.requireNonNull(this.searchAnalyticsDependencies.statisticsTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by both SearchAnalytics and the interactor. The null check applies on every get.
   */
  public static class com_calbelor_analytics_search_di_SearchAnalyticsDependencies_appAnalyticsData implements Provider<AppAnalyticsData> {
    public final SearchAnalyticsDependencies searchAnalyticsDependencies;

    public com_calbelor_analytics_search_di_SearchAnalyticsDependencies_appAnalyticsData(SearchAnalyticsDependencies searchAnalyticsDependencies) {
      this.searchAnalyticsDependencies = searchAnalyticsDependencies;
    }

    @Override
    public AppAnalyticsData get() {
      return Objects.requireNonNull(this.searchAnalyticsDependencies.appAnalyticsData(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the interactor factory uses this adapter.
   */
  public static class com_calbelor_analytics_search_di_SearchAnalyticsDependencies_resources implements Provider<Resources> {
    public final SearchAnalyticsDependencies searchAnalyticsDependencies;

    public com_calbelor_analytics_search_di_SearchAnalyticsDependencies_resources(SearchAnalyticsDependencies searchAnalyticsDependencies) {
      this.searchAnalyticsDependencies = searchAnalyticsDependencies;
    }

    @Override
    public Resources get() {
      return Objects.requireNonNull(this.searchAnalyticsDependencies.resources(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed only to the interactor. A null result fails at the interactor's first creation.
   */
  public static class com_calbelor_analytics_search_di_SearchAnalyticsDependencies_appAnalytics implements Provider<AppAnalytics> {
    public final SearchAnalyticsDependencies searchAnalyticsDependencies;

    public com_calbelor_analytics_search_di_SearchAnalyticsDependencies_appAnalytics(SearchAnalyticsDependencies searchAnalyticsDependencies) {
      this.searchAnalyticsDependencies = searchAnalyticsDependencies;
    }

    @Override
    public AppAnalytics get() {
      return Objects.requireNonNull(this.searchAnalyticsDependencies.appAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only when the interactor is built, like the resources adapter.
   */
  public static class com_calbelor_analytics_search_di_SearchAnalyticsDependencies_analyticsPreferences implements Provider<AnalyticsPreferences> {
    public final SearchAnalyticsDependencies searchAnalyticsDependencies;

    public com_calbelor_analytics_search_di_SearchAnalyticsDependencies_analyticsPreferences(SearchAnalyticsDependencies searchAnalyticsDependencies) {
      this.searchAnalyticsDependencies = searchAnalyticsDependencies;
    }

    @Override
    public AnalyticsPreferences get() {
      return Objects.requireNonNull(this.searchAnalyticsDependencies.analyticsPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Part of the interactor's inputs. Because the interactor is cached, the repository is requested
   * once per component unless the factory asks again.
   */
  public static class com_calbelor_analytics_search_di_SearchAnalyticsDependencies_searchRepository implements Provider<SearchRepository> {
    public final SearchAnalyticsDependencies searchAnalyticsDependencies;

    public com_calbelor_analytics_search_di_SearchAnalyticsDependencies_searchRepository(SearchAnalyticsDependencies searchAnalyticsDependencies) {
      this.searchAnalyticsDependencies = searchAnalyticsDependencies;
    }

    @Override
    public SearchRepository get() {
      return Objects.requireNonNull(this.searchAnalyticsDependencies.searchRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls appPreferences() on each get and rejects a null result with a NullPointerException.
   */
  public static class com_calbelor_analytics_search_di_SearchAnalyticsDependencies_appPreferences implements Provider<AppPreferences> {
    public final SearchAnalyticsDependencies searchAnalyticsDependencies;

    public com_calbelor_analytics_search_di_SearchAnalyticsDependencies_appPreferences(SearchAnalyticsDependencies searchAnalyticsDependencies) {
      this.searchAnalyticsDependencies = searchAnalyticsDependencies;
    }

    @Override
    public AppPreferences get() {
      return Objects.requireNonNull(this.searchAnalyticsDependencies.appPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
