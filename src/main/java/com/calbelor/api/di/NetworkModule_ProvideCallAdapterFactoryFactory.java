/*
 * Supplies the Retrofit CallAdapter.Factory by fetching RxSchedulers and a NetworkErrorHandler and
 * passing both to NetworkModule.provideCallAdapterFactory. proxyProvideCallAdapterFactory rejects
 * a null result. By type, this is the adapter factory that NetworkModule_ProvideCalbelorApiFactory
 * takes as its third argument.
 */
package com.calbelor.api.di;

import com.calbelor.api.error.NetworkErrorHandler;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.CallAdapter;

public final class NetworkModule_ProvideCallAdapterFactoryFactory implements Factory<CallAdapter.Factory> {
  public final NetworkModule module;

  public final Provider<RxSchedulers> schedulersProvider;

  public final Provider<NetworkErrorHandler> errorHandlerProvider;

  public NetworkModule_ProvideCallAdapterFactoryFactory(
      NetworkModule module,
      Provider<RxSchedulers> schedulersProvider,
      Provider<NetworkErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public CallAdapter.Factory get() {
    // Schedulers are read before the error handler, and both reads repeat on every call, so each
    // get() asks the module again.
    return proxyProvideCallAdapterFactory(module, schedulersProvider.get(), errorHandlerProvider.get());
  }

  public static NetworkModule_ProvideCallAdapterFactoryFactory create(NetworkModule module,
      Provider<RxSchedulers> schedulersProvider,
      Provider<NetworkErrorHandler> errorHandlerProvider) {
    return new NetworkModule_ProvideCallAdapterFactoryFactory(module, schedulersProvider, errorHandlerProvider);
  }

  public static CallAdapter.Factory proxyProvideCallAdapterFactory(NetworkModule instance,
      RxSchedulers schedulers, NetworkErrorHandler errorHandler) {
    // A null return from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideCallAdapterFactory(schedulers, errorHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
