/*
 * Builds a RemoteConfigDependenciesComponent from two parent APIs. The Builder collects an
 * ApplicationApi and a CoreUtilsApi, and build() checks that both were supplied. The component
 * then answers buildInfo() and rxSchedulers() by forwarding to those two objects. It holds nothing
 * beyond those two references and creates no objects of its own.
 */
package com.calbelor.dependencies.impl;

import com.calbelor.app.ApplicationApi;
import com.calbelor.utils.di.CoreUtilsApi;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Preconditions;

public final class DaggerRemoteConfigDependenciesComponent implements RemoteConfigDependenciesComponent {
  public final CoreUtilsApi coreUtilsApi;

  public final ApplicationApi applicationApi;

  private DaggerRemoteConfigDependenciesComponent(ApplicationApi applicationApiParam, CoreUtilsApi coreUtilsApiParam) {
    this.applicationApi = applicationApiParam;
    this.coreUtilsApi = coreUtilsApiParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call asks applicationApi again rather than caching the result. A null from it becomes a
   * NullPointerException with the message below, so callers never receive null.
   */
  @Override
  public BuildInfo buildInfo() {
    return Preconditions.checkNotNull(applicationApi.buildInfo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RxSchedulers rxSchedulers() {
    return Preconditions.checkNotNull(coreUtilsApi.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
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
     * Throws IllegalStateException if either setter was never called. The setters already reject
     * null, so after build() both fields are non-null.
     */
    public RemoteConfigDependenciesComponent build() {
      Preconditions.checkBuilderRequirement(applicationApi, ApplicationApi.class);
      Preconditions.checkBuilderRequirement(coreUtilsApi, CoreUtilsApi.class);
      return new DaggerRemoteConfigDependenciesComponent(applicationApi, coreUtilsApi);
    }
  }
}
