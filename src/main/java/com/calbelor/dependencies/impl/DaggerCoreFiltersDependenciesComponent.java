/*
 * Backs CoreFiltersDependenciesComponent with six upstream APIs, forwarding each of nine getters
 * to one of them. Four getters read applicationApi, including two that both return
 * HlRemoteConfigRepository from different upstream methods. The other five getters map one-to-one
 * onto the remaining five APIs. Instances are created through builder() with all six APIs set
 * before build(), and each getter asks its API again on every call and throws NullPointerException
 * when the API yields null.
 */
package com.calbelor.dependencies.impl;

import android.app.Application;

import com.calbelor.app.ApplicationApi;
import com.calbelor.core.developer.CoreDeveloperApi;
import com.calbelor.core.developer.preferences.DeveloperPreferences;
import com.calbelor.core.favorites.CoreFavoritesApi;
import com.calbelor.core.favorites.repo.FavoritesRepository;
import com.calbelor.core.filters.di.CoreFiltersDependencies;
import com.calbelor.core.profile.CoreProfileApi;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository;
import com.calbelor.sdk.CalbelorSdkApi;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.utils.di.CoreUtilsApi;
import com.ixdelia.core.featureflags.FeatureFlagsRepository;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Preconditions;

import java.util.Objects;

public final class DaggerCoreFiltersDependenciesComponent implements CoreFiltersDependenciesComponent {
  /**
   * Feeds application(), remoteConfigRepository(), flagrRemoteConfigRepository() and
   * featureFlagsRepository().
   */
  public final ApplicationApi applicationApi;

  /**
   * Feeds developerPreferences() only.
   */
  public final CoreDeveloperApi coreDeveloperApi;

  /**
   * Feeds favoritesRepository() only.
   */
  public final CoreFavoritesApi coreFavoritesApi;

  public final CoreProfileApi coreProfileApi;

  public final CoreUtilsApi coreUtilsApi;

  public final CalbelorSdkApi calbelorSdkApi;

  /**
   * Parameter order matches field order here. No null checks happen, so a direct caller must pass
   * non-null APIs or get NullPointerException at first use.
   */
  public DaggerCoreFiltersDependenciesComponent(ApplicationApi applicationApi,
      CoreDeveloperApi coreDeveloperApi, CoreFavoritesApi coreFavoritesApi,
      CoreProfileApi coreProfileApi, CoreUtilsApi coreUtilsApi, CalbelorSdkApi calbelorSdkApi) {
    this.applicationApi = applicationApi;
    this.coreDeveloperApi = coreDeveloperApi;
    this.coreFavoritesApi = coreFavoritesApi;
    this.coreProfileApi = coreProfileApi;
    this.coreUtilsApi = coreUtilsApi;
    this.calbelorSdkApi = calbelorSdkApi;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Application application() {
    return Objects.requireNonNull(applicationApi.application(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchRepository searchRepository() {
    return Objects.requireNonNull(calbelorSdkApi.searchRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FavoritesRepository favoritesRepository() {
    return Objects.requireNonNull(coreFavoritesApi.favoritesRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RxSchedulers rxSchedulers() {
    return Objects.requireNonNull(coreUtilsApi.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DeveloperPreferences developerPreferences() {
    return Objects.requireNonNull(coreDeveloperApi.developerPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * remoteConfigRepository() and flagrRemoteConfigRepository() share a return type, so the type
   * alone cannot tell them apart. Each is bound to its own upstream method, and swapping the two
   * calls would still compile.
   */
  @Override
  public HlRemoteConfigRepository remoteConfigRepository() {
    return Objects.requireNonNull(applicationApi.remoteConfigRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public HlRemoteConfigRepository flagrRemoteConfigRepository() {
    return Objects.requireNonNull(applicationApi.flagrRemoteConfigRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FeatureFlagsRepository featureFlagsRepository() {
    // FeatureFlagsRepository also comes from applicationApi rather than from coreDeveloperApi.
    return Objects.requireNonNull(applicationApi.featureFlagsRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ProfilePreferences profilePreferences() {
    return Objects.requireNonNull(coreProfileApi.profilePreferences(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Holds the six APIs until build(). The fields are public, so they can also be assigned
   * directly; that skips the setters' null checks but not the checks in build().
   */
  public static final class Builder {
    public ApplicationApi applicationApi;

    public CoreDeveloperApi coreDeveloperApi;

    public CoreFavoritesApi coreFavoritesApi;

    public CoreProfileApi coreProfileApi;

    public CoreUtilsApi coreUtilsApi;

    public CalbelorSdkApi calbelorSdkApi;

    private Builder() {
    }

    public Builder applicationApi(ApplicationApi applicationApi) {
      this.applicationApi = Preconditions.checkNotNull(applicationApi);
      return this;
    }

    public Builder coreDeveloperApi(CoreDeveloperApi coreDeveloperApi) {
      this.coreDeveloperApi = Preconditions.checkNotNull(coreDeveloperApi);
      return this;
    }

    public Builder coreFavoritesApi(CoreFavoritesApi coreFavoritesApi) {
      this.coreFavoritesApi = Preconditions.checkNotNull(coreFavoritesApi);
      return this;
    }

    public Builder coreProfileApi(CoreProfileApi coreProfileApi) {
      this.coreProfileApi = Preconditions.checkNotNull(coreProfileApi);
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

    /**
     * Verifies each of the six APIs in a fixed order and throws IllegalStateException for the
     * first one left null. For example, with only coreUtilsApi and calbelorSdkApi missing, the
     * error names coreUtilsApi.
     */
    public CoreFiltersDependenciesComponent build() {
      Preconditions.checkBuilderRequirement(applicationApi, ApplicationApi.class);
      Preconditions.checkBuilderRequirement(coreDeveloperApi, CoreDeveloperApi.class);
      Preconditions.checkBuilderRequirement(coreFavoritesApi, CoreFavoritesApi.class);
      Preconditions.checkBuilderRequirement(coreProfileApi, CoreProfileApi.class);
      Preconditions.checkBuilderRequirement(coreUtilsApi, CoreUtilsApi.class);
      Preconditions.checkBuilderRequirement(calbelorSdkApi, CalbelorSdkApi.class);
      return new DaggerCoreFiltersDependenciesComponent(applicationApi, coreDeveloperApi, coreFavoritesApi, coreProfileApi, coreUtilsApi, calbelorSdkApi);
    }
  }
}
