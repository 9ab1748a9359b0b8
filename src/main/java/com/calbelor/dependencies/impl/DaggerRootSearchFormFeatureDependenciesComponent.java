/*
 * Bundles what the root search form needs from three upstream APIs: build info, routing and
 * performance tracking from the application, analytics from the analytics API, and search data
 * plus preferences from the SDK. A Builder collects the three references, and build() refuses to
 * proceed while any of them is missing. After that, every accessor forwards to its source on each
 * call and throws a NullPointerException if the source returns null.
 */
package com.calbelor.dependencies.impl;

import com.calbelor.analytics.app.AppAnalytics;
import com.calbelor.analytics.app.AppAnalyticsApi;
import com.calbelor.app.ApplicationApi;
import com.calbelor.sdk.CalbelorSdkApi;
import com.calbelor.sdk.SearchPreferences;
import com.calbelor.sdk.SearchRepository;
import com.ixdelia.utils.BuildInfo;

import cyvatix.common.navigation.AppRouter;
import cyvatix.common.performance.PerformanceTracker;

import dagger.internal.Preconditions;

public final class DaggerRootSearchFormFeatureDependenciesComponent implements RootSearchFormFeatureDependenciesComponent {
  public final AppAnalyticsApi appAnalyticsApi;

  public final ApplicationApi applicationApi;

  public final CalbelorSdkApi calbelorSdkApi;

  /**
   * Only build() calls this, after it has confirmed that all three arguments are non-null.
   */
  private DaggerRootSearchFormFeatureDependenciesComponent(
      AppAnalyticsApi appAnalyticsApiParam,
      ApplicationApi applicationApiParam,
      CalbelorSdkApi calbelorSdkApiParam) {
    this.appAnalyticsApi = appAnalyticsApiParam;
    this.applicationApi = applicationApiParam;
    this.calbelorSdkApi = calbelorSdkApiParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public BuildInfo buildInfo() {
    // applicationApi backs three accessors (buildInfo, appRouter and performanceTracker), making
    // it the widest dependency here, and nothing is stored, so each call queries it again.
    return Preconditions.checkNotNull(
        applicationApi.buildInfo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AppRouter appRouter() {
    return Preconditions.checkNotNull(
        applicationApi.appRouter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PerformanceTracker performanceTracker() {
    return Preconditions.checkNotNull(
        applicationApi.performanceTracker(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AppAnalytics appAnalytics() {
    return Preconditions.checkNotNull(
        appAnalyticsApi.appAnalytics(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchRepository searchRepository() {
    // searchRepository() and searchPreferences() both come from the same calbelorSdkApi instance.
    return Preconditions.checkNotNull(
        calbelorSdkApi.searchRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchPreferences searchPreferences() {
    return Preconditions.checkNotNull(
        calbelorSdkApi.searchPreferences(),
        "Cannot return null from a non-@Nullable component method");
  }

  public static final class Builder {
    /**
     * Because this field is public it can be set without the setter, and build() treats a null
     * here as unset.
     */
    public AppAnalyticsApi appAnalyticsApi;

    public ApplicationApi applicationApi;

    public CalbelorSdkApi calbelorSdkApi;

    private Builder() {}

    public RootSearchFormFeatureDependenciesComponent build() {
      // The checks stop at the first null: with only calbelorSdkApi set, the message names
      // com.calbelor.analytics.app.AppAnalyticsApi, and ApplicationApi is reported only after that
      // one is supplied.
      if (appAnalyticsApi == null) {
        throw new IllegalStateException(AppAnalyticsApi.class.getCanonicalName() + " must be set");
      }
      if (applicationApi == null) {
        throw new IllegalStateException(ApplicationApi.class.getCanonicalName() + " must be set");
      }
      if (calbelorSdkApi == null) {
        throw new IllegalStateException(CalbelorSdkApi.class.getCanonicalName() + " must be set");
      }
      return new DaggerRootSearchFormFeatureDependenciesComponent(
          appAnalyticsApi, applicationApi, calbelorSdkApi);
    }

    public Builder appAnalyticsApi(AppAnalyticsApi appAnalyticsApi) {
      // The setter rejects null with a NullPointerException, and build() repeats the check because
      // the public field can still be assigned null directly.
      this.appAnalyticsApi = Preconditions.checkNotNull(appAnalyticsApi);
      return this;
    }

    public Builder applicationApi(ApplicationApi applicationApi) {
      this.applicationApi = Preconditions.checkNotNull(applicationApi);
      return this;
    }

    public Builder calbelorSdkApi(CalbelorSdkApi calbelorSdkApi) {
      this.calbelorSdkApi = Preconditions.checkNotNull(calbelorSdkApi);
      return this;
    }
  }
}
