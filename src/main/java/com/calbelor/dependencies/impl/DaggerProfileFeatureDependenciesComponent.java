/*
 * Serves the profile feature's dependencies by forwarding each request to one of the upstream APIs
 * it holds, while authProcessor() instead assembles a new processor from four values. Instances
 * come from either the Builder, which takes fourteen APIs and checks each in build(), or the
 * Factory, whose create() takes thirteen as arguments. In both paths the constructor receives the
 * fixed APIs. The account-sync and network APIs are then assigned to mutable fields right after
 * construction, before the component is returned. Accessors that read those two fields depend on
 * that step, and upstream nulls become NullPointerException with a fixed message.
 */
package com.calbelor.dependencies.impl;

import com.calbelor.analytics.BaseAnalyticsApi;
import com.calbelor.analytics.app.AppAnalyticsApi;
import com.calbelor.analytics.network.AmplitudeTracker;
import com.calbelor.analytics.prefererences.AnalyticsPreferences;
import com.calbelor.app.ApplicationApi;
import com.calbelor.config.RemoteConfigApi;
import android.app.Application;
import com.calbelor.api.account.AccountApi;
import com.calbelor.api.di.NetworkApi;
import com.calbelor.core.account.sync.api.CoreAccountDataSyncApi;
import com.calbelor.core.auth.processor.AuthProcessor;
import com.calbelor.feature.profile.processor.CalbelorAuthProcessor;
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository;
import cyvatix.common.statistics.api.StatisticsTracker;
import com.calbelor.core.auth.CoreAuthApi;
import com.calbelor.core.auth.feature.AuthFeatureAvailability;
import com.calbelor.core.developer.CoreDeveloperApi;
import com.calbelor.core.developer.feature.DeveloperFeatureAvailability;
import com.calbelor.core.email.CoreFeedbackEmailApi;
import com.calbelor.core.email.composer.FeedbackEmailComposer;
import com.calbelor.core.profile.CoreProfileApi;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.core.rateus.CoreRateUsApi;
import com.calbelor.core.rateus.tracker.RateUsConditionsTracker;
import com.calbelor.dependencies.navigator.FeatureNavigatorApi;
import com.calbelor.feature.profile.navigator.ProfileFeatureExternalNavigator;
import com.calbelor.sdk.CurrencyRepository;
import com.calbelor.sdk.CalbelorSdkApi;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.utils.di.CoreUtilsApi;
import cyvatix.common.navigation.AppRouter;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Preconditions;

