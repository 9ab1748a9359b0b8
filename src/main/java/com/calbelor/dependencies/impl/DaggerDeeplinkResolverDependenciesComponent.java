/*
 * Gathers what a deeplink resolver needs from six module APIs: profile, application, utils,
 * database, SDK and network. The Builder takes each API through a setter that rejects null, and
 * build() refuses to go on until all six are set, then hands them to the private constructor. Each
 * accessor forwards to one held API on every call and throws if that API returns null. Apart from
 * those six references the component keeps no state, so any caching or scoping belongs to the APIs
 * it wraps.
 */
package com.calbelor.dependencies.impl;

import com.calbelor.api.CalbelorApi;
import com.calbelor.api.di.NetworkApi;
import com.calbelor.app.ApplicationApi;
import com.calbelor.core.db.CoreDatabaseApi;
import com.calbelor.core.db.api.storage.DestinationHistoryStorage;
import com.calbelor.core.profile.CoreProfileApi;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.sdk.CalbelorSdkApi;
import com.calbelor.sdk.SearchPreferences;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.utils.di.CoreUtilsApi;
import cyvatix.common.navigation.AppRouter;
import com.ixdelia.core.shortener.UrlShortener;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.rx.RxSchedulers;

import cyvatix.common.navigation.AppRouter;

import dagger.internal.Preconditions;

public final class DaggerDeeplinkResolverDependenciesComponent implements DeeplinkResolverDependenciesComponent {
  /**
   * The six APIs are stored as given, and each accessor asks them again on every call.
   */
  public final CoreProfileApi coreProfileApi;

  public final CalbelorSdkApi calbelorSdkApi;

  public final ApplicationApi applicationApi;

  public final NetworkApi networkApi;

  public final CoreDatabaseApi coreDatabaseApi;

  public final CoreUtilsApi coreUtilsApi;

  /**
   * The parameter order differs from the field order, and build() passes its arguments in this
   * constructor's order. Every parameter has a distinct type, so passing arguments in the wrong
   * order would not compile.
   */
  private DaggerDeeplinkResolverDependenciesComponent(
      CoreProfileApi coreProfileApi,
      ApplicationApi applicationApi,
      CoreUtilsApi coreUtilsApi,
      CoreDatabaseApi coreDatabaseApi,
      CalbelorSdkApi calbelorSdkApi,
      NetworkApi networkApi) {
    this.applicationApi = applicationApi;
    this.coreDatabaseApi = coreDatabaseApi;
    this.networkApi = networkApi;
    this.coreProfileApi = coreProfileApi;
    this.coreUtilsApi = coreUtilsApi;
    this.calbelorSdkApi = calbelorSdkApi;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public AppRouter appRouter() {
    // applicationApi supplies both appRouter() and buildInfo().
    return Preconditions.checkNotNull(
        applicationApi.appRouter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BuildInfo buildInfo() {
    return Preconditions.checkNotNull(
        applicationApi.buildInfo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DestinationHistoryStorage destinationHistoryStorage() {
    // coreDatabaseApi is used only for destination history here.
    return Preconditions.checkNotNull(
        coreDatabaseApi.destinationHistoryStorage(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CalbelorApi calbelorApi() {
    return Preconditions.checkNotNull(
        networkApi.calbelorApi(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * networkApi backs both this and calbelorApi(), so replacing networkApi in the builder changes
   * both together.
   */
  @Override
  public UrlShortener urlShortener() {
    return Preconditions.checkNotNull(
        networkApi.urlShortener(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ProfilePreferences profilePreferences() {
    // coreProfileApi contributes only this one accessor.
    return Preconditions.checkNotNull(
        coreProfileApi.profilePreferences(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RxSchedulers rxSchedulers() {
    // coreUtilsApi contributes only the Rx schedulers here.
    return Preconditions.checkNotNull(
        coreUtilsApi.rxSchedulers(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * calbelorSdkApi serves both this and searchRepository().
   */
  @Override
  public SearchPreferences searchPreferences() {
    return Preconditions.checkNotNull(
        calbelorSdkApi.searchPreferences(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchRepository searchRepository() {
    return Preconditions.checkNotNull(
        calbelorSdkApi.searchRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  public static final class Builder {
    public CoreProfileApi coreProfileApi;

    public ApplicationApi applicationApi;

    public CoreDatabaseApi coreDatabaseApi;

    public NetworkApi networkApi;

    public CoreUtilsApi coreUtilsApi;

    public CalbelorSdkApi calbelorSdkApi;

    private Builder() {}

    /**
     * Calling a setter twice keeps the last value; a null argument throws straight away instead of
     * clearing the field.
     */
    public Builder coreProfileApi(CoreProfileApi coreProfileApi) {
      this.coreProfileApi = Preconditions.checkNotNull(coreProfileApi);
      return this;
    }

    public Builder applicationApi(ApplicationApi applicationApi) {
      this.applicationApi = Preconditions.checkNotNull(applicationApi);
      return this;
    }

    public Builder coreUtilsApi(CoreUtilsApi coreUtilsApi) {
      this.coreUtilsApi = Preconditions.checkNotNull(coreUtilsApi);
      return this;
    }

    public Builder coreDatabaseApi(CoreDatabaseApi coreDatabaseApi) {
      this.coreDatabaseApi = Preconditions.checkNotNull(coreDatabaseApi);
      return this;
    }

    public Builder calbelorSdkApi(CalbelorSdkApi calbelorSdkApi) {
      this.calbelorSdkApi = Preconditions.checkNotNull(calbelorSdkApi);
      return this;
    }

    public Builder networkApi(NetworkApi networkApi) {
      this.networkApi = Preconditions.checkNotNull(networkApi);
      return this;
    }

    /**
     * The checks run in this order, so if several APIs are missing, the IllegalStateException
     * names CoreProfileApi first, then ApplicationApi, and so on.
     */
    public DeeplinkResolverDependenciesComponent build() {
      Preconditions.checkBuilderRequirement(coreProfileApi, CoreProfileApi.class);
      Preconditions.checkBuilderRequirement(applicationApi, ApplicationApi.class);
      Preconditions.checkBuilderRequirement(coreUtilsApi, CoreUtilsApi.class);
      Preconditions.checkBuilderRequirement(coreDatabaseApi, CoreDatabaseApi.class);
      Preconditions.checkBuilderRequirement(calbelorSdkApi, CalbelorSdkApi.class);
      Preconditions.checkBuilderRequirement(networkApi, NetworkApi.class);
      // The argument order here must match the constructor's parameter list, not the order of the
      // Builder fields.
      return new DaggerDeeplinkResolverDependenciesComponent(
          coreProfileApi, applicationApi, coreUtilsApi, coreDatabaseApi, calbelorSdkApi, networkApi);
    }
  }
}
