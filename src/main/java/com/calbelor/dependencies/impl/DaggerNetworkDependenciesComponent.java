/*
 * Implements the network dependency component by handing out values taken from seven upstream API
 * objects and one module instance, all collected by the nested Builder. build() must run after
 * every required API is set; it supplies a default module if none was assigned, checks the APIs,
 * and passes all eight objects to the private constructor. Most accessors forward an upstream
 * value through Preconditions.checkNotNull, so a null from upstream becomes a NullPointerException
 * with a fixed message. Three accessors instead pass an upstream value into the module to build
 * their result. The class keeps no cache, so each call asks its source again.
 */
package com.calbelor.dependencies.impl;

import android.app.Application;

import com.calbelor.analytics.BaseAnalyticsApi;
import com.calbelor.analytics.app.AppAnalyticsApi;
import com.calbelor.api.di.NetworkKeysApi;
import com.calbelor.api.di.provider.AnalyticsIdsProvider;
import com.calbelor.api.di.provider.AuthJwtProvider;
import com.calbelor.api.error.NetworkErrorHandler;
import com.calbelor.app.ApplicationApi;
import com.calbelor.core.developer.CoreDeveloperApi;
import com.calbelor.core.developer.preferences.DeveloperPreferences;
import com.calbelor.core.profile.CoreProfileApi;
import com.calbelor.utils.di.CoreUtilsApi;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Preconditions;