public final class DaggerProfileFeatureDependenciesComponent
    implements ProfileFeatureDependenciesComponent {
  /**
   * Final fields set once by the constructor and read on each accessor call; this class keeps no
   * cache.
   */
  public final CalbelorSdkApi calbelorSdkApi;

  public final BaseAnalyticsApi baseAnalyticsApi;

  public final CoreFeedbackEmailApi coreFeedbackEmailApi;

  public final CoreAuthApi coreAuthApi;

  public final FeatureNavigatorApi featureNavigatorApi;

  public final ApplicationApi applicationApi;

  public final CoreUtilsApi coreUtilsApi;

  public final CoreDeveloperApi coreDeveloperApi;

  public final RemoteConfigApi remoteConfigApi;

  public final CoreRateUsApi coreRateUsApi;

  public final CoreProfileApi coreProfileApi;

  private DaggerProfileFeatureDependenciesComponent(AppAnalyticsApi appAnalyticsApiParam,
      ApplicationApi applicationApiParam, BaseAnalyticsApi baseAnalyticsApiParam,
      CoreAuthApi coreAuthApiParam, CoreDeveloperApi coreDeveloperApiParam,
      CoreFeedbackEmailApi coreFeedbackEmailApiParam, CoreProfileApi coreProfileApiParam,
      CoreRateUsApi coreRateUsApiParam, CoreUtilsApi coreUtilsApiParam,
      FeatureNavigatorApi featureNavigatorApiParam, CalbelorSdkApi calbelorSdkApiParam,
      RemoteConfigApi remoteConfigApiParam) {
    this.calbelorSdkApi = calbelorSdkApiParam;
    this.baseAnalyticsApi = baseAnalyticsApiParam;
    this.coreFeedbackEmailApi = coreFeedbackEmailApiParam;
    this.coreAuthApi = coreAuthApiParam;
    this.featureNavigatorApi = featureNavigatorApiParam;
    this.applicationApi = applicationApiParam;
    this.coreUtilsApi = coreUtilsApiParam;
    this.coreDeveloperApi = coreDeveloperApiParam;
    this.remoteConfigApi = remoteConfigApiParam;
    this.coreRateUsApi = coreRateUsApiParam;
    this.coreProfileApi = coreProfileApiParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Left null by the constructor; Builder.build() and Factory.create() assign both right after
   * construction. authProcessor() and accountApi() dereference them, so they must be set before
   * either is called.
   */
  public CoreAccountDataSyncApi coreAccountDataSyncApi;

  public NetworkApi networkApi;

  /**
   * Alternative to builder(): returns a Factory with no state whose create() takes every
   * dependency in one call, so the method signature forces each one to be supplied.
   */
  public static ProfileFeatureDependenciesComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Remote config comes from the application API here, so no RemoteConfigApi is taken.
   */
  private static final class Factory implements ProfileFeatureDependenciesComponent.Factory {
    @Override
    public ProfileFeatureDependenciesComponent create(AppAnalyticsApi appAnalyticsApi,
        ApplicationApi applicationApi, BaseAnalyticsApi baseAnalyticsApi,
        CoreAccountDataSyncApi coreAccountDataSyncApi, CoreAuthApi coreAuthApi,
        CoreDeveloperApi coreDeveloperApi, CoreFeedbackEmailApi coreFeedbackEmailApi,
        CoreProfileApi coreProfileApi, CoreRateUsApi coreRateUsApi, CoreUtilsApi coreUtilsApi,
        FeatureNavigatorApi featureNavigatorApi, CalbelorSdkApi calbelorSdkApi,
        NetworkApi networkApi) {
      // Arguments are null-checked as they are evaluated, left to right, so the first null among
      // these throws NullPointerException before any component exists.
      DaggerProfileFeatureDependenciesComponent component = new DaggerProfileFeatureDependenciesComponent(
          Preconditions.checkNotNull(appAnalyticsApi), Preconditions.checkNotNull(applicationApi),
          Preconditions.checkNotNull(baseAnalyticsApi), Preconditions.checkNotNull(coreAuthApi),
          Preconditions.checkNotNull(coreDeveloperApi), Preconditions.checkNotNull(coreFeedbackEmailApi),
          Preconditions.checkNotNull(coreProfileApi), Preconditions.checkNotNull(coreRateUsApi),
          Preconditions.checkNotNull(coreUtilsApi), Preconditions.checkNotNull(featureNavigatorApi),
          Preconditions.checkNotNull(calbelorSdkApi), null);
      // These two are checked only after construction, so a null here throws once the other
      // arguments have passed but before the partly filled component is returned.
      component.coreAccountDataSyncApi = Preconditions.checkNotNull(coreAccountDataSyncApi);
      component.networkApi = Preconditions.checkNotNull(networkApi);
      return component;
    }
  }

  @Override
  public AuthProcessor authProcessor() {
    // Builds a new processor on every call from accountApi(), the account data synchronizer,
    // profilePreferences() and rxSchedulers(). Three of these go through this class's own
    // null-checking accessors; the synchronizer is passed straight from the account-sync API.
    return new CalbelorAuthProcessor(accountApi(), coreAccountDataSyncApi.accountDataSynchronizer(), profilePreferences(), rxSchedulers());
  }

  /**
   * Statistics tracker, amplitude tracker and analytics preferences all come from the same base
   * analytics API, so replacing that API changes all three.
   */
  @Override
  public StatisticsTracker statisticsTracker() {
    return Preconditions.checkNotNull(baseAnalyticsApi.statisticsTracker(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AccountApi accountApi() {
    // Reads the mutable networkApi field, so it works only after the post-construction assignment
    // in build() or create().
    return Preconditions.checkNotNull(networkApi.accountApi(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Application application() {
    return Preconditions.checkNotNull(applicationApi.application(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AuthFeatureAvailability authAvailability() {
    return Preconditions.checkNotNull(coreAuthApi.authAvailability(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StringProvider stringProvider() {
    return Preconditions.checkNotNull(coreUtilsApi.stringProvider(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Taken from the shared feature-navigator API through its profile-specific accessor.
   */
  @Override
  public ProfileFeatureExternalNavigator externalNavigator() {
    return Preconditions.checkNotNull(featureNavigatorApi.profileFeatureNavigator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ProfilePreferences profilePreferences() {
    return Preconditions.checkNotNull(coreProfileApi.profilePreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public HlRemoteConfigRepository remoteConfigRepository() {
    // remoteConfigRepository() is served by the application API.
    return Preconditions.checkNotNull(applicationApi.remoteConfigRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RateUsConditionsTracker rateUsConditionsTracker() {
    return Preconditions.checkNotNull(coreRateUsApi.rateUsConditionsTracker(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AmplitudeTracker amplitudeTracker() {
    return Preconditions.checkNotNull(baseAnalyticsApi.amplitudeTracker(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsPreferences analyticsPreferences() {
    return Preconditions.checkNotNull(baseAnalyticsApi.analyticsPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public String appVersion() {
    return Preconditions.checkNotNull(applicationApi.appVersion(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public int appVersionCode() {
    // Returned directly: an int cannot be null, so no check applies.
    return applicationApi.appVersionCode();
  }

  @Override
  public FeedbackEmailComposer feedbackEmailComposer() {
    return Preconditions.checkNotNull(coreFeedbackEmailApi.feedbackEmailComposer(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BuildInfo buildInfo() {
    return Preconditions.checkNotNull(applicationApi.buildInfo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DeveloperFeatureAvailability developerFeatureAvailability() {
    return Preconditions.checkNotNull(coreDeveloperApi.developerFeatureAvailability(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Currency and search repositories both come from the SDK API and are null-checked on each call.
   */
  @Override
  public CurrencyRepository currencyRepository() {
    return Preconditions.checkNotNull(calbelorSdkApi.currencyRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchRepository searchRepository() {
    return Preconditions.checkNotNull(calbelorSdkApi.searchRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AppRouter appRouter() {
    return Preconditions.checkNotNull(applicationApi.appRouter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RxSchedulers rxSchedulers() {
    return Preconditions.checkNotNull(coreUtilsApi.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Each setter rejects null immediately and returns the same builder for chaining. All fourteen
   * fields are required, so build() succeeds only once every one holds a value. Setting a field
   * twice keeps the last value.
   */
  public static final class Builder {
    public AppAnalyticsApi appAnalyticsApi;

    public CoreUtilsApi coreUtilsApi;

    public CalbelorSdkApi calbelorSdkApi;

    public BaseAnalyticsApi baseAnalyticsApi;

    public CoreFeedbackEmailApi coreFeedbackEmailApi;

    public CoreAuthApi coreAuthApi;

    public CoreDeveloperApi coreDeveloperApi;

    public ApplicationApi applicationApi;

    public FeatureNavigatorApi featureNavigatorApi;

    public CoreProfileApi coreProfileApi;

    public RemoteConfigApi remoteConfigApi;

    public CoreRateUsApi coreRateUsApi;

    private Builder() {
    }

    public Builder appAnalyticsApi(AppAnalyticsApi appAnalyticsApi) {
      this.appAnalyticsApi = Preconditions.checkNotNull(appAnalyticsApi);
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

    public Builder baseAnalyticsApi(BaseAnalyticsApi baseAnalyticsApi) {
      this.baseAnalyticsApi = Preconditions.checkNotNull(baseAnalyticsApi);
      return this;
    }

    public Builder coreFeedbackEmailApi(CoreFeedbackEmailApi coreFeedbackEmailApi) {
      this.coreFeedbackEmailApi = Preconditions.checkNotNull(coreFeedbackEmailApi);
      return this;
    }

    public Builder coreAuthApi(CoreAuthApi coreAuthApi) {
      this.coreAuthApi = Preconditions.checkNotNull(coreAuthApi);
      return this;
    }

    public Builder coreDeveloperApi(CoreDeveloperApi coreDeveloperApi) {
      this.coreDeveloperApi = Preconditions.checkNotNull(coreDeveloperApi);
      return this;
    }

    public Builder applicationApi(ApplicationApi applicationApi) {
      this.applicationApi = Preconditions.checkNotNull(applicationApi);
      return this;
    }

    public Builder featureNavigatorApi(FeatureNavigatorApi featureNavigatorApi) {
      this.featureNavigatorApi = Preconditions.checkNotNull(featureNavigatorApi);
      return this;
    }

    public Builder coreProfileApi(CoreProfileApi coreProfileApi) {
      this.coreProfileApi = Preconditions.checkNotNull(coreProfileApi);
      return this;
    }

    public Builder remoteConfigApi(RemoteConfigApi remoteConfigApi) {
      this.remoteConfigApi = Preconditions.checkNotNull(remoteConfigApi);
      return this;
    }

    public Builder coreRateUsApi(CoreRateUsApi coreRateUsApi) {
      this.coreRateUsApi = Preconditions.checkNotNull(coreRateUsApi);
      return this;
    }

    /**
     * Kept out of the constructor arguments; build() copies them onto the component after
     * constructing it.
     */
    public CoreAccountDataSyncApi coreAccountDataSyncApi;

    public NetworkApi networkApi;

    public Builder coreAccountDataSyncApi(CoreAccountDataSyncApi coreAccountDataSyncApi) {
      this.coreAccountDataSyncApi = Preconditions.checkNotNull(coreAccountDataSyncApi);
      return this;
    }

    public Builder networkApi(NetworkApi networkApi) {
      this.networkApi = Preconditions.checkNotNull(networkApi);
      return this;
    }

    /**
     * Checks run in this fixed order and the first missing dependency throws IllegalStateException
     * naming its class. For example, if only networkApi is absent, thirteen checks pass and the
     * last one throws. remoteConfigApi is required here, while the Factory path takes no such
     * argument.
     */
    public ProfileFeatureDependenciesComponent build() {
      Preconditions.checkBuilderRequirement(appAnalyticsApi, AppAnalyticsApi.class);
      Preconditions.checkBuilderRequirement(applicationApi, ApplicationApi.class);
      Preconditions.checkBuilderRequirement(baseAnalyticsApi, BaseAnalyticsApi.class);
      Preconditions.checkBuilderRequirement(coreAuthApi, CoreAuthApi.class);
      Preconditions.checkBuilderRequirement(coreDeveloperApi, CoreDeveloperApi.class);
      Preconditions.checkBuilderRequirement(coreFeedbackEmailApi, CoreFeedbackEmailApi.class);
      Preconditions.checkBuilderRequirement(coreProfileApi, CoreProfileApi.class);
      Preconditions.checkBuilderRequirement(coreRateUsApi, CoreRateUsApi.class);
      Preconditions.checkBuilderRequirement(coreUtilsApi, CoreUtilsApi.class);
      Preconditions.checkBuilderRequirement(featureNavigatorApi, FeatureNavigatorApi.class);
      Preconditions.checkBuilderRequirement(calbelorSdkApi, CalbelorSdkApi.class);
      Preconditions.checkBuilderRequirement(remoteConfigApi, RemoteConfigApi.class);
      Preconditions.checkBuilderRequirement(coreAccountDataSyncApi, CoreAccountDataSyncApi.class);
      Preconditions.checkBuilderRequirement(networkApi, NetworkApi.class);
      // The constructor receives the twelve APIs it accepts; the remaining two are assigned to the
      // component's mutable fields before it is returned.
      DaggerProfileFeatureDependenciesComponent component = new DaggerProfileFeatureDependenciesComponent(appAnalyticsApi, applicationApi, baseAnalyticsApi, coreAuthApi, coreDeveloperApi, coreFeedbackEmailApi, coreProfileApi, coreRateUsApi, coreUtilsApi, featureNavigatorApi, calbelorSdkApi, remoteConfigApi);
      // No null check is needed here because build() has already checked both fields. Unlike
      // Factory.create(), all checks here finish before construction.
      component.coreAccountDataSyncApi = coreAccountDataSyncApi;
      component.networkApi = networkApi;
      return component;
    }
  }
}
