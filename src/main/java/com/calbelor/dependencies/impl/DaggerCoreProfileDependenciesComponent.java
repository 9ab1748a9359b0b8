/*
 * Exposes Application and BuildInfo to CoreProfileDependenciesComponent, both forwarded from a
 * single ApplicationApi that must be set on the Builder before build().
 */
package com.calbelor.dependencies.impl;

import android.app.Application;

import com.calbelor.app.ApplicationApi;
import com.calbelor.core.profile.di.CoreProfileDependencies;
import com.ixdelia.utils.BuildInfo;

import dagger.internal.Preconditions;

import java.util.Objects;

public final class DaggerCoreProfileDependenciesComponent implements CoreProfileDependenciesComponent {
  public final ApplicationApi applicationApi;

  /**
   * Unchecked here; a null reaches callers only as NullPointerException from a getter.
   */
  public DaggerCoreProfileDependenciesComponent(ApplicationApi applicationApi) {
    this.applicationApi = applicationApi;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Application application() {
    return Objects.requireNonNull(applicationApi.application(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the upstream BuildInfo on each call and throws NullPointerException if it is null.
   */
  @Override
  public BuildInfo buildInfo() {
    return Objects.requireNonNull(applicationApi.buildInfo(), "Cannot return null from a non-@Nullable component method");
  }

  public static final class Builder {
    public ApplicationApi applicationApi;

    private Builder() {
    }

    public Builder applicationApi(ApplicationApi applicationApi) {
      this.applicationApi = Preconditions.checkNotNull(applicationApi);
      return this;
    }

    /**
     * Throws IllegalStateException if applicationApi is still null, including when the public
     * field was set to null directly.
     */
    public CoreProfileDependenciesComponent build() {
      Preconditions.checkBuilderRequirement(applicationApi, ApplicationApi.class);
      return new DaggerCoreProfileDependenciesComponent(applicationApi);
    }
  }
}
