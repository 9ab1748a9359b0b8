/*
 * Produces the CalbelorApi by combining an OkHttpClient, a Retrofit CallAdapter.Factory and two
 * Strings, token and host, and passing them to ApiModule.provideCalbelorApi. The instance path
 * runs from get() to provideInstance, which resolves the four providers, then to
 * proxyProvideCalbelorApi, which invokes the module and rejects a null return. The static methods
 * let callers build the API either from providers or from already-resolved values.
 */
package com.calbelor.dependencies;

import com.calbelor.api.CalbelorApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;

/**
 * Builds the CalbelorApi from the client, the call adapter factory, the token and the host,
 * calling the module on every get().
 */
public final class ApiModule_ProvideCalbelorApiFactory implements Factory<CalbelorApi> {
  private final ApiModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  /**
   * Both Strings share one type, so the two providers differ only by position; swapping
   * tokenProvider and hostProvider in create or the constructor still compiles but sends each
   * value into the other parameter.
   */
  private final Provider<String> tokenProvider;

  private final Provider<String> hostProvider;

  public ApiModule_ProvideCalbelorApiFactory(
      ApiModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<String> tokenProvider,
      Provider<String> hostProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.tokenProvider = tokenProvider;
    this.hostProvider = hostProvider;
  }

  @Override
  public CalbelorApi get() {
    return provideInstance(
        module, clientProvider, callAdapterFactoryProvider, tokenProvider, hostProvider);
  }

  public static CalbelorApi provideInstance(
      ApiModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<String> tokenProvider,
      Provider<String> hostProvider) {
    // Arguments resolve left to right: client, call adapter factory, token, then host; a throw
    // from any of them leaves the module uncalled.
    return proxyProvideCalbelorApi(
        module,
        clientProvider.get(),
        callAdapterFactoryProvider.get(),
        tokenProvider.get(),
        hostProvider.get());
  }

  public static ApiModule_ProvideCalbelorApiFactory create(
      ApiModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<String> tokenProvider,
      Provider<String> hostProvider) {
    return new ApiModule_ProvideCalbelorApiFactory(
        module, clientProvider, callAdapterFactoryProvider, tokenProvider, hostProvider);
  }

  /**
   * Callable directly with resolved values, bypassing the providers entirely.
   */
  public static CalbelorApi proxyProvideCalbelorApi(
      ApiModule instance,
      OkHttpClient client,
      CallAdapter.Factory callFactory,
      String token,
      String host) {
    return Preconditions.checkNotNull(
        instance.provideCalbelorApi(client, callFactory, token, host),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
