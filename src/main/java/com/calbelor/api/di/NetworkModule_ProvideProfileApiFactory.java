/*
 * Dagger Factory that builds the AccountApi by passing an AccountService to
 * NetworkModule.provideProfileApi. This places it downstream of the AccountService factory in the
 * object graph. get() resolves the AccountService Provider on each call, then the static proxy
 * rejects a null AccountApi.
 */
package com.calbelor.api.di;

import com.calbelor.api.account.AccountApi;
import com.calbelor.api.account.AccountService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideProfileApiFactory implements Factory<AccountApi> {
  public final NetworkModule module;

  public final Provider<AccountService> accountServiceProvider;

  public NetworkModule_ProvideProfileApiFactory(NetworkModule module,
      Provider<AccountService> accountServiceProvider) {
    this.module = module;
    this.accountServiceProvider = accountServiceProvider;
  }

  @Override
  public AccountApi get() {
    return proxyProvideProfileApi(module, accountServiceProvider.get());
  }

  public static NetworkModule_ProvideProfileApiFactory create(NetworkModule module,
      Provider<AccountService> accountServiceProvider) {
    return new NetworkModule_ProvideProfileApiFactory(module, accountServiceProvider);
  }

  /**
   * Can be called directly with a concrete AccountService, skipping Provider lookup; the same null
   * check applies.
   */
  public static AccountApi proxyProvideProfileApi(NetworkModule instance,
      AccountService accountService) {
    return Preconditions.checkNotNull(instance.provideProfileApi(accountService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
