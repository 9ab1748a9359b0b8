/*
 * Exposes only the Application to CoreRateUsDependenciesComponent, forwarded from an
 * ApplicationApi that the Builder must receive before build().
 */
package com.calbelor.dependencies.impl;

import android.app.Application;

import com.calbelor.app.ApplicationApi;
import com.calbelor.core.rateus.di.CoreRateUsDependencies;

import dagger.internal.Preconditions;

import java.util.Objects;

public final class DaggerCoreRateUsDependenciesComponent implements CoreRateUsDependenciesComponent {
  public final ApplicationApi applicationApi;

  public DaggerCoreRateUsDependenciesComponent(ApplicationApi applicationApi) {
    this.applicationApi = applicationApi;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Application application() {
    // Re-reads the Application from applicationApi on every call and throws NullPointerException
    // if it is null.
    return Objects.requireNonNull(applicationApi.application(), "Cannot return null from a non-@Nullable component method");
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
     * Refuses to create the component, throwing IllegalStateException, while applicationApi is
     * unset.
     */
    public CoreRateUsDependenciesComponent build() {
      Preconditions.checkBuilderRequirement(applicationApi, ApplicationApi.class);
      return new DaggerCoreRateUsDependenciesComponent(applicationApi);
    }
  }
}
