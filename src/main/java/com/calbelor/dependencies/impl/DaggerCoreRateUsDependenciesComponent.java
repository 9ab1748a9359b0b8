package com.calbelor.dependencies.impl;

import android.app.Application;

import com.calbelor.app.ApplicationApi;
import com.calbelor.core.rateus.di.CoreRateUsDependencies;

import java.util.Objects;

/**
 * Supplies only the Application, read from applicationApi on each call. A null result throws a
 * NullPointerException.
 */
public final class DaggerCoreRateUsDependenciesComponent implements CoreRateUsDependencies {
  public final ApplicationApi applicationApi;

  public DaggerCoreRateUsDependenciesComponent(ApplicationApi applicationApi) {
    this.applicationApi = applicationApi;
  }

  @Override
  public Application application() {
    return Objects.requireNonNull(applicationApi.application(), "Cannot return null from a non-@Nullable component method");
  }
}
