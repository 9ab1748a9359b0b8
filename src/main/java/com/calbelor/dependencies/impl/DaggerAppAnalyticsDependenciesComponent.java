/*
 * Supplies the dependencies of AppAnalyticsDependenciesComponent by forwarding each getter to one
 * of four upstream API objects captured at construction. Callers get an instance through
 * builder(), set all four APIs, then call build(). The component keeps no other state and caches
 * nothing, so every getter call goes back to its upstream API. Each getter that returns an object
 * throws NullPointerException when the upstream API returns null, so consumers never receive null
 * from those getters.
 */
package com.calbelor.dependencies.impl;

import android.app.Application;

import cyvatix.common.statistics.api.StatisticsTracker;
import cyvatix.common.statistics.propertytracker.PropertyTracker;

import com.calbelor.analytics.BaseAnalyticsApi;
import com.calbelor.analytics.app.di.AppAnalyticsDependencies;
import com.calbelor.analytics.prefererences.AnalyticsPreferences;
import com.calbelor.api.di.NetworkKeysApi;
import com.calbelor.app.ApplicationApi;
import com.calbelor.app.preferences.AppPreferences;
import com.calbelor.core.profile.CoreProfileApi;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository;
import com.ixdelia.core.dynamiclinks.DynamicLinks;
import com.ixdelia.utils.BuildInfo;

import dagger.internal.Preconditions;

import java.util.Objects;

public final class DaggerAppAnalyticsDependenciesComponent implements AppAnalyticsDependenciesComponent {
  /**
   * Source of the application, preferences, build info, version, remote config and dynamic link
   * getters.
   */
  public final ApplicationApi applicationApi;

  /**
   * Source of host() and token() only.
   */
  public final NetworkKeysApi networkKeysApi;

  /**
   * Source of analyticsPreferences(), statisticsTracker() and propertyTracker().
   */
  public final BaseAnalyticsApi baseAnalyticsApi;

  /**
   * Source of profilePreferences() only.
   */
  public final CoreProfileApi coreProfileApi;

  /**
   * Stores the four APIs exactly as passed, without checking them. The null checks live only in
   * Builder, so a direct call here with a null argument fails later, at the first getter that
   * reads that API.
   */
  public DaggerAppAnalyticsDependenciesComponent(ApplicationApi applicationApi,
      BaseAnalyticsApi baseAnalyticsApi, CoreProfileApi coreProfileApi,
      NetworkKeysApi networkKeysApi) {
    this.applicationApi = applicationApi;
    this.networkKeysApi = networkKeysApi;
    this.baseAnalyticsApi = baseAnalyticsApi;
    this.coreProfileApi = coreProfileApi;
  }

  /**
   * Each call returns a new, empty Builder, and builders share no state.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Application application() {
    return Objects.requireNonNull(applicationApi.application(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AppPreferences appPreferences() {
    return Objects.requireNonNull(applicationApi.appPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BuildInfo buildInfo() {
    return Objects.requireNonNull(applicationApi.buildInfo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public String appVersionName() {
    // The interface name appVersionName maps to ApplicationApi.appVersion(). The names differ, but
    // the value passes through unchanged.
    return Objects.requireNonNull(applicationApi.appVersion(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public int appVersionCode() {
    // A primitive int cannot be null, so unlike the other getters this one returns the upstream
    // value without a check.
    return applicationApi.appVersionCode();
  }

  @Override
  public HlRemoteConfigRepository hlRemoteConfigRepository() {
    // Reads ApplicationApi.remoteConfigRepository(); this getter's name carries a prefix that the
    // upstream method lacks.
    return Objects.requireNonNull(applicationApi.remoteConfigRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DynamicLinks dynamicLinks() {
    return Objects.requireNonNull(applicationApi.dynamicLinks(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public String host() {
    // host() and token() both read the same NetworkKeysApi, so replacing that API changes both
    // together.
    return Objects.requireNonNull(networkKeysApi.host(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public String token() {
    return Objects.requireNonNull(networkKeysApi.token(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsPreferences analyticsPreferences() {
    return Objects.requireNonNull(baseAnalyticsApi.analyticsPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ProfilePreferences profilePreferences() {
    return Objects.requireNonNull(coreProfileApi.profilePreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StatisticsTracker statisticsTracker() {
    return Objects.requireNonNull(baseAnalyticsApi.statisticsTracker(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PropertyTracker propertyTracker() {
    return Objects.requireNonNull(baseAnalyticsApi.propertyTracker(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Collects the four upstream APIs. Setters can be called in any order and repeated, and the last
   * value wins.
   */
  public static final class Builder {
    public ApplicationApi applicationApi;

    public BaseAnalyticsApi baseAnalyticsApi;

    public CoreProfileApi coreProfileApi;

    public NetworkKeysApi networkKeysApi;

    private Builder() {
    }

    public Builder applicationApi(ApplicationApi applicationApi) {
      // Rejects null at once with NullPointerException and keeps the previous value, so a null
      // passed through a setter never reaches build().
      this.applicationApi = Preconditions.checkNotNull(applicationApi);
      return this;
    }

    public Builder baseAnalyticsApi(BaseAnalyticsApi baseAnalyticsApi) {
      this.baseAnalyticsApi = Preconditions.checkNotNull(baseAnalyticsApi);
      return this;
    }

    public Builder coreProfileApi(CoreProfileApi coreProfileApi) {
      this.coreProfileApi = Preconditions.checkNotNull(coreProfileApi);
      return this;
    }

    public Builder networkKeysApi(NetworkKeysApi networkKeysApi) {
      this.networkKeysApi = Preconditions.checkNotNull(networkKeysApi);
      return this;
    }

    /**
     * Each checkBuilderRequirement throws IllegalStateException naming the first unset API,
     * checked in the order applicationApi, baseAnalyticsApi, coreProfileApi, networkKeysApi. It
     * also catches nulls written straight into the public fields. Calling build() again yields a
     * new component over the same upstream instances.
     */
    public AppAnalyticsDependenciesComponent build() {
      Preconditions.checkBuilderRequirement(applicationApi, ApplicationApi.class);
      Preconditions.checkBuilderRequirement(baseAnalyticsApi, BaseAnalyticsApi.class);
      Preconditions.checkBuilderRequirement(coreProfileApi, CoreProfileApi.class);
      Preconditions.checkBuilderRequirement(networkKeysApi, NetworkKeysApi.class);
      return new DaggerAppAnalyticsDependenciesComponent(applicationApi, baseAnalyticsApi, coreProfileApi, networkKeysApi);
    }
  }
}
