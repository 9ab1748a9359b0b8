/*
 * Exposes the token, Application and BuildInfo to CoreFeedbackEmailDependenciesComponent by
 * forwarding to two upstream APIs. Both must be set on the Builder before build(). Each getter
 * queries its API on every call and throws NullPointerException when that API returns null.
 */
package com.calbelor.dependencies.impl;

import android.app.Application;

import com.calbelor.api.di.NetworkKeysApi;
import com.calbelor.app.ApplicationApi;
import com.calbelor.core.email.di.CoreFeedbackEmailDependencies;
import com.ixdelia.utils.BuildInfo;

import dagger.internal.Preconditions;

import java.util.Objects;

public final class DaggerCoreFeedbackEmailDependenciesComponent implements CoreFeedbackEmailDependenciesComponent {
  public final ApplicationApi applicationApi;

  public final NetworkKeysApi networkKeysApi;

  /**
   * Stored unchecked; the Builder is the only place that rejects nulls.
   */
  public DaggerCoreFeedbackEmailDependenciesComponent(ApplicationApi applicationApi,
      NetworkKeysApi networkKeysApi) {
    this.applicationApi = applicationApi;
    this.networkKeysApi = networkKeysApi;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public String token() {
    // The only getter that reads networkKeysApi; the other two read applicationApi.
    return Objects.requireNonNull(networkKeysApi.token(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Application application() {
    return Objects.requireNonNull(applicationApi.application(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BuildInfo buildInfo() {
    return Objects.requireNonNull(applicationApi.buildInfo(), "Cannot return null from a non-@Nullable component method");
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
     * Throws IllegalStateException for the first unset API, checking applicationApi before
     * networkKeysApi.
     */
    public CoreFeedbackEmailDependenciesComponent build() {
      Preconditions.checkBuilderRequirement(applicationApi, ApplicationApi.class);
      Preconditions.checkBuilderRequirement(networkKeysApi, NetworkKeysApi.class);
      return new DaggerCoreFeedbackEmailDependenciesComponent(applicationApi, networkKeysApi);
    }
  }
}
