/*
 * Supplies the HttpLoggingInterceptor by passing BuildInfo to
 * NetworkModule.provideHttpLoggingInterceptor, with proxyProvideHttpLoggingInterceptor rejecting
 * null. By type, the interceptor feeds the OkHttpClient.Builder factory in this package.
 */
package com.calbelor.api.di;

import com.ixdelia.utils.BuildInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  public final NetworkModule module;

  public final Provider<BuildInfo> buildInfoProvider;

  public NetworkModule_ProvideHttpLoggingInterceptorFactory(
      NetworkModule module,
      Provider<BuildInfo> buildInfoProvider) {
    this.module = module;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // BuildInfo is the only input, and it is read again on each call before the module runs.
    return proxyProvideHttpLoggingInterceptor(module, buildInfoProvider.get());
  }

  public static NetworkModule_ProvideHttpLoggingInterceptorFactory create(NetworkModule module,
      Provider<BuildInfo> buildInfoProvider) {
    return new NetworkModule_ProvideHttpLoggingInterceptorFactory(module, buildInfoProvider);
  }

  public static HttpLoggingInterceptor proxyProvideHttpLoggingInterceptor(NetworkModule instance,
      BuildInfo buildInfo) {
    // A null interceptor from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideHttpLoggingInterceptor(buildInfo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
