/*
 * Backs CoreFavoritesDependenciesComponent by forwarding each of its three getters to one upstream
 * API: favorites storage, schedulers or the search repository. The Builder requires four APIs
 * before build() will create an instance. Each getter rejects a null result from its API with
 * NullPointerException. Nothing is cached, so every call reaches the upstream API again.
 */
package com.calbelor.dependencies.impl;

import com.calbelor.core.account.sync.api.CoreAccountDataSyncApi;
import com.calbelor.core.db.CoreDatabaseApi;
import com.calbelor.core.db.api.storage.FavoritesStorage;
import com.calbelor.core.favorites.di.CoreFavoritesDependencies;
import com.calbelor.sdk.CalbelorSdkApi;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.utils.di.CoreUtilsApi;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Preconditions;

import java.util.Objects;

public final class DaggerCoreFavoritesDependenciesComponent implements CoreFavoritesDependenciesComponent {
  public final CoreDatabaseApi coreDatabaseApi;

  public final CoreAccountDataSyncApi coreAccountDataSyncApi;

  public final CoreUtilsApi coreUtilsApi;

  public final CalbelorSdkApi calbelorSdkApi;

  /**
   * Takes the account sync API first, even though coreDatabaseApi is declared first among the
   * fields; build() follows this parameter order. No arguments are checked here.
   */
  public DaggerCoreFavoritesDependenciesComponent(CoreAccountDataSyncApi coreAccountDataSyncApi,
      CoreDatabaseApi coreDatabaseApi, CoreUtilsApi coreUtilsApi,
      CalbelorSdkApi calbelorSdkApi) {
    this.coreDatabaseApi = coreDatabaseApi;
    this.coreAccountDataSyncApi = coreAccountDataSyncApi;
    this.coreUtilsApi = coreUtilsApi;
    this.calbelorSdkApi = calbelorSdkApi;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public FavoritesStorage favoritesStorage() {
    // FavoritesStorage is taken from coreDatabaseApi, and the database API feeds no other getter
    // here.
    return Objects.requireNonNull(coreDatabaseApi.favoritesStorage(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RxSchedulers rxSchedulers() {
    return Objects.requireNonNull(coreUtilsApi.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchRepository searchRepository() {
    return Objects.requireNonNull(calbelorSdkApi.searchRepository(), "Cannot return null from a non-@Nullable component method");
  }

  public static final class Builder {
    public CoreAccountDataSyncApi coreAccountDataSyncApi;

    public CoreDatabaseApi coreDatabaseApi;

    public CoreUtilsApi coreUtilsApi;

    public CalbelorSdkApi calbelorSdkApi;

    private Builder() {
    }

    /**
     * Setters can be chained in any order. A later call replaces an earlier value, while null
     * throws NullPointerException and keeps the old value.
     */
    public Builder coreAccountDataSyncApi(CoreAccountDataSyncApi coreAccountDataSyncApi) {
      this.coreAccountDataSyncApi = Preconditions.checkNotNull(coreAccountDataSyncApi);
      return this;
    }

    public Builder coreDatabaseApi(CoreDatabaseApi coreDatabaseApi) {
      this.coreDatabaseApi = Preconditions.checkNotNull(coreDatabaseApi);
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
     * All four APIs are checked in the listed order, starting with coreAccountDataSyncApi. The
     * first missing one raises IllegalStateException before any component exists.
     */
    public CoreFavoritesDependenciesComponent build() {
      Preconditions.checkBuilderRequirement(coreAccountDataSyncApi, CoreAccountDataSyncApi.class);
      Preconditions.checkBuilderRequirement(coreDatabaseApi, CoreDatabaseApi.class);
      Preconditions.checkBuilderRequirement(coreUtilsApi, CoreUtilsApi.class);
      Preconditions.checkBuilderRequirement(calbelorSdkApi, CalbelorSdkApi.class);
      return new DaggerCoreFavoritesDependenciesComponent(coreAccountDataSyncApi, coreDatabaseApi, coreUtilsApi, calbelorSdkApi);
    }
  }
}
