/*
 * Builds a new AgenciesFilterInteractor on every get() call by taking one value from each of its
 * four providers at that moment, so nothing is cached here and a caller that wants one shared
 * instance must wrap this factory itself.
 */
package com.calbelor.ui.screen.filters.agencies;

import com.calbelor.core.filters.Filters;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.filters.FiltersInteractor;
import com.ixdelia.utils.resources.StringProvider;

import javax.inject.Provider;

public final class AgenciesFilterInteractor_Factory implements Provider {
  public final Provider<Filters> filtersProvider;

  public final Provider<SearchRepository> searchRepositoryProvider;

  public final Provider<FiltersInteractor> filtersInteractorProvider;

  public final Provider<StringProvider> stringsProvider;

  public AgenciesFilterInteractor_Factory(Provider<Filters> filtersProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<FiltersInteractor> filtersInteractorProvider,
      Provider<StringProvider> stringsProvider) {
    this.filtersProvider = filtersProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.filtersInteractorProvider = filtersInteractorProvider;
    this.stringsProvider = stringsProvider;
  }

  /**
   * Arguments go to the constructor in a fixed order: filters, search repository, shared
   * FiltersInteractor, strings. The raw Object return type follows from implementing the raw
   * Provider type.
   */
  @Override
  public Object get() {
    return new AgenciesFilterInteractor(
        filtersProvider.get(), searchRepositoryProvider.get(), filtersInteractorProvider.get(), stringsProvider.get());
  }
}
