/*
 * Returns DeviceInfo from AppModule.provideDeviceInfo(). get() delegates to provideInstance(),
 * which calls proxyProvideDeviceInfo(), where a null result throws NullPointerException instead of
 * being returned.
 */
package com.calbelor.dependencies;

import com.calbelor.utils.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDeviceInfoFactory implements Factory<DeviceInfo> {
  private final AppModule module;

  public AppModule_ProvideDeviceInfoFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached in this class, so two get() calls make two separate calls to
   * provideDeviceInfo().
   */
  @Override
  public DeviceInfo get() {
    return provideInstance(module);
  }

  public static DeviceInfo provideInstance(AppModule module) {
    return proxyProvideDeviceInfo(module);
  }

  public static AppModule_ProvideDeviceInfoFactory create(AppModule module) {
    return new AppModule_ProvideDeviceInfoFactory(module);
  }

  public static DeviceInfo proxyProvideDeviceInfo(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDeviceInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
