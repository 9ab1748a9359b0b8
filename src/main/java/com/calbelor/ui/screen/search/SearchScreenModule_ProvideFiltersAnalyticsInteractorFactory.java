/*
 * Produces the FiltersAnalyticsInteractor for the search screen from an AnalyticsBundle,
 * delegating construction to SearchScreenModule.provideFiltersAnalyticsInteractor. get() resolves
 * a bundle from the provider and passes it, with the stored module, to the static proxy. That
 * proxy can also be called directly when a caller already holds a bundle. Each get() pulls the
 * bundle again and builds a new interactor.
 */
package com.calbelor.ui.screen.search;

import com.calbelor.search.SearchInitialData.AnalyticsBundle;
import com.calbelor.search.analytics.filters.FiltersAnalyticsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchScreenModule_ProvideFiltersAnalyticsInteractorFactory implements Factory<FiltersAnalyticsInteractor> {
  private final SearchScreenModule module;

  private final Provider<AnalyticsBundle> analyticsBundleProvider;

  public SearchScreenModule_ProvideFiltersAnalyticsInteractorFactory(SearchScreenModule module,
      Provider<AnalyticsBundle> analyticsBundleProvider) {
    this.module = module;
    this.analyticsBundleProvider = analyticsBundleProvider;
  }

  @Override
  public FiltersAnalyticsInteractor get() {
    return provideInstance(module, analyticsBundleProvider);
  }

  public static FiltersAnalyticsInteractor provideInstance(SearchScreenModule module,
      Provider<AnalyticsBundle> analyticsBundleProvider) {
    // Whether this bundle is shared with other consumers depends on the provider passed to
    // create(); this factory does not cache it.
    return proxyProvideFiltersAnalyticsInteractor(module, analyticsBundleProvider.get());
  }

  public static SearchScreenModule_ProvideFiltersAnalyticsInteractorFactory create(
      SearchScreenModule module, Provider<AnalyticsBundle> analyticsBundleProvider) {
    return new SearchScreenModule_ProvideFiltersAnalyticsInteractorFactory(module, analyticsBundleProvider);
  }

  public static FiltersAnalyticsInteractor proxyProvideFiltersAnalyticsInteractor(
      SearchScreenModule instance, AnalyticsBundle analyticsBundle) {
    // A null result from the module becomes a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideFiltersAnalyticsInteractor(analyticsBundle), "Cannot return null from a non-@Nullable @Provides method");
  }
}
