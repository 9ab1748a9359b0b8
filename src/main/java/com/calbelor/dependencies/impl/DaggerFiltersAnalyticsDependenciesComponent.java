/*
 * Gives the filters analytics code a statistics tracker, app analytics, device info, the filters
 * repository, search analytics data and the search repository, each taken from the upstream API
 * that owns it. A component is made by getting a Builder from builder(), setting all seven APIs
 * and calling build(), which stops if any one is unset. The component stores only the API
 * references, so each accessor call goes back to its source and fails with a NullPointerException
 * if that source returns null.
 */
package com.calbelor.dependencies.impl;

import com.calbelor.analytics.BaseAnalyticsApi;
import com.calbelor.analytics.app.AppAnalytics;
import com.calbelor.analytics.app.AppAnalyticsApi;
import com.calbelor.analytics.search.SearchAnalyticsApi;
import com.calbelor.analytics.search.SearchAnalyticsData;
import com.calbelor.app.ApplicationApi;
import com.calbelor.core.filters.CoreFiltersApi;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.sdk.CalbelorSdkApi;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.utils.di.CoreUtilsApi;
import com.ixdelia.utils.DeviceInfo;

import cyvatix.common.statistics.api.StatisticsTracker;

import dagger.internal.Preconditions;

public final class DaggerFiltersAnalyticsDependenciesComponent implements FiltersAnalyticsDependenciesComponent {
  public final BaseAnalyticsApi baseAnalyticsApi;

  public final AppAnalyticsApi appAnalyticsApi;

  public final ApplicationApi applicationApi;

  public final CoreUtilsApi coreUtilsApi;

  public final CoreFiltersApi coreFiltersApi;

  public final SearchAnalyticsApi searchAnalyticsApi;

  public final CalbelorSdkApi calbelorSdkApi;

  /**
   * Parameters arrive in the builder's field order (app analytics, application, base analytics,
   * utils, SDK, filters, search analytics), which differs from the order in which fields are
   * declared and assigned. build() relies on this exact order.
   */
  private DaggerFiltersAnalyticsDependenciesComponent(AppAnalyticsApi appAnalyticsApi,
      ApplicationApi applicationApi, BaseAnalyticsApi baseAnalyticsApi, CoreUtilsApi coreUtilsApi,
      CalbelorSdkApi calbelorSdkApi, CoreFiltersApi coreFiltersApi,
      SearchAnalyticsApi searchAnalyticsApi) {
    this.baseAnalyticsApi = baseAnalyticsApi;
    this.appAnalyticsApi = appAnalyticsApi;
    this.applicationApi = applicationApi;
    this.coreUtilsApi = coreUtilsApi;
    this.coreFiltersApi = coreFiltersApi;
    this.searchAnalyticsApi = searchAnalyticsApi;
    this.calbelorSdkApi = calbelorSdkApi;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public StatisticsTracker statisticsTracker() {
    StatisticsTracker result = baseAnalyticsApi.statisticsTracker();
    // Turns a null tracker into a NullPointerException with this message, so consumers see either
    // a non-null value or an immediate failure; the other five accessors use the same guard.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
  }

  @Override
  public AppAnalytics appAnalytics() {
    AppAnalytics result = appAnalyticsApi.appAnalytics();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
  }

  @Override
  public DeviceInfo deviceInfo() {
    // Device info and the filters repository come from two different APIs (utilities and core
    // filters), so each needs its own API set on the builder.
    DeviceInfo result = coreUtilsApi.deviceInfo();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
  }

  @Override
  public FiltersRepository filtersRepository() {
    FiltersRepository result = coreFiltersApi.filtersRepository();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
  }

  @Override
  public SearchAnalyticsData searchAnalyticsData() {
    // Search analytics data is read from the search analytics API on every call and passed on
    // unchanged once it is known to be non-null.
    SearchAnalyticsData result = searchAnalyticsApi.searchAnaliticsData();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
  }

  @Override
  public SearchRepository searchRepository() {
    // This is the only accessor that uses calbelorSdkApi, so that API is required at build time
    // just for the search repository.
    SearchRepository result = calbelorSdkApi.searchRepository();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
  }

  public static final class Builder {
    public AppAnalyticsApi appAnalyticsApi;

    public ApplicationApi applicationApi;

    public BaseAnalyticsApi baseAnalyticsApi;

    public CoreUtilsApi coreUtilsApi;

    public CalbelorSdkApi calbelorSdkApi;

    public CoreFiltersApi coreFiltersApi;

    public SearchAnalyticsApi searchAnalyticsApi;

    private Builder() {
    }

    public Builder appAnalyticsApi(AppAnalyticsApi appAnalyticsApi) {
      // Each setter rejects null at once with a NullPointerException and returns the builder for
      // chaining; the last value set wins.
      this.appAnalyticsApi = Preconditions.checkNotNull(appAnalyticsApi);
      return this;
    }

    public Builder applicationApi(ApplicationApi applicationApi) {
      this.applicationApi = Preconditions.checkNotNull(applicationApi);
      return this;
    }

    public Builder baseAnalyticsApi(BaseAnalyticsApi baseAnalyticsApi) {
      this.baseAnalyticsApi = Preconditions.checkNotNull(baseAnalyticsApi);
      return this;
    }

    public Builder coreUtilsApi(CoreUtilsApi coreUtilsApi) {
      this.coreUtilsApi = Preconditions.checkNotNull(coreUtilsApi);
      return this;
    }

    public Builder calbelorSdkApi(CalbelorSdkApi calbelorSdkApi) {
      this.calbelorSdkApi = Preconditions.checkNotNull(calbelorSdkApi);
      return this;
    }

    public Builder coreFiltersApi(CoreFiltersApi coreFiltersApi) {
      this.coreFiltersApi = Preconditions.checkNotNull(coreFiltersApi);
      return this;
    }

    public Builder searchAnalyticsApi(SearchAnalyticsApi searchAnalyticsApi) {
      this.searchAnalyticsApi = Preconditions.checkNotNull(searchAnalyticsApi);
      return this;
    }

    public FiltersAnalyticsDependenciesComponent build() {
      // Each missing API triggers an IllegalStateException naming its class, checked in this
      // order, before any component is created.
      Preconditions.checkBuilderRequirement(appAnalyticsApi, AppAnalyticsApi.class);
      Preconditions.checkBuilderRequirement(applicationApi, ApplicationApi.class);
      Preconditions.checkBuilderRequirement(baseAnalyticsApi, BaseAnalyticsApi.class);
      Preconditions.checkBuilderRequirement(coreUtilsApi, CoreUtilsApi.class);
      Preconditions.checkBuilderRequirement(calbelorSdkApi, CalbelorSdkApi.class);
      Preconditions.checkBuilderRequirement(coreFiltersApi, CoreFiltersApi.class);
      Preconditions.checkBuilderRequirement(searchAnalyticsApi, SearchAnalyticsApi.class);
      return new DaggerFiltersAnalyticsDependenciesComponent(appAnalyticsApi, applicationApi, baseAnalyticsApi, coreUtilsApi, calbelorSdkApi, coreFiltersApi, searchAnalyticsApi);
    }
  }
}
