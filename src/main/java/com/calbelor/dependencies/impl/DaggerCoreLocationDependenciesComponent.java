/*
 * Provides Application, BuildInfo, CalbelorApi, RxSchedulers and MrButler to
 * CoreLocationDependenciesComponent by forwarding each to one of three upstream APIs. The Builder
 * must receive all three before build() creates an instance. Every getter queries its API on each
 * call and converts a null result into NullPointerException.
 */
package com.calbelor.dependencies.impl;

import android.app.Application;

import com.calbelor.api.CalbelorApi;
import com.calbelor.api.di.NetworkApi;
import com.calbelor.app.ApplicationApi;
import com.calbelor.core.location.di.CoreLocationDependencies;
import com.calbelor.utils.di.CoreUtilsApi;
import com.ixdelia.permissions.MrButler;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Preconditions;

import java.util.Objects;

public final class DaggerCoreLocationDependenciesComponent implements CoreLocationDependenciesComponent {
  public final ApplicationApi applicationApi;

  public final NetworkApi networkApi;

  public final CoreUtilsApi coreUtilsApi;

  /**
   * Argument order is applicationApi, coreUtilsApi, networkApi, which build() follows; nothing
   * here is null-checked.
   */
  public DaggerCoreLocationDependenciesComponent(ApplicationApi applicationApi,
      CoreUtilsApi coreUtilsApi, NetworkApi networkApi) {
    this.applicationApi = applicationApi;
    this.networkApi = networkApi;
    this.coreUtilsApi = coreUtilsApi;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Application application() {
    return Objects.requireNonNull(applicationApi.application(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BuildInfo buildInfo() {
    return Objects.requireNonNull(applicationApi.buildInfo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CalbelorApi calbelorApi() {
    // CalbelorApi is read from networkApi; the other getters here use applicationApi or
    // coreUtilsApi.
    return Objects.requireNonNull(networkApi.calbelorApi(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RxSchedulers rxSchedulers() {
    return Objects.requireNonNull(coreUtilsApi.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MrButler mrButler() {
    // MrButler is read from applicationApi, like application() and buildInfo().
    return Objects.requireNonNull(applicationApi.mrButler(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Setters validate each value as it arrives, and build() then checks that none was skipped.
   */
  public static final class Builder {
    public ApplicationApi applicationApi;

    public CoreUtilsApi coreUtilsApi;

    public NetworkApi networkApi;

    private Builder() {
    }

    public Builder applicationApi(ApplicationApi applicationApi) {
      this.applicationApi = Preconditions.checkNotNull(applicationApi);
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
     * Throws IllegalStateException naming the first of applicationApi, coreUtilsApi or networkApi
     * that is still null.
     */
    public CoreLocationDependenciesComponent build() {
      Preconditions.checkBuilderRequirement(applicationApi, ApplicationApi.class);
      Preconditions.checkBuilderRequirement(coreUtilsApi, CoreUtilsApi.class);
      Preconditions.checkBuilderRequirement(networkApi, NetworkApi.class);
      return new DaggerCoreLocationDependenciesComponent(applicationApi, coreUtilsApi, networkApi);
    }
  }
}
