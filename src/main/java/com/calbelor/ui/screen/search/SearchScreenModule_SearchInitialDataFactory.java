/*
 * Supplies SearchInitialData for dependency injection: each get call takes a SearchRepository from
 * its provider and has the module build the data from it, rejecting a null result.
 */
package com.calbelor.ui.screen.search;

import com.calbelor.sdk.SearchRepository;
import com.calbelor.sdk.model.SearchInitialData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchScreenModule_SearchInitialDataFactory implements Factory<SearchInitialData> {
  public final SearchScreenModule module;

  public final Provider<SearchRepository> searchRepositoryProvider;

  public SearchScreenModule_SearchInitialDataFactory(SearchScreenModule module,
      Provider<SearchRepository> searchRepositoryProvider) {
    this.module = module;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public SearchInitialData get() {
    // Nothing is cached here, so every call fetches the repository again and asks the module
    // again; any reuse depends on the provider or the module.
    return proxySearchInitialData(module, searchRepositoryProvider.get());
  }

  public static SearchScreenModule_SearchInitialDataFactory create(SearchScreenModule module,
      Provider<SearchRepository> searchRepositoryProvider) {
    return new SearchScreenModule_SearchInitialDataFactory(module, searchRepositoryProvider);
  }

  public static SearchInitialData proxySearchInitialData(SearchScreenModule instance,
      SearchRepository searchRepository) {
    // Static, so the module can be called without a factory instance; a null from the module
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.searchInitialData(searchRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
