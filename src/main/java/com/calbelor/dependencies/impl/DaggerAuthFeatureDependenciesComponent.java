/*
 * Bridges the auth feature to the APIs it depends on. Each accessor forwards to the
 * ApplicationApi, NetworkApi or CoreUtilsApi given to the builder and turns a null answer into a
 * NullPointerException. AuthProcessor is the one exception: it is stored directly and returned as
 * is. Instances exist only through builder(), whose build() checks that all four inputs were
 * supplied. The component keeps no copies of forwarded objects, so each call asks the underlying
 * API again.
 */
package com.calbelor.dependencies.impl;

import android.app.Application;

import com.calbelor.api.di.NetworkApi;
import com.calbelor.app.ApplicationApi;
import com.calbelor.core.auth.processor.AuthProcessor;
import com.calbelor.utils.di.CoreUtilsApi;
import cyvatix.common.navigation.AppRouter;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.resources.ColorProvider;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class DaggerAuthFeatureDependenciesComponent implements AuthFeatureDependenciesComponent {
  /**
   * These four references are fixed at construction; every accessor reads from them on each call.
   */
  public final NetworkApi networkApi;

  public final CoreUtilsApi coreUtilsApi;

  public final ApplicationApi applicationApi;

  public final AuthProcessor bindAuthProcessor;

  /**
   * The parameter order differs from the field order, but each value is assigned to its matching
   * field by name.
   */
  private DaggerAuthFeatureDependenciesComponent(ApplicationApi applicationApiParam,
      NetworkApi networkApiParam, CoreUtilsApi coreUtilsApiParam,
      AuthProcessor bindAuthProcessorParam) {
    this.networkApi = networkApiParam;
    this.coreUtilsApi = coreUtilsApiParam;
    this.applicationApi = applicationApiParam;
    this.bindAuthProcessor = bindAuthProcessorParam;
  }

  /**
   * The builder is returned as the interface type because the Builder class is private to this
   * component.
   */
  public static AuthFeatureDependenciesComponent.Builder builder() {
    return new DaggerAuthFeatureDependenciesComponent.Builder();
  }

  @Override
  public Application application() {
    // Forwarding accessors do not cache, so a null from ApplicationApi fails on every call, not
    // just the first.
    return Preconditions.checkNotNull(applicationApi.application(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AppRouter appRouter() {
    return Preconditions.checkNotNull(applicationApi.appRouter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RxSchedulers rxSchedulers() {
    return Preconditions.checkNotNull(coreUtilsApi.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public OkHttpClient okHttpClient() {
    // The component's OkHttpClient is the network API's default client; no other client from
    // NetworkApi is exposed here.
    return Preconditions.checkNotNull(networkApi.defaultOkHttpClient(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BuildInfo buildInfo() {
    return Preconditions.checkNotNull(applicationApi.buildInfo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StringProvider stringProvider() {
    return Preconditions.checkNotNull(coreUtilsApi.stringProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ColorProvider colorProvider() {
    return Preconditions.checkNotNull(coreUtilsApi.colorProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AuthProcessor authProcessor() {
    // No null check is needed because the builder refused a null AuthProcessor and build()
    // required one.
    return bindAuthProcessor;
  }

  private static final class Builder implements AuthFeatureDependenciesComponent.Builder {
    public ApplicationApi applicationApi;

    public NetworkApi networkApi;

    public CoreUtilsApi coreUtilsApi;

    public AuthProcessor bindAuthProcessor;

    @Override
    public AuthFeatureDependenciesComponent.Builder applicationApi(ApplicationApi applicationApi) {
      // Each setter rejects null at once, and calling one twice keeps only the last value.
      this.applicationApi = Preconditions.checkNotNull(applicationApi);
      return this;
    }

    @Override
    public AuthFeatureDependenciesComponent.Builder networkApi(NetworkApi networkApi) {
      this.networkApi = Preconditions.checkNotNull(networkApi);
      return this;
    }

    @Override
    public AuthFeatureDependenciesComponent.Builder coreUtilsApi(CoreUtilsApi coreUtilsApi) {
      this.coreUtilsApi = Preconditions.checkNotNull(coreUtilsApi);
      return this;
    }

    @Override
    public AuthFeatureDependenciesComponent.Builder bindAuthProcessor(
        AuthProcessor bindAuthProcessor) {
      this.bindAuthProcessor = Preconditions.checkNotNull(bindAuthProcessor);
      return this;
    }

    @Override
    public AuthFeatureDependenciesComponent build() {
      // build() throws IllegalStateException naming the first missing input, checked in the order
      // application, network, core utils, auth processor.
      Preconditions.checkBuilderRequirement(applicationApi, ApplicationApi.class);
      Preconditions.checkBuilderRequirement(networkApi, NetworkApi.class);
      Preconditions.checkBuilderRequirement(coreUtilsApi, CoreUtilsApi.class);
      Preconditions.checkBuilderRequirement(bindAuthProcessor, AuthProcessor.class);
      return new DaggerAuthFeatureDependenciesComponent(applicationApi, networkApi, coreUtilsApi, bindAuthProcessor);
    }
  }
}
