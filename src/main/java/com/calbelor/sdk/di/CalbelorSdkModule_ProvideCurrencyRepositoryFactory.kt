package com.calbelor.sdk.di

import com.calbelor.api.CalbelorApi
import com.calbelor.sdk.CurrencyRepository
import com.calbelor.sdk.impl.CurrencyRepositoryImpl
import javax.inject.Provider

class CalbelorSdkModule_ProvideCurrencyRepositoryFactory : Provider<CurrencyRepository> {
  @JvmField
  val module: CalbelorSdkModule

  @JvmField
  val calbelorApiProvider: Provider<CalbelorApi>

  constructor(
    module: CalbelorSdkModule,
    calbelorApiProvider: Provider<CalbelorApi>
  ) {
    this.module = module
    this.calbelorApiProvider = calbelorApiProvider
  }

  /**
   * Builds a new repository on every call with a CalbelorApi taken from its provider; nothing is
   * cached here.
   */
  override fun get(): CurrencyRepository {
    return CurrencyRepositoryImpl(calbelorApiProvider.get())
  }
}
