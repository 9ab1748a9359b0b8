/*
 * Supplies AppPreferences that StorageModule builds from four dependencies: the Application,
 * BuildInfo, RxSchedulers and RemoteConfigRepository. get() forwards the stored module and
 * providers to provideInstance. provideInstance resolves each provider and calls
 * proxyProvideAppPreferences, where the module builds the object and a null result is rejected.
 * create() and the constructor store the same five references, so either one can be used to build
 * the factory.
 */
package com.calbelor.dependencies;

import android.app.Application;

import com.calbelor.common.config.RemoteConfigRepository;
import com.calbelor.preferences.AppPreferences;
import com.calbelor.utils.BuildInfo;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideAppPreferencesFactory implements Factory<AppPreferences> {
  private final StorageModule module;

  private final Provider<Application> appProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<RemoteConfigRepository> remoteConfigProvider;

  public StorageModule_ProvideAppPreferencesFactory(StorageModule module,
      Provider<Application> appProvider, Provider<BuildInfo> buildInfoProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RemoteConfigRepository> remoteConfigProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public AppPreferences get() {
    return provideInstance(module, appProvider, buildInfoProvider, rxSchedulersProvider, remoteConfigProvider);
  }

  public static AppPreferences provideInstance(StorageModule module,
      Provider<Application> appProvider, Provider<BuildInfo> buildInfoProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RemoteConfigRepository> remoteConfigProvider) {
    // Resolves the four providers in argument order, from left to right. If one of them throws,
    // the later ones are not resolved and the module is not called.
    return proxyProvideAppPreferences(module, appProvider.get(), buildInfoProvider.get(), rxSchedulersProvider.get(), remoteConfigProvider.get());
  }

  public static StorageModule_ProvideAppPreferencesFactory create(StorageModule module,
      Provider<Application> appProvider, Provider<BuildInfo> buildInfoProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RemoteConfigRepository> remoteConfigProvider) {
    return new StorageModule_ProvideAppPreferencesFactory(module, appProvider, buildInfoProvider, rxSchedulersProvider, remoteConfigProvider);
  }

  public static AppPreferences proxyProvideAppPreferences(StorageModule instance, Application app,
      BuildInfo buildInfo, RxSchedulers rxSchedulers, RemoteConfigRepository remoteConfig) {
    // The argument order here must match provideAppPreferences. A null return throws a
    // NullPointerException with the given message instead of reaching the caller.
    return Preconditions.checkNotNull(instance.provideAppPreferences(app, buildInfo, rxSchedulers, remoteConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
