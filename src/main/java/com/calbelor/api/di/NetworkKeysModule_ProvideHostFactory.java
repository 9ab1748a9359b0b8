/*
 * Supplies the host String by reading DeviceInfo and BuildInfo from their providers and passing
 * both to NetworkKeysModule.provideHost. The constructor and create() only store the three
 * references, and no work happens until get().
 */
package com.calbelor.api.di;

import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkKeysModule_ProvideHostFactory implements Factory<String> {
  public final NetworkKeysModule module;

  public final Provider<DeviceInfo> deviceInfoProvider;

  public final Provider<BuildInfo> buildInfoProvider;

  public NetworkKeysModule_ProvideHostFactory(
      NetworkKeysModule module,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<BuildInfo> buildInfoProvider) {
    this.module = module;
    this.deviceInfoProvider = deviceInfoProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public String get() {
    // DeviceInfo is read before BuildInfo because Java evaluates arguments left to right. Both are
    // fetched again on every call, so any reuse of values is up to those providers.
    return proxyProvideHost(module, deviceInfoProvider.get(), buildInfoProvider.get());
  }

  public static NetworkKeysModule_ProvideHostFactory create(
      NetworkKeysModule module,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<BuildInfo> buildInfoProvider) {
    return new NetworkKeysModule_ProvideHostFactory(module, deviceInfoProvider, buildInfoProvider);
  }

  public static String proxyProvideHost(NetworkKeysModule instance, DeviceInfo deviceInfo,
      BuildInfo buildInfo) {
    // A null host from the module ends here as a NullPointerException with this message, so code
    // that injects the String never receives null.
    return Preconditions.checkNotNull(instance.provideHost(deviceInfo, buildInfo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
