/*
 * Dagger Provider for DeviceInfo that fetches the Application on each get() and builds a fresh
 * DeviceInfo from it, without caching.
 */
package com.calbelor.utils.di

import android.app.Application
import com.ixdelia.utils.DeviceInfo
import javax.inject.Provider

public class CoreUtilsModule_ProvideDeviceInfoFactory(
  public val module: CoreUtilsModule,
  public val applicationProvider: Provider<Application>
) : Provider<DeviceInfo> {
  override fun get(): DeviceInfo {
    val application = applicationProvider.get()
    return DeviceInfo(application)
  }
}
