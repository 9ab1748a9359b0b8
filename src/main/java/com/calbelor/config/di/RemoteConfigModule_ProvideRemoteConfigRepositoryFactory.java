/*
 * Supplies RemoteConfigRepository from RemoteConfigModule, feeding it a FirebaseRemoteConfig and
 * RxSchedulers taken from their providers. get resolves both providers at call time, in that
 * order, and passes them to the static proxy, which invokes provideRemoteConfigRepository and
 * rejects a null result.
 */
package com.calbelor.config.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.calbelor.config.RemoteConfigRepository;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteConfigModule_ProvideRemoteConfigRepositoryFactory implements Factory<RemoteConfigRepository> {
  public final RemoteConfigModule module;

  public final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public final Provider<RxSchedulers> rxSchedulersProvider;

  public RemoteConfigModule_ProvideRemoteConfigRepositoryFactory(RemoteConfigModule module,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.module = module;
    this.remoteConfigProvider = remoteConfigProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public RemoteConfigRepository get() {
    // With the component's DoubleCheck-wrapped remoteConfigProvider, this reuses the one
    // FirebaseRemoteConfig; rxSchedulersProvider is not cached, so each call asks the dependencies
    // again.
    return proxyProvideRemoteConfigRepository(module, remoteConfigProvider.get(), rxSchedulersProvider.get());
  }

  public static RemoteConfigModule_ProvideRemoteConfigRepositoryFactory create(RemoteConfigModule module,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new RemoteConfigModule_ProvideRemoteConfigRepositoryFactory(module, remoteConfigProvider, rxSchedulersProvider);
  }

  public static RemoteConfigRepository proxyProvideRemoteConfigRepository(
      RemoteConfigModule instance, FirebaseRemoteConfig remoteConfig, RxSchedulers rxSchedulers) {
    // A null here throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(instance.provideRemoteConfigRepository(remoteConfig, rxSchedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
