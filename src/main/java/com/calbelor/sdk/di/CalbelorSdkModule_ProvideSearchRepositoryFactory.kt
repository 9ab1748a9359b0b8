/*
 * Supplies a SearchRepository by wiring a SearchPreferences and a SearchEngine, each pulled from
 * its provider, into a SearchRepositoryImpl.
 */
package com.calbelor.sdk.di

import com.calbelor.sdk.SearchPreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.engine.SearchEngine
import com.calbelor.sdk.impl.SearchRepositoryImpl
import javax.inject.Provider

class CalbelorSdkModule_ProvideSearchRepositoryFactory : Provider<SearchRepository> {
  @JvmField
  val module: CalbelorSdkModule

  @JvmField
  val searchPreferencesProvider: Provider<SearchPreferences>

  @JvmField
  val searchEngineProvider: Provider<SearchEngine>

  constructor(
    module: CalbelorSdkModule,
    searchPreferencesProvider: Provider<SearchPreferences>,
    searchEngineProvider: Provider<SearchEngine>
  ) {
    this.module = module
    this.searchPreferencesProvider = searchPreferencesProvider
    this.searchEngineProvider = searchEngineProvider
  }

  /**
   * Both providers are read on every call, preferences first, and nothing is cached here, so
   * repeated calls give separate SearchRepositoryImpl objects; whether they share an engine
   * depends on what the engine provider returns.
   */
  override fun get(): SearchRepository {
    return SearchRepositoryImpl(searchPreferencesProvider.get(), searchEngineProvider.get())
  }
}
