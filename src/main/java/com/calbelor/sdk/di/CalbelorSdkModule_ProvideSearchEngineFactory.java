/*
 * Assembles a SearchEngine for Dagger from five dependencies: CalbelorApi, RxSchedulers,
 * SearchPreferences, CurrencyRepository and BuildInfo, each drawn from its own provider and passed
 * to CalbelorSdkModule.provideSearchEngine. The static create method builds the factory from
 * providers, get resolves them, and proxyProvideSearchEngine calls the module and throws on a null
 * result.
 */
package com.calbelor.sdk.di;

import com.calbelor.api.CalbelorApi;
import com.calbelor.sdk.CurrencyRepository;
import com.calbelor.sdk.SearchPreferences;
import com.calbelor.sdk.engine.SearchEngine;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CalbelorSdkModule_ProvideSearchEngineFactory
    implements Factory<SearchEngine> {
  /**
   * The module instance whose provideSearchEngine does the actual construction; it is handed in
   * and held here, never created by this factory.
   */
  public final CalbelorSdkModule module;

  public final Provider<CalbelorApi> calbelorApiProvider;

  public final Provider<RxSchedulers> rxSchedulersProvider;

  public final Provider<SearchPreferences> searchPreferencesProvider;

  public final Provider<CurrencyRepository> currencyRepositoryProvider;

  public final Provider<BuildInfo> buildInfoProvider;

  public CalbelorSdkModule_ProvideSearchEngineFactory(
      CalbelorSdkModule module,
      Provider<CalbelorApi> calbelorApiProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<SearchPreferences> searchPreferencesProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<BuildInfo> buildInfoProvider) {
    this.module = module;
    this.calbelorApiProvider = calbelorApiProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.searchPreferencesProvider = searchPreferencesProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  /**
   * Providers are resolved in parameter order, so any provider that builds lazily runs before the
   * module method does; nothing is cached, so every call leads to a new module call.
   */
  @Override
  public SearchEngine get() {
    return proxyProvideSearchEngine(
        module,
        calbelorApiProvider.get(),
        rxSchedulersProvider.get(),
        searchPreferencesProvider.get(),
        currencyRepositoryProvider.get(),
        buildInfoProvider.get());
  }

  /**
   * Static wiring method with the same arguments as the constructor; it creates the factory but
   * resolves none of the providers yet.
   */
  public static CalbelorSdkModule_ProvideSearchEngineFactory create(
      CalbelorSdkModule module,
      Provider<CalbelorApi> calbelorApiProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<SearchPreferences> searchPreferencesProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<BuildInfo> buildInfoProvider) {
    return new CalbelorSdkModule_ProvideSearchEngineFactory(
        module,
        calbelorApiProvider,
        rxSchedulersProvider,
        searchPreferencesProvider,
        currencyRepositoryProvider,
        buildInfoProvider);
  }

  /**
   * Can also be called directly with already resolved values, bypassing the providers; a null
   * return from the module raises a NullPointerException with the message below.
   */
  public static SearchEngine proxyProvideSearchEngine(
      CalbelorSdkModule instance,
      CalbelorApi calbelorApi,
      RxSchedulers rxSchedulers,
      SearchPreferences searchPreferences,
      CurrencyRepository currencyRepository,
      BuildInfo buildInfo) {
    return Preconditions.checkNotNull(
        instance.provideSearchEngine(
            calbelorApi, rxSchedulers, searchPreferences, currencyRepository, buildInfo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
