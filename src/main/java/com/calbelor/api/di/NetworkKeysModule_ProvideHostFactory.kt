package com.calbelor.api.di

import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.DeviceInfo

import javax.inject.Provider

/**
 * Builds the host label sent with API requests, e.g. a non-instant phone build with no postfix
 * gives "android.phone.calbelor".
 */
class NetworkKeysModule_ProvideHostFactory(
  @JvmField val module: NetworkKeysModule,
  @JvmField val deviceInfoProvider: javax.inject.Provider<DeviceInfo>,
  @JvmField val buildInfoProvider: javax.inject.Provider<BuildInfo>
) : Provider<String> {
  override fun get(): String {
    val deviceInfo = deviceInfoProvider.get()
    val buildInfo = buildInfoProvider.get()
    // A null postfix appends nothing.
    val hostPostfix = module.hostPostfix ?: ""
    return "android." + (if (deviceInfo.isTablet) "tablet" else "phone") + ".calbelor" +
        (if (buildInfo.isInstant) ".instantapp" else "") + hostPostfix
  }
}
