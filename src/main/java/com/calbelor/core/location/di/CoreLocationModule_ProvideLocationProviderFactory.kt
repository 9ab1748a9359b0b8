/*
 * Supplies a location provider backed by Google Play Services, building a new instance from the
 * injected Application each time get is called.
 */
package com.calbelor.core.location.di

import android.app.Application
import com.ixdelia.core.location.playservices.GooglePlayServicesLocationProvider
import javax.inject.Provider

class CoreLocationModule_ProvideLocationProviderFactory(
  val module: CoreLocationModule,
  val applicationProvider: Provider<Application>
) : Provider<Any> {
  override fun get(): Any =
      GooglePlayServicesLocationProvider(applicationProvider.get())
}
