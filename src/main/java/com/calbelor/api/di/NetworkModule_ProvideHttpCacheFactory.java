/*
 * Supplies the okhttp3 Cache by passing the Application from appProvider to
 * NetworkModule.provideHttpCache. By type, that cache is an input of the OkHttpClient.Builder
 * factory in this package.
 */
package com.calbelor.api.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetworkModule_ProvideHttpCacheFactory implements Factory<Cache> {
  public final NetworkModule module;

  public final Provider<Application> appProvider;

  public NetworkModule_ProvideHttpCacheFactory(
      NetworkModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Cache get() {
    // The Application is fetched on every call, so each get() asks the module for a Cache again.
    return proxyProvideHttpCache(module, appProvider.get());
  }

  public static NetworkModule_ProvideHttpCacheFactory create(NetworkModule module,
      Provider<Application> appProvider) {
    return new NetworkModule_ProvideHttpCacheFactory(module, appProvider);
  }

  public static Cache proxyProvideHttpCache(NetworkModule instance, Application app) {
    // A null Cache from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideHttpCache(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
