/*
 * Supplies the FiltersAnalyticsInteractor for the price filter card from the module's
 * provideAnalyticsInteractor. get() reads the module and repository provider held in its fields,
 * fetches the repository, and hands both to proxyProvideAnalyticsInteractor, which throws if the
 * module returns null.
 */
package com.calbelor.ui.screen.search.list.card.price;

import com.calbelor.search.SearchRepository;
import com.calbelor.search.analytics.filters.FiltersAnalyticsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PriceFilterCardModule_ProvideAnalyticsInteractorFactory implements Factory<FiltersAnalyticsInteractor> {
  private PriceFilterCardModule module;

  private Provider<SearchRepository> searchRepositoryProvider;

  @Override
  public FiltersAnalyticsInteractor get() {
    return provideInstance(module, searchRepositoryProvider);
  }

  public static FiltersAnalyticsInteractor provideInstance(PriceFilterCardModule module,
      Provider<SearchRepository> searchRepositoryProvider) {
    return proxyProvideAnalyticsInteractor(module, searchRepositoryProvider.get());
  }

  public static FiltersAnalyticsInteractor proxyProvideAnalyticsInteractor(
      PriceFilterCardModule instance, SearchRepository searchRepository) {
    // Each call asks the module anew; no interactor is kept between calls.
    return Preconditions.checkNotNull(instance.provideAnalyticsInteractor(searchRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
