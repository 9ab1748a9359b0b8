/*
 * Supplies the token String by passing the Application from appProvider to
 * NetworkKeysModule.provideToken. proxyProvideToken rejects a null result.
 */
package com.calbelor.api.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkKeysModule_ProvideTokenFactory implements Factory<String> {
  public final NetworkKeysModule module;

  public final Provider<Application> appProvider;

  public NetworkKeysModule_ProvideTokenFactory(
      NetworkKeysModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public String get() {
    // The Application is fetched on each call, so every get() asks the module for the token again.
    return proxyProvideToken(module, appProvider.get());
  }

  public static NetworkKeysModule_ProvideTokenFactory create(NetworkKeysModule module,
      Provider<Application> appProvider) {
    return new NetworkKeysModule_ProvideTokenFactory(module, appProvider);
  }

  public static String proxyProvideToken(NetworkKeysModule instance, Application app) {
    // Throws NullPointerException with this message if provideToken returns null.
    return Preconditions.checkNotNull(instance.provideToken(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
