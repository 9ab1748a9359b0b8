/*
 * Backs CoreDatabaseDependenciesComponent with five upstream APIs, one getter per dependency. Each
 * getter forwards to exactly one upstream API on every call and turns a null result into
 * NullPointerException, so nothing is stored beyond the APIs themselves. Instances come from
 * builder(), and all five setters must be called before build(), which refuses to finish while any
 * API is missing.
 */
package com.calbelor.dependencies.impl;

import android.app.Application;

import com.calbelor.api.account.AccountApi;
import com.calbelor.api.di.NetworkApi;
import com.calbelor.app.ApplicationApi;
import com.calbelor.core.db.di.CoreDatabaseDependencies;
import com.calbelor.core.profile.CoreProfileApi;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.sdk.CalbelorSdkApi;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.utils.di.CoreUtilsApi;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Preconditions;

import java.util.Objects;

public final class DaggerCoreDatabaseDependenciesComponent implements CoreDatabaseDependenciesComponent {
  public final ApplicationApi applicationApi;

  /**
   * Used only by accountApi().
   */
  public final NetworkApi networkApi;

  /**
   * Used only by profilePreferences().
   */
  public final CoreProfileApi coreProfileApi;

  /**
   * Used only by rxSchedulers().
   */
  public final CoreUtilsApi coreUtilsApi;

  /**
   * Used only by searchRepository().
   */
  public final CalbelorSdkApi calbelorSdkApi;

  /**
   * Parameter order differs from the field declaration order, and build() passes arguments in this
   * parameter order. Every parameter has a distinct type, so an argument mix-up fails to compile
   * rather than miswiring. No null checks happen here.
   */
  public DaggerCoreDatabaseDependenciesComponent(ApplicationApi applicationApi,
      CoreProfileApi coreProfileApi, CoreUtilsApi coreUtilsApi, CalbelorSdkApi calbelorSdkApi,
      NetworkApi networkApi) {
    this.networkApi = networkApi;
    this.applicationApi = applicationApi;
    this.coreProfileApi = coreProfileApi;
    this.coreUtilsApi = coreUtilsApi;
    this.calbelorSdkApi = calbelorSdkApi;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public ProfilePreferences profilePreferences() {
    return Objects.requireNonNull(coreProfileApi.profilePreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AccountApi accountApi() {
    // AccountApi comes from networkApi, not from the profile or application APIs.
    return Objects.requireNonNull(networkApi.accountApi(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Application application() {
    return Objects.requireNonNull(applicationApi.application(), "Cannot return null from a non-@Nullable component method");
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
    public ApplicationApi applicationApi;

    public CoreProfileApi coreProfileApi;

    public CoreUtilsApi coreUtilsApi;

    public CalbelorSdkApi calbelorSdkApi;

    public NetworkApi networkApi;

    private Builder() {
    }

    public Builder applicationApi(ApplicationApi applicationApi) {
      this.applicationApi = Preconditions.checkNotNull(applicationApi);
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
     * Like the other setters, a null argument throws NullPointerException immediately and leaves
     * the previous value unchanged.
     */
    public Builder networkApi(NetworkApi networkApi) {
      this.networkApi = Preconditions.checkNotNull(networkApi);
      return this;
    }

    /**
     * Checks run in a fixed order, so with several APIs unset the IllegalStateException names
     * applicationApi before the others. A component is created only when all five are set.
     */
    public CoreDatabaseDependenciesComponent build() {
      Preconditions.checkBuilderRequirement(applicationApi, ApplicationApi.class);
      Preconditions.checkBuilderRequirement(coreProfileApi, CoreProfileApi.class);
      Preconditions.checkBuilderRequirement(coreUtilsApi, CoreUtilsApi.class);
      Preconditions.checkBuilderRequirement(calbelorSdkApi, CalbelorSdkApi.class);
      Preconditions.checkBuilderRequirement(networkApi, NetworkApi.class);
      return new DaggerCoreDatabaseDependenciesComponent(applicationApi, coreProfileApi, coreUtilsApi, calbelorSdkApi, networkApi);
    }
  }
}
