package com.calbelor.dependencies.impl;

import android.app.Application;

import com.calbelor.api.di.NetworkKeysApi;
import com.calbelor.app.ApplicationApi;
import com.calbelor.core.email.di.CoreFeedbackEmailDependencies;

import java.util.Objects;

/**
 * Supplies the token and the Application to the feedback email module by forwarding to two
 * provider Apis on each call. A null result throws a NullPointerException.
 */
public final class DaggerCoreFeedbackEmailDependenciesComponent implements CoreFeedbackEmailDependencies {
  public final ApplicationApi applicationApi;

  public final NetworkKeysApi networkKeysApi;

  public DaggerCoreFeedbackEmailDependenciesComponent(ApplicationApi applicationApi,
      NetworkKeysApi networkKeysApi) {
    this.applicationApi = applicationApi;
    this.networkKeysApi = networkKeysApi;
  }

  @Override
  public String token() {
    return Objects.requireNonNull(networkKeysApi.token(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Application application() {
    return Objects.requireNonNull(applicationApi.application(), "Cannot return null from a non-@Nullable component method");
  }
}
