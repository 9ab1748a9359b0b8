/*
 * Supplies the search screen's AnalyticsBundle by passing the SearchInitialData from a provider
 * into SearchScreenModule.provideAnalyticsBundle. The module instance is held directly rather than
 * through a provider, so every bundle comes from the same module object. No result is cached, so
 * each get() asks the module again.
 */
package com.calbelor.ui.screen.search;

import com.calbelor.search.SearchInitialData;
import com.calbelor.search.SearchInitialData.AnalyticsBundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchScreenModule_ProvideAnalyticsBundleFactory implements Factory<AnalyticsBundle> {
  private final SearchScreenModule module;

  private final Provider<SearchInitialData> searchInitialDataProvider;

  public SearchScreenModule_ProvideAnalyticsBundleFactory(SearchScreenModule module,
      Provider<SearchInitialData> searchInitialDataProvider) {
    this.module = module;
    this.searchInitialDataProvider = searchInitialDataProvider;
  }

  @Override
  public AnalyticsBundle get() {
    return provideInstance(module, searchInitialDataProvider);
  }

  public static AnalyticsBundle provideInstance(SearchScreenModule module,
      Provider<SearchInitialData> searchInitialDataProvider) {
    // The initial data is resolved only here, at request time, not when the factory is created.
    return proxyProvideAnalyticsBundle(module, searchInitialDataProvider.get());
  }

  public static SearchScreenModule_ProvideAnalyticsBundleFactory create(
      SearchScreenModule module, Provider<SearchInitialData> searchInitialDataProvider) {
    return new SearchScreenModule_ProvideAnalyticsBundleFactory(module, searchInitialDataProvider);
  }

  public static AnalyticsBundle proxyProvideAnalyticsBundle(SearchScreenModule instance,
      SearchInitialData searchInitialData) {
    // A null bundle from the module throws NullPointerException with this message instead of
    // reaching consumers.
    return Preconditions.checkNotNull(instance.provideAnalyticsBundle(searchInitialData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
