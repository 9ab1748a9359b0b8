/*
 * Yields the Filters object by passing a filters repository to the module's provideFilters method.
 * get() resolves the repository from its provider, and the static method, which the rating card
 * component also calls directly, null-checks the module's result.
 */
package com.calbelor.ui.screen.search.list.card.rating;

import com.calbelor.core.filters.Filters;
import com.calbelor.core.filters.FiltersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RatingFilterCardModule_ProvideFiltersFactory implements Factory<Filters> {
  public RatingFilterCardModule module;

  public Provider<FiltersRepository> filtersRepositoryProvider;

  @Override
  public Filters get() {
    return proxyProvideFilters(module, filtersRepositoryProvider.get());
  }

  public static Filters proxyProvideFilters(RatingFilterCardModule instance, FiltersRepository filtersRepository) {
    return Preconditions.checkNotNull(instance.provideFilters(filtersRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
