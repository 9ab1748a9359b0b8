/*
 * Creates ForceABInterceptor from the build info and developer preferences its providers return;
 * each get() makes a new instance.
 */
package com.calbelor.api.di

import com.calbelor.api.interceptor.ForceABInterceptor
import com.calbelor.core.developer.preferences.DeveloperPreferences
import com.ixdelia.utils.BuildInfo

import javax.inject.Provider

class NetworkModule_ProvideForceABInterceptorFactory(
  @JvmField val module: NetworkModule,
  @JvmField val buildInfoProvider: javax.inject.Provider<BuildInfo>,
  @JvmField val developerPreferencesProvider: javax.inject.Provider<DeveloperPreferences>
) : Provider<ForceABInterceptor> {
  override fun get(): ForceABInterceptor = ForceABInterceptor(buildInfoProvider.get(),
      developerPreferencesProvider.get())
}
