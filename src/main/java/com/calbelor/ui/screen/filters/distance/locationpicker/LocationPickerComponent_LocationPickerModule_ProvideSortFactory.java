/*
 * Supplies the Sort used by the location picker: each get() fetches a SearchRepository from its
 * provider and hands it to LocationPickerModule.provideSort. The chain runs get(),
 * provideInstance, proxyProvideSort, and create() builds the factory from a module and a
 * repository provider.
 */
package com.calbelor.ui.screen.filters.distance.locationpicker;

import com.calbelor.search.SearchRepository;
import com.calbelor.search.filters.Sort;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationPickerComponent_LocationPickerModule_ProvideSortFactory implements Factory<Sort> {
  private final LocationPickerComponent.LocationPickerModule module;

  private final Provider<SearchRepository> searchRepositoryProvider;

  public LocationPickerComponent_LocationPickerModule_ProvideSortFactory(LocationPickerComponent.LocationPickerModule module,
      Provider<SearchRepository> searchRepositoryProvider) {
    this.module = module;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public Sort get() {
    return provideInstance(module, searchRepositoryProvider);
  }

  public static Sort provideInstance(LocationPickerComponent.LocationPickerModule module,
      Provider<SearchRepository> searchRepositoryProvider) {
    // The provider is queried on every call and no Sort is cached, so whether results are shared
    // depends only on the provider and module.
    return proxyProvideSort(module, searchRepositoryProvider.get());
  }

  public static LocationPickerComponent_LocationPickerModule_ProvideSortFactory create(LocationPickerComponent.LocationPickerModule module,
      Provider<SearchRepository> searchRepositoryProvider) {
    return new LocationPickerComponent_LocationPickerModule_ProvideSortFactory(module, searchRepositoryProvider);
  }

  public static Sort proxyProvideSort(LocationPickerComponent.LocationPickerModule instance, SearchRepository searchRepository) {
    // A null Sort from the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideSort(searchRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
