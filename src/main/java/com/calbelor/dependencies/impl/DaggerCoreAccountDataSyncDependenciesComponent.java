/*
 * Exposes the three objects the account data sync needs: Rx schedulers, the account API and
 * profile preferences. Each accessor forwards to the CoreUtilsApi, NetworkApi or CoreProfileApi
 * given to the builder and rejects a null result. Instances come only from builder(), and build()
 * refuses to run unless all three APIs were set. Nothing is cached, so each call asks the
 * underlying API again.
 */
package com.calbelor.dependencies.impl;

import com.calbelor.api.account.AccountApi;
import com.calbelor.api.di.NetworkApi;
import com.calbelor.core.profile.CoreProfileApi;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.utils.di.CoreUtilsApi;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Preconditions;

public final class DaggerCoreAccountDataSyncDependenciesComponent implements CoreAccountDataSyncDependenciesComponent {
  public final NetworkApi networkApi;

  public final CoreProfileApi coreProfileApi;

  public final CoreUtilsApi coreUtilsApi;

  /**
   * The private constructor leaves the Builder as the only way to create this component, which
   * guarantees that all three fields are non-null.
   */
  private DaggerCoreAccountDataSyncDependenciesComponent(CoreProfileApi coreProfileApiParam,
      CoreUtilsApi coreUtilsApiParam, NetworkApi networkApiParam) {
    this.networkApi = networkApiParam;
    this.coreProfileApi = coreProfileApiParam;
    this.coreUtilsApi = coreUtilsApiParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public RxSchedulers rxSchedulers() {
    return Preconditions.checkNotNull(coreUtilsApi.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AccountApi accountApi() {
    // The account API comes from NetworkApi, not from the profile API.
    return Preconditions.checkNotNull(networkApi.accountApi(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ProfilePreferences profilePreferences() {
    return Preconditions.checkNotNull(coreProfileApi.profilePreferences(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Public so callers can name the type, but the private constructor means it is only obtained
   * through builder().
   */
  public static final class Builder {
    public CoreProfileApi coreProfileApi;

    public CoreUtilsApi coreUtilsApi;

    public NetworkApi networkApi;

    private Builder() {
    }

    /**
     * A null argument is rejected immediately; repeating a call replaces the earlier value.
     */
    public Builder coreProfileApi(CoreProfileApi coreProfileApi) {
      this.coreProfileApi = Preconditions.checkNotNull(coreProfileApi);
      return this;
    }

    public Builder coreUtilsApi(CoreUtilsApi coreUtilsApi) {
      this.coreUtilsApi = Preconditions.checkNotNull(coreUtilsApi);
      return this;
    }

    public Builder networkApi(NetworkApi networkApi) {
      this.networkApi = Preconditions.checkNotNull(networkApi);
      return this;
    }

    /**
     * Missing APIs are reported one at a time in the order profile, utils, network, so the first
     * unset one is the one named in the exception.
     */
    public CoreAccountDataSyncDependenciesComponent build() {
      Preconditions.checkBuilderRequirement(coreProfileApi, CoreProfileApi.class);
      Preconditions.checkBuilderRequirement(coreUtilsApi, CoreUtilsApi.class);
      Preconditions.checkBuilderRequirement(networkApi, NetworkApi.class);
      return new DaggerCoreAccountDataSyncDependenciesComponent(coreProfileApi, coreUtilsApi, networkApi);
    }
  }
}
