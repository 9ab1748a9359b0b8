/*
 * Builds the rating card interactor from a search repository, a filters repository and a Filters
 * object through the module's provideRatingFilterInteractor method, failing with a
 * NullPointerException if the module returns null.
 */
package com.calbelor.ui.screen.search.list.card.rating;

import com.calbelor.core.filters.Filters;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.sdk.SearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RatingFilterCardModule_ProvideRatingFilterInteractorFactory implements Factory<RatingFilterCardContract.Interactor> {
  public RatingFilterCardModule module;

  public Provider<SearchRepository> searchRepositoryProvider;

  public Provider<FiltersRepository> filtersRepositoryProvider;

  public Provider<Filters> filtersProvider;

  @Override
  public RatingFilterCardContract.Interactor get() {
    // All three providers are resolved on every get(), so the interactor is built from their
    // current values and none of them is stored here.
    return proxyProvideRatingFilterInteractor(module, searchRepositoryProvider.get(), filtersRepositoryProvider.get(), filtersProvider.get());
  }

  public static RatingFilterCardContract.Interactor proxyProvideRatingFilterInteractor(RatingFilterCardModule instance, SearchRepository searchRepository, FiltersRepository filtersRepository, Filters filters) {
    return Preconditions.checkNotNull(instance.provideRatingFilterInteractor(searchRepository, filtersRepository, filters), "Cannot return null from a non-@Nullable @Provides method");
  }
}
