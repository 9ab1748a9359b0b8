/*
 * Creates the shared Retrofit call adapter factory: an RxJava2 factory that subscribes each call
 * on the io scheduler, wrapped in ApiErrorCallAdapterFactory with the network error handler.
 */
package com.calbelor.api.di

import com.calbelor.api.error.ApiErrorCallAdapterFactory
import com.calbelor.api.error.NetworkErrorHandler
import com.ixdelia.utils.rx.RxSchedulers

import javax.inject.Provider

import retrofit2.CallAdapter
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class NetworkModule_ProvideCallAdapterFactoryFactory(
  @JvmField val module: NetworkModule,
  @JvmField val schedulersProvider: javax.inject.Provider<RxSchedulers>,
  @JvmField val errorHandlerProvider: javax.inject.Provider<NetworkErrorHandler>
) : Provider<CallAdapter.Factory> {
  override fun get(): CallAdapter.Factory {
    val schedulers = schedulersProvider.get()
    val errorHandler = errorHandlerProvider.get()
    // With createWithScheduler, callers get observables already subscribed on io and need no
    // subscribeOn of their own.
    val factory = RxJava2CallAdapterFactory.createWithScheduler(schedulers.io())
    return ApiErrorCallAdapterFactory(factory, errorHandler)
  }
}
