/*
 * Supplies the application's Resources by fetching the Application from its provider and calling
 * AppModule.provideRes on every get; nothing is held between calls.
 */
package com.calbelor.app.di

import android.app.Application
import android.content.res.Resources
import javax.inject.Provider

class AppModule_ProvideResFactory(
      module: AppModule,
      applicationProvider: Provider<Application>,
  ): Provider<Resources> {
  @JvmField val module: AppModule

  @JvmField val applicationProvider: Provider<Application>

  init {
    this.module = module
    this.applicationProvider = applicationProvider
  }

  override fun `get`(): Resources = module.provideRes(applicationProvider.get())
}
