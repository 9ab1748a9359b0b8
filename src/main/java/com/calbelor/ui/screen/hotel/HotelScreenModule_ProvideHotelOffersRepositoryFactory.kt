/*
 * Supplies HotelOffersRepository instances to the injection graph. Each dependency comes from its
 * own Provider, and the results are handed to the repository constructor. The static create builds
 * the factory from the same arguments as the constructor. The module reference is stored, but get
 * never uses it, so building the repository depends on the providers alone.
 */
package com.calbelor.ui.screen.hotel

import com.calbelor.core.favorites.repo.FavoritesRepository
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.sdk.SearchRepository
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.ixdelia.utils.rx.RxSchedulers
import javax.inject.Provider

class HotelScreenModule_ProvideHotelOffersRepositoryFactory(
  val module: HotelScreenModule,
  val initialDataProvider: Provider<HotelScreenInitialData>,
  val favoritesRepositoryProvider: Provider<FavoritesRepository>,
  val filtersRepositoryProvider: Provider<FiltersRepository>,
  val rxSchedulersProvider: Provider<RxSchedulers>,
  val searchRepositoryProvider: Provider<SearchRepository>
) : Provider<HotelOffersRepository> {
  /**
   * Every call resolves each provider and builds a new repository. Nothing is cached here.
   */
  override fun get(): HotelOffersRepository {
    // Providers are resolved in field order; whether each get returns a shared or a new instance
    // depends on how that provider is scoped.
    val initialData = initialDataProvider.get()
    val favoritesRepository = favoritesRepositoryProvider.get()
    val filtersRepository = filtersRepositoryProvider.get()
    val rxSchedulers = rxSchedulersProvider.get()
    val searchRepository = searchRepositoryProvider.get()
    // rxSchedulers goes first here even though it is the fourth field, so the argument order
    // follows the repository constructor, not the field order.
    return HotelOffersRepository(rxSchedulers, initialData, favoritesRepository, filtersRepository, searchRepository)
  }

  companion object {
    /**
     * Exposed as a static method so Java callers can use
     * HotelScreenModule_ProvideHotelOffersRepositoryFactory.create without going through
     * Companion.
     */
    @JvmStatic
    fun create(
      module: HotelScreenModule,
      initialDataProvider: Provider<HotelScreenInitialData>,
      favoritesRepositoryProvider: Provider<FavoritesRepository>,
      filtersRepositoryProvider: Provider<FiltersRepository>,
      rxSchedulersProvider: Provider<RxSchedulers>,
      searchRepositoryProvider: Provider<SearchRepository>
    ) = HotelScreenModule_ProvideHotelOffersRepositoryFactory(
      module, initialDataProvider, favoritesRepositoryProvider, filtersRepositoryProvider, rxSchedulersProvider, searchRepositoryProvider
    )
  }
}
