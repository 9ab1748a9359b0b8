/*
 * Joins a base analytics API and an app analytics API into one component for the favorites
 * analytics code. Callers get a Builder from builder(), supply both APIs and call build(). After
 * that, each accessor is a pass-through call to its source API followed by a null check.
 */
package com.calbelor.dependencies.impl;

import com.calbelor.analytics.BaseAnalyticsApi;
import com.calbelor.analytics.app.AppAnalyticsApi;
import com.calbelor.analytics.app.AppAnalyticsData;

import cyvatix.common.statistics.api.StatisticsTracker;

import dagger.internal.Preconditions;

/**
 * Exposes the statistics tracker and app analytics data by delegating to the two analytics APIs it
 * is built with. It holds no other state.
 */
public final class DaggerFavoritesAnalyticsDependenciesComponent implements FavoritesAnalyticsDependenciesComponent {
  public final BaseAnalyticsApi baseAnalyticsApi;

  public final AppAnalyticsApi appAnalyticsApi;

  private DaggerFavoritesAnalyticsDependenciesComponent(BaseAnalyticsApi baseAnalyticsApi,
      AppAnalyticsApi appAnalyticsApi) {
    this.baseAnalyticsApi = baseAnalyticsApi;
    this.appAnalyticsApi = appAnalyticsApi;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public StatisticsTracker statisticsTracker() {
    StatisticsTracker result = baseAnalyticsApi.statisticsTracker();
    // Fails with a NullPointerException if the base analytics API returns null, so consumers never
    // receive a null tracker; appAnalyticsData() follows the same rule.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
  }

  @Override
  public AppAnalyticsData appAnalyticsData() {
    AppAnalyticsData result = appAnalyticsApi.appAnalyticsData();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
  }

  public static final class Builder {
    public BaseAnalyticsApi baseAnalyticsApi;

    public AppAnalyticsApi appAnalyticsApi;

    private Builder() {
    }

    public Builder baseAnalyticsApi(BaseAnalyticsApi baseAnalyticsApi) {
      // Null arguments fail here with a NullPointerException rather than later in build().
      this.baseAnalyticsApi = Preconditions.checkNotNull(baseAnalyticsApi);
      return this;
    }

    public Builder appAnalyticsApi(AppAnalyticsApi appAnalyticsApi) {
      this.appAnalyticsApi = Preconditions.checkNotNull(appAnalyticsApi);
      return this;
    }

    public FavoritesAnalyticsDependenciesComponent build() {
      // Both APIs are required, and build() throws IllegalStateException for whichever one was
      // never set, checking the base API first.
      Preconditions.checkBuilderRequirement(baseAnalyticsApi, BaseAnalyticsApi.class);
      Preconditions.checkBuilderRequirement(appAnalyticsApi, AppAnalyticsApi.class);
      return new DaggerFavoritesAnalyticsDependenciesComponent(baseAnalyticsApi, appAnalyticsApi);
    }
  }
}
