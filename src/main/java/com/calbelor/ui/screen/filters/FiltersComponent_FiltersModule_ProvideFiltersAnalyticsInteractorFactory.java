/*
 * Supplies FiltersAnalyticsInteractor the same way: each get() pulls a SearchRepository from its
 * provider and passes it to the filters module's provideFiltersAnalyticsInteractor.
 */
package com.calbelor.ui.screen.filters;

import com.calbelor.search.SearchRepository;
import com.calbelor.search.analytics.filters.FiltersAnalyticsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FiltersComponent_FiltersModule_ProvideFiltersAnalyticsInteractorFactory
    implements Factory<FiltersAnalyticsInteractor> {
  private FiltersComponent.FiltersModule module;

  private Provider<SearchRepository> searchRepositoryProvider;

  public FiltersComponent_FiltersModule_ProvideFiltersAnalyticsInteractorFactory(
      FiltersComponent.FiltersModule module, Provider<SearchRepository> searchRepositoryProvider) {
    this.module = module;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public FiltersAnalyticsInteractor get() {
    // No instance is kept between calls; whether repeated get() calls share an object depends only
    // on what the provider and module method return.
    return provideInstance(module, searchRepositoryProvider);
  }

  public static FiltersAnalyticsInteractor provideInstance(
      FiltersComponent.FiltersModule module, Provider<SearchRepository> searchRepositoryProvider) {
    return proxyProvideFiltersAnalyticsInteractor(module, searchRepositoryProvider.get());
  }

  public static FiltersAnalyticsInteractor proxyProvideFiltersAnalyticsInteractor(
      FiltersComponent.FiltersModule instance, SearchRepository searchRepository) {
    // A null from the module method makes Dagger's checkNotNull throw NullPointerException with
    // this message instead of letting null reach the consumer.
    return Preconditions.checkNotNull(
        instance.provideFiltersAnalyticsInteractor(searchRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
