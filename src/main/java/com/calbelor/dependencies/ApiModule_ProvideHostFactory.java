/*
 * Yields the host String by calling ApiModule.provideHost with a DeviceInfo and a BuildInfo. get()
 * goes through provideInstance, which resolves deviceInfoProvider and then buildInfoProvider, and
 * on to proxyProvideHost, which invokes the module and rejects a null String with a
 * NullPointerException.
 */
package com.calbelor.dependencies;

import com.calbelor.utils.BuildInfo;
import com.calbelor.utils.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Being a Factory<String>, it is told apart from ApiModule_ProvideTokenFactory only by how it is
 * wired, not by its type.
 */
public final class ApiModule_ProvideHostFactory implements Factory<String> {
  private final ApiModule module;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  public ApiModule_ProvideHostFactory(
      ApiModule module,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<BuildInfo> buildInfoProvider) {
    this.module = module;
    this.deviceInfoProvider = deviceInfoProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, deviceInfoProvider, buildInfoProvider);
  }

  public static String provideInstance(
      ApiModule module,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<BuildInfo> buildInfoProvider) {
    return proxyProvideHost(module, deviceInfoProvider.get(), buildInfoProvider.get());
  }

  public static ApiModule_ProvideHostFactory create(
      ApiModule module,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<BuildInfo> buildInfoProvider) {
    return new ApiModule_ProvideHostFactory(module, deviceInfoProvider, buildInfoProvider);
  }

  public static String proxyProvideHost(
      ApiModule instance, DeviceInfo deviceInfo, BuildInfo buildInfo) {
    // Only null is rejected; any other String, whatever its content, is returned as is.
    return Preconditions.checkNotNull(
        instance.provideHost(deviceInfo, buildInfo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
