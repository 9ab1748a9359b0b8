/*
 * Builds a HotelOffersRepository by taking one value from each of five providers and handing them,
 * with the stored HotelScreenModule, to the module's provideOffersRepository method. The providers
 * are kept unresolved until get() runs, and every call to get() asks each provider again. Whether
 * repeated calls share instances therefore depends on how those providers are scoped. The static
 * create method is an alternate way to call the constructor. proxyProvideOffersRepository can be
 * called directly with already-resolved arguments, skipping the providers.
 */
package com.calbelor.ui.screen.hotel;

import com.calbelor.core.db.FavoritesRepository;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.hotel.main.HotelScreenInitialData;
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HotelScreenModule_ProvideOffersRepositoryFactory implements Factory<HotelOffersRepository> {
  /**
   * Module whose provideOffersRepository method does the actual construction; it is held as an
   * instance rather than called statically.
   */
  public final HotelScreenModule module;

  public final Provider<HotelScreenInitialData> initialDataProvider;

  public final Provider<SearchRepository> searchRepositoryProvider;

  public final Provider<FiltersRepository> filtersRepositoryProvider;

  public final Provider<FavoritesRepository> favoritesRepositoryProvider;

  public final Provider<RxSchedulers> rxSchedulersProvider;

  public HotelScreenModule_ProvideOffersRepositoryFactory(HotelScreenModule module,
      Provider<HotelScreenInitialData> initialDataProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<FiltersRepository> filtersRepositoryProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.module = module;
    this.initialDataProvider = initialDataProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.filtersRepositoryProvider = filtersRepositoryProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public HotelOffersRepository get() {
    // Each provider is resolved in argument order on every call, so a provider that throws stops
    // the build before the module method runs.
    return proxyProvideOffersRepository(module, initialDataProvider.get(), searchRepositoryProvider.get(), filtersRepositoryProvider.get(), favoritesRepositoryProvider.get(), rxSchedulersProvider.get());
  }

  public static HotelScreenModule_ProvideOffersRepositoryFactory create(HotelScreenModule module,
      Provider<HotelScreenInitialData> initialDataProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<FiltersRepository> filtersRepositoryProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new HotelScreenModule_ProvideOffersRepositoryFactory(module, initialDataProvider, searchRepositoryProvider, filtersRepositoryProvider, favoritesRepositoryProvider, rxSchedulersProvider);
  }

  public static HotelOffersRepository proxyProvideOffersRepository(HotelScreenModule instance,
      HotelScreenInitialData initialData, SearchRepository searchRepository,
      FiltersRepository filtersRepository, FavoritesRepository favoritesRepository,
      RxSchedulers rxSchedulers) {
    // A null result from the module method becomes a NullPointerException with this message rather
    // than reaching callers.
    return Preconditions.checkNotNull(instance.provideOffersRepository(initialData, searchRepository, filtersRepository, favoritesRepository, rxSchedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
