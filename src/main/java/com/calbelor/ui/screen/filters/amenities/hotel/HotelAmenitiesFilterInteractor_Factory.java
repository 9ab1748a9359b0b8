/*
 * Creates a new HotelAmenitiesFilterInteractor on each get() from three injected providers,
 * resolving them at that moment. Any caching is done by the caller: the component wraps this
 * factory in DoubleCheck, so there it runs once.
 */
package com.calbelor.ui.screen.filters.amenities.hotel;

import com.calbelor.core.filters.Filters;
import com.calbelor.sdk.SearchRepository;
import com.ixdelia.utils.resources.StringProvider;

import javax.inject.Provider;

public final class HotelAmenitiesFilterInteractor_Factory
    implements Provider<HotelAmenitiesFilterInteractor> {
  public final Provider<Filters> filtersProvider;

  public final Provider<StringProvider> stringProvider;

  public final Provider<SearchRepository> searchRepositoryProvider;

  public HotelAmenitiesFilterInteractor_Factory(
      Provider<Filters> filtersProvider,
      Provider<StringProvider> stringProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    this.filtersProvider = filtersProvider;
    this.stringProvider = stringProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public HotelAmenitiesFilterInteractor get() {
    return new HotelAmenitiesFilterInteractor(
        filtersProvider.get(), stringProvider.get(), searchRepositoryProvider.get());
  }
}