public final class DaggerNetworkDependenciesComponent
    implements NetworkDependenciesComponent {
  /**
   * Public final fields set once by the constructor; they are the component's only state and are
   * read on every accessor call.
   */
  public final AppAnalyticsApi appAnalyticsApi;

  public final BaseAnalyticsApi baseAnalyticsApi;

  /**
   * Builds the JWT provider, error handler and analytics IDs provider from upstream values; never
   * null after build() because a default instance is created when none was given.
   */
  public final AdditionalNetworkDependenciesModule additionalNetworkDependenciesModule;

  public final NetworkKeysApi networkKeysApi;

  public final ApplicationApi applicationApi;

  public final CoreDeveloperApi coreDeveloperApi;

  public final CoreUtilsApi coreUtilsApi;

  public final CoreProfileApi coreProfileApi;

  /**
   * Private so that instances come only from Builder.build(), which has already rejected every
   * missing API; the constructor itself stores its parameters without checking them.
   */
  private DaggerNetworkDependenciesComponent(
      AdditionalNetworkDependenciesModule additionalNetworkDependenciesModuleParam,
      BaseAnalyticsApi baseAnalyticsApiParam, AppAnalyticsApi appAnalyticsApiParam,
      ApplicationApi applicationApiParam, CoreDeveloperApi coreDeveloperApiParam,
      CoreUtilsApi coreUtilsApiParam, NetworkKeysApi networkKeysApiParam,
      CoreProfileApi coreProfileApiParam) {
    this.appAnalyticsApi = appAnalyticsApiParam;
    this.baseAnalyticsApi = baseAnalyticsApiParam;
    this.additionalNetworkDependenciesModule = additionalNetworkDependenciesModuleParam;
    this.networkKeysApi = networkKeysApiParam;
    this.applicationApi = applicationApiParam;
    this.coreDeveloperApi = coreDeveloperApiParam;
    this.coreUtilsApi = coreUtilsApiParam;
    this.coreProfileApi = coreProfileApiParam;

  }

  /**
   * Each call returns a new, empty Builder with its own state.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public String host() {
    return Preconditions.checkNotNull(networkKeysApi.host(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public String token() {
    return Preconditions.checkNotNull(networkKeysApi.token(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AuthJwtProvider authJwtProvider() {
    // Only the profile preferences passed into the module are null-checked here; the module's
    // return value is handed back as is.
    return additionalNetworkDependenciesModule.provideAuthJwtProvider(Preconditions.checkNotNull(coreProfileApi.profilePreferences(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public Application application() {
    return Preconditions.checkNotNull(applicationApi.application(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NetworkErrorHandler errorHandler() {
    // The app analytics value is null-checked first, then the module's provider method is reached
    // through the factory's static proxy, with the module instance passed in explicitly.
    return AdditionalNetworkDependenciesModule_ProvideNetworkErrorHandlerFactory.proxyProvideNetworkErrorHandler(additionalNetworkDependenciesModule, Preconditions.checkNotNull(appAnalyticsApi.appAnalytics(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public RxSchedulers rxSchedulers() {
    return Preconditions.checkNotNull(coreUtilsApi.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsIdsProvider analyticsIdsProvider() {
    // The module runs only when the firebase tracker is non-null.
    return AdditionalNetworkDependenciesModule_ProvideAnalyticsIdsProviderFactory.proxyProvideAnalyticsIdsProvider(additionalNetworkDependenciesModule, Preconditions.checkNotNull(baseAnalyticsApi.firebaseTracker(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public DeveloperPreferences developerPreferences() {
    return Preconditions.checkNotNull(coreDeveloperApi.developerPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BuildInfo buildInfo() {
    // Build info and application() both come from the same ApplicationApi, so replacing that API
    // changes both results.
    return Preconditions.checkNotNull(applicationApi.buildInfo(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Collects dependencies through chained setters; each setter rejects null at once, so a missing
   * dependency at build time means the field was never assigned. Setting a field twice keeps the
   * last value.
   */
  public static final class Builder {
    /**
     * Has no setter; a caller may assign this public field directly, otherwise build() creates a
     * default instance.
     */
    public AdditionalNetworkDependenciesModule additionalNetworkDependenciesModule;

    public BaseAnalyticsApi baseAnalyticsApi;

    public AppAnalyticsApi appAnalyticsApi;

    public ApplicationApi applicationApi;

    public CoreDeveloperApi coreDeveloperApi;

    public CoreUtilsApi coreUtilsApi;

    public NetworkKeysApi networkKeysApi;

    public CoreProfileApi coreProfileApi;

    private Builder() {
    }

    public Builder baseAnalyticsApi(BaseAnalyticsApi baseAnalyticsApi) {
      this.baseAnalyticsApi = Preconditions.checkNotNull(baseAnalyticsApi);
      return this;
    }

    public Builder appAnalyticsApi(AppAnalyticsApi appAnalyticsApi) {
      this.appAnalyticsApi = Preconditions.checkNotNull(appAnalyticsApi);
      return this;
    }

    public Builder applicationApi(ApplicationApi applicationApi) {
      this.applicationApi = Preconditions.checkNotNull(applicationApi);
      return this;
    }

    public Builder coreDeveloperApi(CoreDeveloperApi coreDeveloperApi) {
      this.coreDeveloperApi = Preconditions.checkNotNull(coreDeveloperApi);
      return this;
    }

    public Builder coreUtilsApi(CoreUtilsApi coreUtilsApi) {
      this.coreUtilsApi = Preconditions.checkNotNull(coreUtilsApi);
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

    public NetworkDependenciesComponent build() {
      // The default is filled in before the requirement checks, so the module is the only
      // dependency that may be left out.
      if (additionalNetworkDependenciesModule == null) {
        this.additionalNetworkDependenciesModule = new AdditionalNetworkDependenciesModule();
      }
      // Checks run in this fixed order and the first missing API throws IllegalStateException
      // naming its class. For example, with every API set except networkKeysApi, the first five
      // checks pass and the sixth throws.
      Preconditions.checkBuilderRequirement(baseAnalyticsApi, BaseAnalyticsApi.class);
      Preconditions.checkBuilderRequirement(appAnalyticsApi, AppAnalyticsApi.class);
      Preconditions.checkBuilderRequirement(applicationApi, ApplicationApi.class);
      Preconditions.checkBuilderRequirement(coreDeveloperApi, CoreDeveloperApi.class);
      Preconditions.checkBuilderRequirement(coreUtilsApi, CoreUtilsApi.class);
      Preconditions.checkBuilderRequirement(networkKeysApi, NetworkKeysApi.class);
      Preconditions.checkBuilderRequirement(coreProfileApi, CoreProfileApi.class);
      return new DaggerNetworkDependenciesComponent(additionalNetworkDependenciesModule, baseAnalyticsApi, appAnalyticsApi, applicationApi, coreDeveloperApi, coreUtilsApi, networkKeysApi, coreProfileApi);
    }
  }
}
