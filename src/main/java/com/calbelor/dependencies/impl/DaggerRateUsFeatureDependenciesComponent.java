/*
 * Assembles the rate-us feature's dependencies from five upstream API objects plus a
 * RateUsFeatureModule, all handed in through the nested Builder. Callers get a Builder from
 * builder(), set all six references, then call build(). The component holds only those references
 * and resolves each accessor on demand, with nothing cached between calls. Seven of the eight
 * accessors forward to one upstream API and turn a null answer into a NullPointerException, while
 * config() is produced through the module, and both analytics trackers come from the single
 * BaseAnalyticsApi reference.
 */
package com.calbelor.dependencies.impl;

import com.calbelor.analytics.BaseAnalyticsApi;
import com.calbelor.analytics.network.FirebaseTracker;
import com.calbelor.app.ApplicationApi;
import com.calbelor.core.email.CoreFeedbackEmailApi;
import com.calbelor.core.email.composer.FeedbackEmailComposer;
import com.calbelor.core.rateus.CoreRateUsApi;
import com.calbelor.core.rateus.config.RateUsConfig;
import com.calbelor.core.rateus.tracker.RateUsConditionsTracker;
import com.calbelor.utils.di.CoreUtilsApi;
import cyvatix.common.navigation.AppRouter;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import cyvatix.common.navigation.AppRouter;
import cyvatix.common.statistics.api.StatisticsTracker;

import dagger.internal.Preconditions;

public final class DaggerRateUsFeatureDependenciesComponent implements RateUsFeatureDependenciesComponent {
  /**
   * This is the source for config(), while the other five fields are the upstream APIs that the
   * accessors query on every call.
   */
  public final RateUsFeatureModule rateUsFeatureModule;

  public final ApplicationApi applicationApi;

  public final CoreFeedbackEmailApi coreFeedbackEmailApi;

  public final BaseAnalyticsApi baseAnalyticsApi;

  public final CoreUtilsApi coreUtilsApi;

  public final CoreRateUsApi coreRateUsApi;

  /**
   * Only Builder.build() reaches this, and only after it has confirmed that none of the six
   * arguments is null.
   */
  private DaggerRateUsFeatureDependenciesComponent(
      RateUsFeatureModule rateUsFeatureModuleParam,
      ApplicationApi applicationApiParam,
      BaseAnalyticsApi baseAnalyticsApiParam,
      CoreUtilsApi coreUtilsApiParam,
      CoreFeedbackEmailApi coreFeedbackEmailApiParam,
      CoreRateUsApi coreRateUsApiParam) {
    this.rateUsFeatureModule = rateUsFeatureModuleParam;
    this.applicationApi = applicationApiParam;
    this.coreFeedbackEmailApi = coreFeedbackEmailApiParam;
    this.baseAnalyticsApi = baseAnalyticsApiParam;
    this.coreUtilsApi = coreUtilsApiParam;
    this.coreRateUsApi = coreRateUsApiParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public RxSchedulers rxSchedulers() {
    // Each call asks coreUtilsApi again, so whether callers share one RxSchedulers depends on that
    // API, and a null answer becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        coreUtilsApi.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StringProvider stringProvider() {
    return Preconditions.checkNotNull(
        coreUtilsApi.stringProvider(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RateUsConditionsTracker rateUsConditionsTracker() {
    return Preconditions.checkNotNull(
        coreRateUsApi.rateUsConditionsTracker(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RateUsConfig config() {
    // This is the only accessor served by rateUsFeatureModule instead of an upstream API, and it
    // delegates to the module's provider factory with the instance given to the Builder.
    return RateUsFeatureModule_ProvideConfigFactory.proxyProvideConfig(rateUsFeatureModule);
  }

  @Override
  public AppRouter appRouter() {
    return Preconditions.checkNotNull(
        applicationApi.appRouter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StatisticsTracker statisticsTracker() {
    return Preconditions.checkNotNull(
        baseAnalyticsApi.statisticsTracker(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FeedbackEmailComposer feedbackEmailComposer() {
    return Preconditions.checkNotNull(
        coreFeedbackEmailApi.feedbackEmailComposer(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FirebaseTracker firebaseTracker() {
    return Preconditions.checkNotNull(
        baseAnalyticsApi.firebaseTracker(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The fields are public and mutable, so a direct assignment skips the setters' null check, and
   * build() therefore re-checks every field.
   */
  public static final class Builder {
    public RateUsFeatureModule rateUsFeatureModule;

    public ApplicationApi applicationApi;

    public CoreFeedbackEmailApi coreFeedbackEmailApi;

    public BaseAnalyticsApi baseAnalyticsApi;

    public CoreUtilsApi coreUtilsApi;

    public CoreRateUsApi coreRateUsApi;

    private Builder() {}

    public RateUsFeatureDependenciesComponent build() {
      // The checks run in a fixed order and stop at the first gap: if both applicationApi and
      // coreUtilsApi are unset, the message names only com.calbelor.app.ApplicationApi, and
      // CoreUtilsApi is reported on the next build() attempt.
      if (rateUsFeatureModule == null) {
        throw new IllegalStateException(
            RateUsFeatureModule.class.getCanonicalName() + " must be set");
      }
      if (applicationApi == null) {
        throw new IllegalStateException(ApplicationApi.class.getCanonicalName() + " must be set");
      }
      if (baseAnalyticsApi == null) {
        throw new IllegalStateException(BaseAnalyticsApi.class.getCanonicalName() + " must be set");
      }
      if (coreUtilsApi == null) {
        throw new IllegalStateException(CoreUtilsApi.class.getCanonicalName() + " must be set");
      }
      if (coreFeedbackEmailApi == null) {
        throw new IllegalStateException(
            CoreFeedbackEmailApi.class.getCanonicalName() + " must be set");
      }
      if (coreRateUsApi == null) {
        throw new IllegalStateException(CoreRateUsApi.class.getCanonicalName() + " must be set");
      }
      // Arguments follow the constructor's parameter order, not the field declaration order, and
      // because every parameter has a distinct type a swapped pair would not compile.
      return new DaggerRateUsFeatureDependenciesComponent(
          rateUsFeatureModule,
          applicationApi,
          baseAnalyticsApi,
          coreUtilsApi,
          coreFeedbackEmailApi,
          coreRateUsApi);
    }

    public Builder rateUsFeatureModule(RateUsFeatureModule rateUsFeatureModule) {
      // Null fails fast here with a NullPointerException, so build()'s IllegalStateException only
      // reports references that were never supplied or were nulled through the public field. A
      // repeated call replaces the earlier value, and the setter returns this for chaining.
      this.rateUsFeatureModule = Preconditions.checkNotNull(rateUsFeatureModule);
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

    public Builder coreFeedbackEmailApi(CoreFeedbackEmailApi coreFeedbackEmailApi) {
      this.coreFeedbackEmailApi = Preconditions.checkNotNull(coreFeedbackEmailApi);
      return this;
    }

    public Builder coreRateUsApi(CoreRateUsApi coreRateUsApi) {
      this.coreRateUsApi = Preconditions.checkNotNull(coreRateUsApi);
      return this;
    }
  }
}
