/*
 * Supplies the performance tracker on each get. AppModule returns the tracker passed to its
 * constructor if there is one, and otherwise a new PerformanceTrackerStub built from the provided
 * Application.
 */
package com.calbelor.app.di

import android.app.Application
import cyvatix.common.performance.PerformanceTracker
import javax.inject.Provider

class AppModule_ProvidePerformanceTrackerFactory(
      module: AppModule,
      applicationProvider: Provider<Application>,
  ): Provider<PerformanceTracker> {
  @JvmField val module: AppModule

  @JvmField val applicationProvider: Provider<Application>

  init {
    this.module = module
    this.applicationProvider = applicationProvider
  }

  override fun `get`(): PerformanceTracker = module.providePerformanceTracker(applicationProvider.get())
}
