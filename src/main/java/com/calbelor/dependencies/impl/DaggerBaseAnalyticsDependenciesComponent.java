/*
 * Exposes the application, build info and token through BaseAnalyticsDependenciesComponent by
 * forwarding to two upstream APIs held from construction. An instance is made via builder(), both
 * setters, then build(). Each getter queries its API again on every call and throws
 * NullPointerException if that API returns null.
 */
package com.calbelor.dependencies.impl;

import android.app.Application;

import com.calbelor.analytics.di.BaseAnalyticsDependencies;
import com.calbelor.api.di.NetworkKeysApi;
import com.calbelor.app.ApplicationApi;
import com.ixdelia.utils.BuildInfo;

import dagger.internal.Preconditions;

import java.util.Objects;

public final class DaggerBaseAnalyticsDependenciesComponent implements BaseAnalyticsDependenciesComponent {
  public final ApplicationApi applicationApi;

  public final NetworkKeysApi networkKeysApi;

  /**
   * No checks happen here; only Builder validates. A null passed directly fails at the first
   * getter that uses it.
   */
  public DaggerBaseAnalyticsDependenciesComponent(ApplicationApi applicationApi,
      NetworkKeysApi networkKeysApi) {
    this.applicationApi = applicationApi;
    this.networkKeysApi = networkKeysApi;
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

  /**
   * token() is the only getter backed by networkKeysApi.
   */
  @Override
  public String token() {
    return Objects.requireNonNull(networkKeysApi.token(), "Cannot return null from a non-@Nullable component method");
  }

  public static final class Builder {
    public ApplicationApi applicationApi;

    public NetworkKeysApi networkKeysApi;

    private Builder() {
    }

    public Builder applicationApi(ApplicationApi applicationApi) {
      this.applicationApi = Preconditions.checkNotNull(applicationApi);
      return this;
    }

    public Builder networkKeysApi(NetworkKeysApi networkKeysApi) {
      this.networkKeysApi = Preconditions.checkNotNull(networkKeysApi);
      return this;
    }

    /**
     * If both APIs are unset, the IllegalStateException names applicationApi first, then
     * networkKeysApi on a later attempt. Nulls assigned directly to the public fields are caught
     * here too.
     */
    public BaseAnalyticsDependenciesComponent build() {
      Preconditions.checkBuilderRequirement(applicationApi, ApplicationApi.class);
      Preconditions.checkBuilderRequirement(networkKeysApi, NetworkKeysApi.class);
      return new DaggerBaseAnalyticsDependenciesComponent(applicationApi, networkKeysApi);
    }
  }
}
