/*
 * Builds a SearchRepository from SearchPreferences and a SearchEngine, both drawn from providers
 * on each get call and passed to CalbelorSdkModule.provideSearchRepository. The factory holds only
 * the module and the two providers and never stores a repository, so every get call runs the
 * module method again.
 */
package com.calbelor.sdk.di;

import com.calbelor.sdk.SearchPreferences;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.sdk.engine.SearchEngine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CalbelorSdkModule_ProvideSearchRepositoryFactory
    implements Factory<SearchRepository> {
  public final CalbelorSdkModule module;

  public final Provider<SearchPreferences> searchPreferencesProvider;

  public final Provider<SearchEngine> searchEngineProvider;

  public CalbelorSdkModule_ProvideSearchRepositoryFactory(
      CalbelorSdkModule module,
      Provider<SearchPreferences> searchPreferencesProvider,
      Provider<SearchEngine> searchEngineProvider) {
    this.module = module;
    this.searchPreferencesProvider = searchPreferencesProvider;
    this.searchEngineProvider = searchEngineProvider;
  }

  /**
   * Preferences are resolved before the engine, matching the parameter order of the module method.
   */
  @Override
  public SearchRepository get() {
    return proxyProvideSearchRepository(
        module, searchPreferencesProvider.get(), searchEngineProvider.get());
  }

  /**
   * Static wiring method taking the same arguments as the constructor.
   */
  public static CalbelorSdkModule_ProvideSearchRepositoryFactory create(
      CalbelorSdkModule module,
      Provider<SearchPreferences> searchPreferencesProvider,
      Provider<SearchEngine> searchEngineProvider) {
    return new CalbelorSdkModule_ProvideSearchRepositoryFactory(
        module, searchPreferencesProvider, searchEngineProvider);
  }

  /**
   * Rejects a null repository from the module by throwing a NullPointerException that carries the
   * message below.
   */
  public static SearchRepository proxyProvideSearchRepository(
      CalbelorSdkModule instance,
      SearchPreferences searchPreferences,
      SearchEngine searchEngine) {
    return Preconditions.checkNotNull(
        instance.provideSearchRepository(searchPreferences, searchEngine),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
