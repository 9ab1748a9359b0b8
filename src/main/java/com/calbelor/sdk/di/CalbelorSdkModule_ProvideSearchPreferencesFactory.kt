/*
 * Supplies SearchPreferences as a SearchPreferencesImpl built from the Application and a
 * StringProvider, both fetched through their providers at get() time.
 */
package com.calbelor.sdk.di

import android.app.Application
import com.calbelor.sdk.SearchPreferences
import com.calbelor.sdk.preferences.SearchPreferencesImpl
import com.ixdelia.utils.resources.StringProvider
import javax.inject.Provider

class CalbelorSdkModule_ProvideSearchPreferencesFactory : Provider<SearchPreferences> {
  @JvmField
  val module: CalbelorSdkModule

  @JvmField
  val applicationProvider: Provider<Application>

  @JvmField
  val stringProvider: Provider<StringProvider>

  constructor(
    module: CalbelorSdkModule,
    applicationProvider: Provider<Application>,
    stringProvider: Provider<StringProvider>
  ) {
    this.module = module
    this.applicationProvider = applicationProvider
    this.stringProvider = stringProvider
  }

  /**
   * A new SearchPreferencesImpl is built on every call; this factory caches no instance, so
   * repeated calls give separate objects.
   */
  override fun get(): SearchPreferences {
    return SearchPreferencesImpl(applicationProvider.get(), stringProvider.get())
  }
}
