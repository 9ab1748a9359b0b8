/*
 * Supplies FiltersAnalytics for injection by handing a SearchRepository, fetched from its
 * provider, to the filters module's provideFiltersAnalytics method and rejecting a null result.
 * get() delegates to the static provideInstance, which in turn calls proxyProvideFiltersAnalytics,
 * so callers that already hold the module and a repository can skip the provider.
 */
package com.calbelor.ui.screen.filters;

import com.calbelor.search.SearchRepository;
import com.calbelor.search.analytics.filters.FiltersAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FiltersComponent_FiltersModule_ProvideFiltersAnalyticsFactory implements Factory<FiltersAnalytics> {
  private FiltersComponent.FiltersModule module;

  private Provider<SearchRepository> searchRepositoryProvider;

  public FiltersComponent_FiltersModule_ProvideFiltersAnalyticsFactory(
      FiltersComponent.FiltersModule module, Provider<SearchRepository> searchRepositoryProvider) {
    this.module = module;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public FiltersAnalytics get() {
    return provideInstance(module, searchRepositoryProvider);
  }

  public static FiltersAnalytics provideInstance(
      FiltersComponent.FiltersModule module, Provider<SearchRepository> searchRepositoryProvider) {
    // The repository is fetched on every call and nothing is cached, so each get() asks the module
    // for a fresh result.
    return proxyProvideFiltersAnalytics(module, searchRepositoryProvider.get());
  }

  public static FiltersAnalytics proxyProvideFiltersAnalytics(
      FiltersComponent.FiltersModule instance, SearchRepository searchRepository) {
    return Preconditions.checkNotNull(
        instance.provideFiltersAnalytics(searchRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
