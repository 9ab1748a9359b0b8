/*
 * Supplies the application, its build info and device info for the network keys component, taking
 * the first two from an ApplicationApi and the third from a CoreUtilsApi. Both APIs must be given
 * to the Builder before build(), which throws if either is absent. Each accessor reads its source
 * anew and turns a null result into a NullPointerException.
 */
package com.calbelor.dependencies.impl;

import android.app.Application;

import com.calbelor.app.ApplicationApi;
import com.calbelor.utils.di.CoreUtilsApi;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.DeviceInfo;

import dagger.internal.Preconditions;

public final class DaggerNetworkKeysDependenciesComponent
    implements NetworkKeysDependenciesComponent {
  public final CoreUtilsApi coreUtilsApi;

  public final ApplicationApi applicationApi;

  private DaggerNetworkKeysDependenciesComponent(ApplicationApi applicationApiParam,
      CoreUtilsApi coreUtilsApiParam) {
    this.coreUtilsApi = coreUtilsApiParam;
    this.applicationApi = applicationApiParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Application application() {
    return Preconditions.checkNotNull(applicationApi.application(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BuildInfo buildInfo() {
    return Preconditions.checkNotNull(applicationApi.buildInfo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DeviceInfo deviceInfo() {
    // Device info is the only value this component takes from the utils API.
    return Preconditions.checkNotNull(coreUtilsApi.deviceInfo(), "Cannot return null from a non-@Nullable component method");
  }

  public static final class Builder {
    public ApplicationApi applicationApi;

    public CoreUtilsApi coreUtilsApi;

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

    /**
     * There is no module to default here, unlike the network component's builder, so both fields
     * are required and are checked in this order.
     */
    public NetworkKeysDependenciesComponent build() {
      Preconditions.checkBuilderRequirement(applicationApi, ApplicationApi.class);
      Preconditions.checkBuilderRequirement(coreUtilsApi, CoreUtilsApi.class);
      return new DaggerNetworkKeysDependenciesComponent(applicationApi, coreUtilsApi);
    }
  }
}
