/*
 * Supplies search analytics with ten values drawn from five upstream APIs. Construction goes
 * through the nested Builder: builder(), one setter per API, then build(), which throws
 * IllegalStateException naming the first API still missing. After that, each accessor asks its
 * source API afresh and turns a null answer into a NullPointerException. A bad source therefore
 * surfaces at the call that needed the value rather than when the component is built.
 */
package com.calbelor.dependencies.impl;

import android.app.Application;
import android.content.res.Resources;

import com.calbelor.analytics.BaseAnalyticsApi;
import com.calbelor.analytics.app.AppAnalytics;
import com.calbelor.analytics.app.AppAnalyticsApi;
import com.calbelor.analytics.app.AppAnalyticsData;
import com.calbelor.analytics.network.FirebaseTracker;
import com.calbelor.analytics.prefererences.AnalyticsPreferences;
import com.calbelor.app.ApplicationApi;
import com.calbelor.app.preferences.AppPreferences;
import com.calbelor.config.RemoteConfigApi;
import com.calbelor.config.RemoteConfigRepository;
import com.calbelor.sdk.CalbelorSdkApi;
import com.calbelor.sdk.SearchRepository;

import cyvatix.common.statistics.api.StatisticsTracker;

import dagger.internal.Preconditions;

/**
 * Gathers what search analytics needs from five APIs: application context and preferences, remote
 * config, the search repository and the trackers. Every accessor forwards to its
 * source on each call, and nothing is held here beyond the five API references.
 */
public final class DaggerSearchAnalyticsDependenciesComponent implements SearchAnalyticsDependenciesComponent {
  /**
   * appAnalyticsApi backs two accessors, appAnalytics() and appAnalyticsData(). applicationApi and
   * baseAnalyticsApi back three each, and remoteConfigApi and calbelorSdkApi back one each.
   */
  public final AppAnalyticsApi appAnalyticsApi;

  public final ApplicationApi applicationApi;

  public final RemoteConfigApi remoteConfigApi;

  public final CalbelorSdkApi calbelorSdkApi;

  public final BaseAnalyticsApi baseAnalyticsApi;

  /**
   * The parameters are ordered alphabetically by type, unlike the fields, and build() passes its
   * arguments in this same order.
   */
  private DaggerSearchAnalyticsDependenciesComponent(
      AppAnalyticsApi appAnalyticsApiParam,
      ApplicationApi applicationApiParam,
      BaseAnalyticsApi baseAnalyticsApiParam,
      CalbelorSdkApi calbelorSdkApiParam,
      RemoteConfigApi remoteConfigApiParam) {
    this.appAnalyticsApi = appAnalyticsApiParam;
    this.applicationApi = applicationApiParam;
    this.remoteConfigApi = remoteConfigApiParam;
    this.calbelorSdkApi = calbelorSdkApiParam;
    this.baseAnalyticsApi = baseAnalyticsApiParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public AppAnalytics appAnalytics() {
    return Preconditions.checkNotNull(
        appAnalyticsApi.appAnalytics(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AppPreferences appPreferences() {
    return Preconditions.checkNotNull(
        applicationApi.appPreferences(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Application application() {
    return Preconditions.checkNotNull(
        applicationApi.application(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Resources resources() {
    // Resources is fetched from applicationApi on every call rather than derived from
    // application(), so it reflects whatever that API returns at call time.
    return Preconditions.checkNotNull(
        applicationApi.resources(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RemoteConfigRepository remoteConfigRepository() {
    // The names differ between the two sides, because remoteConfigApi exposes the repository as
    // remoteConfig(), so renaming either side must keep this mapping intact.
    return Preconditions.checkNotNull(
        remoteConfigApi.remoteConfig(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchRepository searchRepository() {
    return Preconditions.checkNotNull(
        calbelorSdkApi.searchRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FirebaseTracker firebaseTracker() {
    return Preconditions.checkNotNull(
        baseAnalyticsApi.firebaseTracker(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AppAnalyticsData appAnalyticsData() {
    return Preconditions.checkNotNull(
        appAnalyticsApi.appAnalyticsData(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StatisticsTracker statisticsTracker() {
    return Preconditions.checkNotNull(
        baseAnalyticsApi.statisticsTracker(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsPreferences analyticsPreferences() {
    return Preconditions.checkNotNull(
        baseAnalyticsApi.analyticsPreferences(),
        "Cannot return null from a non-@Nullable component method");
  }

  public static final class Builder {
    /**
     * The fields are public and mutable, and build() re-checks each one because a direct
     * assignment skips the setters' null check.
     */
    public AppAnalyticsApi appAnalyticsApi;

    public ApplicationApi applicationApi;

    public RemoteConfigApi remoteConfigApi;

    public CalbelorSdkApi calbelorSdkApi;

    public BaseAnalyticsApi baseAnalyticsApi;

    private Builder() {}

    public SearchAnalyticsDependenciesComponent build() {
      // The checks stop at the first gap. With only remoteConfigApi missing, the message reads
      // com.calbelor.config.RemoteConfigApi must be set, but if baseAnalyticsApi is also missing,
      // BaseAnalyticsApi is reported first.
      if (appAnalyticsApi == null) {
        throw new IllegalStateException(AppAnalyticsApi.class.getCanonicalName() + " must be set");
      }
      if (applicationApi == null) {
        throw new IllegalStateException(ApplicationApi.class.getCanonicalName() + " must be set");
      }
      if (baseAnalyticsApi == null) {
        throw new IllegalStateException(BaseAnalyticsApi.class.getCanonicalName() + " must be set");
      }
      if (calbelorSdkApi == null) {
        throw new IllegalStateException(CalbelorSdkApi.class.getCanonicalName() + " must be set");
      }
      if (remoteConfigApi == null) {
        throw new IllegalStateException(RemoteConfigApi.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchAnalyticsDependenciesComponent(
          appAnalyticsApi,
          applicationApi,
          baseAnalyticsApi,
          calbelorSdkApi,
          remoteConfigApi);
    }

    public Builder appAnalyticsApi(AppAnalyticsApi appAnalyticsApi) {
      // Null fails here with a NullPointerException at the setter, a second call replaces the
      // earlier reference, and the setter returns this so calls can be chained.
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

    public Builder calbelorSdkApi(CalbelorSdkApi calbelorSdkApi) {
      this.calbelorSdkApi = Preconditions.checkNotNull(calbelorSdkApi);
      return this;
    }

    public Builder remoteConfigApi(RemoteConfigApi remoteConfigApi) {
      this.remoteConfigApi = Preconditions.checkNotNull(remoteConfigApi);
      return this;
    }
  }
}
