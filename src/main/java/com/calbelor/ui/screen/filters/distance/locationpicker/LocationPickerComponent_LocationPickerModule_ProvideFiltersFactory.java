/*
 * Supplies Filters for the location picker by passing a SearchRepository from its provider to
 * LocationPickerModule.provideFilters. get() goes through provideInstance and then
 * proxyProvideFilters; create() is the static way to build the factory, and the proxy lets callers
 * that already hold a repository skip the provider.
 */
package com.calbelor.ui.screen.filters.distance.locationpicker;

import com.calbelor.search.SearchRepository;
import com.calbelor.search.filters.Filters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationPickerComponent_LocationPickerModule_ProvideFiltersFactory implements Factory<Filters> {
  private final LocationPickerComponent.LocationPickerModule module;

  private final Provider<SearchRepository> searchRepositoryProvider;

  public LocationPickerComponent_LocationPickerModule_ProvideFiltersFactory(LocationPickerComponent.LocationPickerModule module,
      Provider<SearchRepository> searchRepositoryProvider) {
    this.module = module;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public Filters get() {
    return provideInstance(module, searchRepositoryProvider);
  }

  public static Filters provideInstance(LocationPickerComponent.LocationPickerModule module,
      Provider<SearchRepository> searchRepositoryProvider) {
    // A new repository lookup and module call happens on every get(); this factory keeps no
    // result.
    return proxyProvideFilters(module, searchRepositoryProvider.get());
  }

  public static LocationPickerComponent_LocationPickerModule_ProvideFiltersFactory create(LocationPickerComponent.LocationPickerModule module,
      Provider<SearchRepository> searchRepositoryProvider) {
    return new LocationPickerComponent_LocationPickerModule_ProvideFiltersFactory(module, searchRepositoryProvider);
  }

  public static Filters proxyProvideFilters(LocationPickerComponent.LocationPickerModule instance, SearchRepository searchRepository) {
    // Null from the module becomes a NullPointerException with this message rather than a null
    // Filters.
    return Preconditions.checkNotNull(
        instance.provideFilters(searchRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
