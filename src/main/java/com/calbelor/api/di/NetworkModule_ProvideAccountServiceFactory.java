/*
 * Dagger Factory that builds the AccountService by passing an OkHttpClient.Builder, a Retrofit
 * CallAdapter.Factory, DeveloperPreferences and two interceptors to
 * NetworkModule.provideAccountService. The constructor and create() only store references, so no
 * dependency is resolved until get() is called. Each get() pulls a value from every Provider and
 * hands them to the static proxy method. The proxy throws a NullPointerException with a fixed
 * message if the module returns null.
 */
package com.calbelor.api.di;

import com.calbelor.api.account.AccountService;
import com.calbelor.api.interceptor.CalbelorApiInterceptor;
import com.calbelor.api.interceptor.JwtHeaderInterceptor;
import com.calbelor.core.developer.preferences.DeveloperPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;

public final class NetworkModule_ProvideAccountServiceFactory implements Factory<AccountService> {
  public final NetworkModule module;

  public final Provider<OkHttpClient.Builder> clientBuilderProvider;

  public final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  public final Provider<DeveloperPreferences> developerPreferencesProvider;

  public final Provider<CalbelorApiInterceptor> apiInterceptorProvider;

  public final Provider<JwtHeaderInterceptor> jwtHeaderInterceptorProvider;

  public NetworkModule_ProvideAccountServiceFactory(NetworkModule module,
      Provider<OkHttpClient.Builder> clientBuilderProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<CalbelorApiInterceptor> apiInterceptorProvider,
      Provider<JwtHeaderInterceptor> jwtHeaderInterceptorProvider) {
    this.module = module;
    this.clientBuilderProvider = clientBuilderProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
    this.apiInterceptorProvider = apiInterceptorProvider;
    this.jwtHeaderInterceptorProvider = jwtHeaderInterceptorProvider;
  }

  @Override
  public AccountService get() {
    // The Providers are read in parameter order on every call. This factory caches nothing, so
    // whether repeated calls share instances depends only on how each Provider is scoped.
    return proxyProvideAccountService(module, clientBuilderProvider.get(), callAdapterFactoryProvider.get(), developerPreferencesProvider.get(), apiInterceptorProvider.get(), jwtHeaderInterceptorProvider.get());
  }

  public static NetworkModule_ProvideAccountServiceFactory create(NetworkModule module,
      Provider<OkHttpClient.Builder> clientBuilderProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<CalbelorApiInterceptor> apiInterceptorProvider,
      Provider<JwtHeaderInterceptor> jwtHeaderInterceptorProvider) {
    // Just wraps the given module and Providers; nothing is invoked yet.
    return new NetworkModule_ProvideAccountServiceFactory(module, clientBuilderProvider, callAdapterFactoryProvider, developerPreferencesProvider, apiInterceptorProvider, jwtHeaderInterceptorProvider);
  }

  /**
   * This static entry point lets code that already holds concrete dependencies call the module
   * method without Provider wrappers. The null check applies equally when get() goes through here.
   */
  public static AccountService proxyProvideAccountService(NetworkModule instance,
      OkHttpClient.Builder clientBuilder, CallAdapter.Factory callAdapterFactory,
      DeveloperPreferences developerPreferences, CalbelorApiInterceptor apiInterceptor, JwtHeaderInterceptor jwtHeaderInterceptor) {
    return Preconditions.checkNotNull(instance.provideAccountService(clientBuilder, callAdapterFactory, developerPreferences, apiInterceptor, jwtHeaderInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
