/*
 * Assembles a RemoteConfigRepository from two inputs, a FirebaseRemoteConfig and RxSchedulers,
 * each read from its own Provider. get() passes the stored module and Providers to
 * provideInstance(), which resolves both values. It hands them to
 * proxyProvideRemoteConfigRepository(), where AppModule.provideRemoteConfigRepository() builds the
 * repository and a null result is rejected with a NullPointerException.
 */
package com.calbelor.dependencies;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.calbelor.common.config.RemoteConfigRepository;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRemoteConfigRepositoryFactory
    implements Factory<RemoteConfigRepository> {
  private final AppModule module;

  /**
   * Both inputs are kept as Providers, so neither is resolved until a repository is actually
   * requested.
   */
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public AppModule_ProvideRemoteConfigRepositoryFactory(
      AppModule module,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.module = module;
    this.remoteConfigProvider = remoteConfigProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public RemoteConfigRepository get() {
    return provideInstance(module, remoteConfigProvider, rxSchedulersProvider);
  }

  public static RemoteConfigRepository provideInstance(AppModule module,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    // Java evaluates arguments left to right, so remoteConfigProvider.get() runs before
    // rxSchedulersProvider.get(); if the first throws, the second is never asked and the module is
    // not called.
    return proxyProvideRemoteConfigRepository(module, remoteConfigProvider.get(), rxSchedulersProvider.get());
  }

  public static AppModule_ProvideRemoteConfigRepositoryFactory create(
      AppModule module,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new AppModule_ProvideRemoteConfigRepositoryFactory(module, remoteConfigProvider, rxSchedulersProvider);
  }

  /**
   * The two inputs reach the module exactly as received; only the repository it returns is
   * null-checked.
   */
  public static RemoteConfigRepository proxyProvideRemoteConfigRepository(AppModule instance,
      FirebaseRemoteConfig remoteConfig, RxSchedulers rxSchedulers) {
    return Preconditions.checkNotNull(
        instance.provideRemoteConfigRepository(remoteConfig, rxSchedulers),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
