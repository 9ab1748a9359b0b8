/*
 * Builds a component that serves Application, build info, the Calbelor API, Rx schedulers and a
 * string provider by forwarding each request to one of three upstream APIs. Callers get a Builder
 * from builder(), set all three APIs in any order, then call build(). The component keeps only
 * those references and caches nothing, so every accessor asks its upstream API again on each call.
 */
package com.calbelor.dependencies.impl;

import android.app.Application;

import com.calbelor.api.CalbelorApi;
import com.calbelor.api.di.NetworkApi;
import com.calbelor.app.ApplicationApi;
import com.calbelor.utils.di.CoreUtilsApi;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Preconditions;

/**
 * Provides the SDK with the Application, build info, the Calbelor network API and Rx schedulers.
 * Application and build info both come from applicationApi.
 */
public final class DaggerCalbelorSdkDependenciesComponent implements CalbelorSdkDependenciesComponent {
  public final ApplicationApi applicationApi;

  public final NetworkApi networkApi;

  public final CoreUtilsApi coreUtilsApi;

  /**
   * The parameter order here (application, utils, network) differs from the field order, and
   * build() passes its arguments in this same order, so the two must change together.
   */
  private DaggerCalbelorSdkDependenciesComponent(ApplicationApi applicationApi,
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
    Application result = applicationApi.application();
    // A null from the upstream API becomes a NullPointerException with this message at the call
    // site instead of reaching consumers; the other four accessors use the same guard.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
  }

  @Override
  public BuildInfo buildInfo() {
    BuildInfo result = applicationApi.buildInfo();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
  }

  @Override
  public CalbelorApi calbelorApi() {
    CalbelorApi result = networkApi.calbelorApi();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
  }

  @Override
  public RxSchedulers rxSchedulers() {
    RxSchedulers result = coreUtilsApi.rxSchedulers();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
  }

  @Override
  public StringProvider stringProvider() {
    StringProvider result = coreUtilsApi.stringProvider();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
  }

  public static final class Builder {
    public ApplicationApi applicationApi;

    public CoreUtilsApi coreUtilsApi;

    public NetworkApi networkApi;

    private Builder() {
    }

    public Builder applicationApi(ApplicationApi applicationApi) {
      // Setters reject null at once with a NullPointerException, so build() only has to catch APIs
      // whose setter was never called.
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

    public CalbelorSdkDependenciesComponent build() {
      // Each check throws IllegalStateException naming the unset API class. The builder keeps its
      // values, so calling build() again yields another component over the same three APIs.
      Preconditions.checkBuilderRequirement(applicationApi, ApplicationApi.class);
      Preconditions.checkBuilderRequirement(coreUtilsApi, CoreUtilsApi.class);
      Preconditions.checkBuilderRequirement(networkApi, NetworkApi.class);
      return new DaggerCalbelorSdkDependenciesComponent(applicationApi, coreUtilsApi, networkApi);
    }
  }
}
