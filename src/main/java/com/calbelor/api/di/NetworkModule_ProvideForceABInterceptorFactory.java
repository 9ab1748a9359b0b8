/*
 * Supplies the ForceABInterceptor by fetching BuildInfo and DeveloperPreferences and passing both
 * to NetworkModule.provideForceABInterceptor. The result then matches, by type, an input of
 * NetworkModule_ProvideCalbelorApiFactory, which also receives BuildInfo and DeveloperPreferences
 * directly.
 */
package com.calbelor.api.di;

import com.calbelor.api.interceptor.ForceABInterceptor;
import com.calbelor.core.developer.preferences.DeveloperPreferences;
import com.ixdelia.utils.BuildInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideForceABInterceptorFactory implements Factory<ForceABInterceptor> {
  public final NetworkModule module;

  public final Provider<BuildInfo> buildInfoProvider;

  public final Provider<DeveloperPreferences> developerPreferencesProvider;

  public NetworkModule_ProvideForceABInterceptorFactory(
      NetworkModule module,
      Provider<BuildInfo> buildInfoProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider) {
    this.module = module;
    this.buildInfoProvider = buildInfoProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
  }

  @Override
  public ForceABInterceptor get() {
    // BuildInfo is read before DeveloperPreferences. Both are fetched again on every call, so any
    // preference value seen by the module is whatever that provider returns at this moment.
    return proxyProvideForceABInterceptor(module, buildInfoProvider.get(), developerPreferencesProvider.get());
  }

  public static NetworkModule_ProvideForceABInterceptorFactory create(NetworkModule module,
      Provider<BuildInfo> buildInfoProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider) {
    return new NetworkModule_ProvideForceABInterceptorFactory(module, buildInfoProvider, developerPreferencesProvider);
  }

  public static ForceABInterceptor proxyProvideForceABInterceptor(NetworkModule instance,
      BuildInfo buildInfo, DeveloperPreferences developerPreferences) {
    // A null interceptor from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideForceABInterceptor(buildInfo, developerPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
