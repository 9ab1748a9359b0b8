/*
 * Supplies RoomAmenitiesFilterInteractor instances to the dependency graph. At each get() it pulls
 * the filters, string provider and search repository from their providers and passes them to the
 * constructor in that order.
 */
package com.calbelor.ui.screen.filters.amenities.room;

import com.calbelor.core.filters.Filters;
import com.calbelor.sdk.SearchRepository;
import com.ixdelia.utils.resources.StringProvider;

import javax.inject.Provider;

/**
 * Builds a fresh RoomAmenitiesFilterInteractor on every get(); reuse comes only from the
 * DoubleCheck wrapper in the component.
 */
public final class RoomAmenitiesFilterInteractor_Factory
    implements Provider<RoomAmenitiesFilterInteractor> {
  public final Provider<Filters> filtersProvider;

  public final Provider<StringProvider> stringProvider;

  public final Provider<SearchRepository> searchRepositoryProvider;

  public RoomAmenitiesFilterInteractor_Factory(
      Provider<Filters> filtersProvider,
      Provider<StringProvider> stringProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    this.filtersProvider = filtersProvider;
    this.stringProvider = stringProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public RoomAmenitiesFilterInteractor get() {
    // Each provider's get() runs anew on every call, so the scoping of those providers decides
    // whether interactors share their arguments.
    return new RoomAmenitiesFilterInteractor(
        filtersProvider.get(), stringProvider.get(), searchRepositoryProvider.get());
  }
}
