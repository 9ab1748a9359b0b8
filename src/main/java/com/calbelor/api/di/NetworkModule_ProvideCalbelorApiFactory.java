/*
 * Builds the CalbelorApi binding. get() fetches one value from each of eight providers and passes
 * them, with the NetworkModule, to proxyProvideCalbelorApi, which calls provideCalbelorApi. By
 * type, its inputs include the builder, adapter factory and interceptors that the other factories
 * in this package produce, so a change to any of those signatures reaches this class as well. The
 * constructor and create() only store references.
 */
package com.calbelor.api.di;

import com.calbelor.api.CalbelorApi;
import com.calbelor.api.interceptor.ForceABInterceptor;
import com.calbelor.api.interceptor.CalbelorApiInterceptor;
import com.calbelor.core.developer.preferences.DeveloperPreferences;
import com.ixdelia.utils.BuildInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;

/**
 * Assembles CalbelorApi from a client builder, a call adapter factory, preferences, two
 * interceptors and two plain strings. Every provider is resolved on each get(), and nothing is
 * kept here.
 */
public final class NetworkModule_ProvideCalbelorApiFactory implements Factory<CalbelorApi> {
  public final NetworkModule module;

  public final Provider<BuildInfo> buildInfoProvider;

  /**
   * A builder rather than a finished client is passed in, so provideCalbelorApi receives an
   * OkHttpClient.Builder and not a built client.
   */
  public final Provider<OkHttpClient.Builder> clientBuilderProvider;

  public final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  public final Provider<DeveloperPreferences> developerPreferencesProvider;

  public final Provider<CalbelorApiInterceptor> apiInterceptorProvider;

  public final Provider<ForceABInterceptor> forceABInterceptorProvider;

  /**
   * Token and host are both Provider<String>, so the compiler cannot catch them being swapped. The
   * constructor, create() and get() all keep token before host, and any new argument must preserve
   * that order.
   */
  public final Provider<String> tokenProvider;

  public final Provider<String> hostProvider;

  /**
   * Parameter order must match create() and proxyProvideCalbelorApi. No null checks happen here,
   * so a null provider surfaces only as a NullPointerException when get() runs.
   */
  public NetworkModule_ProvideCalbelorApiFactory(
      NetworkModule module,
      Provider<BuildInfo> buildInfoProvider,
      Provider<OkHttpClient.Builder> clientBuilderProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<CalbelorApiInterceptor> apiInterceptorProvider,
      Provider<ForceABInterceptor> forceABInterceptorProvider,
      Provider<String> tokenProvider,
      Provider<String> hostProvider) {
    this.module = module;
    this.buildInfoProvider = buildInfoProvider;
    this.clientBuilderProvider = clientBuilderProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
    this.apiInterceptorProvider = apiInterceptorProvider;
    this.forceABInterceptorProvider = forceABInterceptorProvider;
    this.tokenProvider = tokenProvider;
    this.hostProvider = hostProvider;
  }

  @Override
  public CalbelorApi get() {
    // All eight providers are read left to right, token before host, before the module method
    // runs.
    return proxyProvideCalbelorApi(module, buildInfoProvider.get(), clientBuilderProvider.get(), callAdapterFactoryProvider.get(), developerPreferencesProvider.get(), apiInterceptorProvider.get(), forceABInterceptorProvider.get(), tokenProvider.get(), hostProvider.get());
  }

  /**
   * Takes the same nine arguments in the same order as the constructor and forwards them
   * unchanged.
   */
  public static NetworkModule_ProvideCalbelorApiFactory create(NetworkModule module,
      Provider<BuildInfo> buildInfoProvider,
      Provider<OkHttpClient.Builder> clientBuilderProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<CalbelorApiInterceptor> apiInterceptorProvider,
      Provider<ForceABInterceptor> forceABInterceptorProvider, Provider<String> tokenProvider,
      Provider<String> hostProvider) {
    return new NetworkModule_ProvideCalbelorApiFactory(module, buildInfoProvider, clientBuilderProvider, callAdapterFactoryProvider, developerPreferencesProvider, apiInterceptorProvider, forceABInterceptorProvider, tokenProvider, hostProvider);
  }

  /**
   * Throws NullPointerException if provideCalbelorApi returns null.
   */
  public static CalbelorApi proxyProvideCalbelorApi(NetworkModule instance, BuildInfo buildInfo,
      OkHttpClient.Builder clientBuilder, CallAdapter.Factory callAdapterFactory,
      DeveloperPreferences developerPreferences, CalbelorApiInterceptor apiInterceptor,
      ForceABInterceptor forceABInterceptor, String token, String host) {
    // The arguments reach provideCalbelorApi in the order they were fetched, ending with token and
    // then host. Any exception from the module passes straight through to the caller.
    return Preconditions.checkNotNull(instance.provideCalbelorApi(buildInfo, clientBuilder, callAdapterFactory, developerPreferences, apiInterceptor, forceABInterceptor, token, host), "Cannot return null from a non-@Nullable @Provides method");
  }
}
