/*
 * Produces the CalbelorApiInterceptor by fetching an Application, an AnalyticsIdsProvider, a
 * BuildInfo and the token and host strings, then passing them to
 * NetworkModule.provideCalbelorApiInterceptor through proxyProvideCalbelorApiInterceptor. The
 * interceptor it yields matches, by type, one of the inputs of
 * NetworkModule_ProvideCalbelorApiFactory. The token and host strings are the same types
 * NetworkKeysModule provides.
 */
package com.calbelor.api.di;

import android.app.Application;

import com.calbelor.api.di.provider.AnalyticsIdsProvider;
import com.calbelor.api.interceptor.CalbelorApiInterceptor;
import com.ixdelia.utils.BuildInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies CalbelorApiInterceptor from the Application, AnalyticsIdsProvider and the token and
 * host strings. All four are read anew on each get().
 */
public final class NetworkModule_ProvideCalbelorApiInterceptorFactory implements Factory<CalbelorApiInterceptor> {
  public final NetworkModule module;

  public final Provider<Application> appProvider;

  public final Provider<AnalyticsIdsProvider> analyticsIdsProvider;

  public final Provider<BuildInfo> buildInfoProvider;

  /**
   * Token and host share the type Provider<String>, so only their position keeps them apart. Every
   * signature here lists token before host.
   */
  public final Provider<String> tokenProvider;

  public final Provider<String> hostProvider;

  public NetworkModule_ProvideCalbelorApiInterceptorFactory(
      NetworkModule module,
      Provider<Application> appProvider,
      Provider<AnalyticsIdsProvider> analyticsIdsProvider,
      Provider<BuildInfo> buildInfoProvider,
      Provider<String> tokenProvider,
      Provider<String> hostProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.analyticsIdsProvider = analyticsIdsProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.tokenProvider = tokenProvider;
    this.hostProvider = hostProvider;
  }

  @Override
  public CalbelorApiInterceptor get() {
    // Values are read in declaration order, from app to host. If any provider throws, the module
    // method is never reached.
    return proxyProvideCalbelorApiInterceptor(module, appProvider.get(), analyticsIdsProvider.get(), buildInfoProvider.get(), tokenProvider.get(), hostProvider.get());
  }

  public static NetworkModule_ProvideCalbelorApiInterceptorFactory create(NetworkModule module,
      Provider<Application> appProvider, Provider<AnalyticsIdsProvider> analyticsIdsProvider,
      Provider<BuildInfo> buildInfoProvider, Provider<String> tokenProvider,
      Provider<String> hostProvider) {
    return new NetworkModule_ProvideCalbelorApiInterceptorFactory(module, appProvider, analyticsIdsProvider, buildInfoProvider, tokenProvider, hostProvider);
  }

  public static CalbelorApiInterceptor proxyProvideCalbelorApiInterceptor(NetworkModule instance,
      Application app, AnalyticsIdsProvider analyticsIdsProvider, BuildInfo buildInfo, String token,
      String host) {
    // A null interceptor from the module becomes a NullPointerException with this message instead
    // of entering the graph.
    return Preconditions.checkNotNull(instance.provideCalbelorApiInterceptor(app, analyticsIdsProvider, buildInfo, token, host), "Cannot return null from a non-@Nullable @Provides method");
  }
}
