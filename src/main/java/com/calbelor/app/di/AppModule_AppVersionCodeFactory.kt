/*
 * Supplies the app's version code by resolving the Application from its provider and calling
 * AppModule.appVersionCode on every get, keeping nothing between calls.
 */
package com.calbelor.app.di

import android.app.Application
import javax.inject.Provider

class AppModule_AppVersionCodeFactory(
      module: AppModule,
      applicationProvider: Provider<Application>,
  ): Provider<Int> {
  @JvmField val module: AppModule

  @JvmField val applicationProvider: Provider<Application>

  init {
    this.module = module
    this.applicationProvider = applicationProvider
  }

  override fun `get`(): Int = module.appVersionCode(applicationProvider.get())
}
