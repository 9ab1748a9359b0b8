/*
 * Supplies the version name by passing the provided Application to AppModule.appVersion on each
 * get.
 */
package com.calbelor.app.di

import android.app.Application
import java.util.Objects
import javax.inject.Provider

class AppModule_AppVersionFactory(
  module: AppModule,
  applicationProvider: Provider<Application>,
) : Provider<String> {
  @JvmField val module: AppModule

  @JvmField val applicationProvider: Provider<Application>

  init {
    this.module = module
    this.applicationProvider = applicationProvider
  }

  /**
   * If the package has no version name, requireNonNull throws a NullPointerException with this
   * message and no null is returned.
   */
  override fun `get`(): String = Objects.requireNonNull(
      module.appVersion(applicationProvider.get()),
      "Cannot return null from a non-@Nullable @Provides method")
}
