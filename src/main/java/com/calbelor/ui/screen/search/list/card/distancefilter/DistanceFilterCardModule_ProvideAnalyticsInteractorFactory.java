/*
 * Supplies the FiltersAnalyticsInteractor for the distance filter card by calling the module's
 * provideAnalyticsInteractor with a SearchRepository. get() passes the stored module and
 * repository provider to provideInstance. That method fetches the repository and hands both to
 * proxyProvideAnalyticsInteractor, which rejects a null result. Nothing is cached, so every get()
 * asks the module again.
 */
package com.calbelor.ui.screen.search.list.card.distancefilter;

import com.calbelor.search.SearchRepository;
import com.calbelor.search.analytics.filters.FiltersAnalyticsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DistanceFilterCardModule_ProvideAnalyticsInteractorFactory implements Factory<FiltersAnalyticsInteractor> {
  private final DistanceFilterCardModule module;

  private final Provider<SearchRepository> searchRepositoryProvider;

  public DistanceFilterCardModule_ProvideAnalyticsInteractorFactory(
      DistanceFilterCardModule module, Provider<SearchRepository> searchRepositoryProvider) {
    this.module = module;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public FiltersAnalyticsInteractor get() {
    return provideInstance(module, searchRepositoryProvider);
  }

  /**
   * Static so a component can build the interactor without keeping a factory instance; the
   * repository is fetched here, just before the module call.
   */
  public static FiltersAnalyticsInteractor provideInstance(DistanceFilterCardModule module,
      Provider<SearchRepository> searchRepositoryProvider) {
    return proxyProvideAnalyticsInteractor(module, searchRepositoryProvider.get());
  }

  public static DistanceFilterCardModule_ProvideAnalyticsInteractorFactory create(
      DistanceFilterCardModule module, Provider<SearchRepository> searchRepositoryProvider) {
    return new DistanceFilterCardModule_ProvideAnalyticsInteractorFactory(module, searchRepositoryProvider);
  }

  public static FiltersAnalyticsInteractor proxyProvideAnalyticsInteractor(
      DistanceFilterCardModule instance, SearchRepository searchRepository) {
    // A null from the module throws NullPointerException with this message instead of reaching the
    // caller.
    return Preconditions.checkNotNull(instance.provideAnalyticsInteractor(searchRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
