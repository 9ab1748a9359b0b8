/*
 * Supplies a SearchEngine through the Provider interface, built from four other providers handed
 * in at construction. Each provider is held in a public field and read only when get() runs, so
 * nothing is resolved while the factory itself is being created.
 */
package com.calbelor.sdk.di

import com.calbelor.api.CalbelorApi
import com.calbelor.sdk.CurrencyRepository
import com.calbelor.sdk.engine.SearchEngine
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.rx.RxSchedulers
import javax.inject.Provider

class CalbelorSdkModule_ProvideSearchEngineFactory : Provider<SearchEngine> {
  @JvmField
  val module: CalbelorSdkModule

  @JvmField
  val calbelorApiProvider: Provider<CalbelorApi>

  @JvmField
  val rxSchedulersProvider: Provider<RxSchedulers>

  @JvmField
  val currencyRepositoryProvider: Provider<CurrencyRepository>

  @JvmField
  val buildInfoProvider: Provider<BuildInfo>

  constructor(
    module: CalbelorSdkModule,
    calbelorApiProvider: Provider<CalbelorApi>,
    rxSchedulersProvider: Provider<RxSchedulers>,
    currencyRepositoryProvider: Provider<CurrencyRepository>,
    buildInfoProvider: Provider<BuildInfo>
  ) {
    this.module = module
    this.calbelorApiProvider = calbelorApiProvider
    this.rxSchedulersProvider = rxSchedulersProvider
    this.currencyRepositoryProvider = currencyRepositoryProvider
    this.buildInfoProvider = buildInfoProvider
  }

  /**
   * Each call asks every provider once, in the order api, schedulers, currency repository, build
   * info, and returns a newly constructed SearchEngine; this factory keeps no instance between
   * calls.
   */
  override fun get(): SearchEngine {
    return SearchEngine(
        calbelorApiProvider.get(), rxSchedulersProvider.get(),
        currencyRepositoryProvider.get(), buildInfoProvider.get())
  }
}
