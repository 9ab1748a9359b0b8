/*
 * Supplies SearchParams for dependency injection: each get call takes SearchInitialData from its
 * provider and has the module turn it into parameters, rejecting a null result.
 */
package com.calbelor.ui.screen.search;

import com.calbelor.sdk.model.SearchInitialData;
import com.calbelor.sdk.model.SearchParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchScreenModule_SearchParamsFactory implements Factory<SearchParams> {
  public final SearchScreenModule module;

  public final Provider<SearchInitialData> searchInitialDataProvider;

  public SearchScreenModule_SearchParamsFactory(SearchScreenModule module,
      Provider<SearchInitialData> searchInitialDataProvider) {
    this.module = module;
    this.searchInitialDataProvider = searchInitialDataProvider;
  }

  @Override
  public SearchParams get() {
    // The initial data is fetched from the provider on every call, before the module method runs,
    // and nothing is cached here.
    return proxySearchParams(module, searchInitialDataProvider.get());
  }

  public static SearchScreenModule_SearchParamsFactory create(SearchScreenModule module,
      Provider<SearchInitialData> searchInitialDataProvider) {
    return new SearchScreenModule_SearchParamsFactory(module, searchInitialDataProvider);
  }

  public static SearchParams proxySearchParams(SearchScreenModule instance,
      SearchInitialData initialData) {
    // A null from the module throws NullPointerException carrying this message instead of reaching
    // the injection site.
    return Preconditions.checkNotNull(instance.searchParams(initialData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
