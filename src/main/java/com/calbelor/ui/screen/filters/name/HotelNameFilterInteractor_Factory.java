/*
 * Builds a new HotelNameFilterInteractor from the filters and search repository, fetching both
 * from their providers at call time.
 */
package com.calbelor.ui.screen.filters.name;

import com.calbelor.core.filters.Filters;
import com.calbelor.sdk.SearchRepository;

import javax.inject.Provider;

public final class HotelNameFilterInteractor_Factory implements Provider<HotelNameFilterInteractor> {
  public final Provider<Filters> filtersProvider;

  public final Provider<SearchRepository> searchRepositoryProvider;

  public HotelNameFilterInteractor_Factory(Provider<Filters> filtersProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    this.filtersProvider = filtersProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public HotelNameFilterInteractor get() {
    // No instance is kept here, so each get() makes a new interactor. The component's DoubleCheck
    // wrapper is what limits it to one.
    return new HotelNameFilterInteractor(filtersProvider.get(), searchRepositoryProvider.get());
  }
}
