/*
 * Provider that creates a DistrictsFilterInteractor from four other providers, one for each
 * constructor argument.
 */
package com.calbelor.ui.screen.filters.districts;

import com.calbelor.core.filters.Filters;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.filters.FiltersInteractor;
import com.ixdelia.utils.resources.StringProvider;

import javax.inject.Provider;

public final class DistrictsFilterInteractor_Factory
    implements Provider<DistrictsFilterInteractor> {
  public final Provider<Filters> filtersProvider;
  public final Provider<SearchRepository> searchRepositoryProvider;
  public final Provider<FiltersInteractor> filtersInteractorProvider;
  public final Provider<StringProvider> stringsProvider;
  public DistrictsFilterInteractor_Factory(
      Provider<Filters> filtersProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<FiltersInteractor> filtersInteractorProvider,
      Provider<StringProvider> stringsProvider) {
    this.filtersProvider = filtersProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.filtersInteractorProvider = filtersInteractorProvider;
    this.stringsProvider = stringsProvider;
  }
  @Override
  public DistrictsFilterInteractor get() {
    return new DistrictsFilterInteractor(
        filtersProvider.get(),
        searchRepositoryProvider.get(),
        filtersInteractorProvider.get(),
        stringsProvider.get());
  }
}
