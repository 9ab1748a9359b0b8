/*
 * Creates HotelAppBarInteractor objects from four injected providers: initial screen data,
 * favorites, hotel offers and Rx schedulers. The constructor and static create() only store the
 * providers, and no dependency is resolved until get(). get() then pulls one value from each
 * provider and passes them to a new interactor.
 */
package com.calbelor.ui.screen.hotel.main.segment.appbar;

import com.calbelor.core.favorites.repo.FavoritesRepository;
import com.calbelor.core.hotel.HotelScreenInitialData;
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository;
import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

public final class HotelAppBarInteractor_Factory implements Provider {
   public final Provider<HotelScreenInitialData> initialDataProvider;
   public final Provider<FavoritesRepository> favoritesRepositoryProvider;
   public final Provider<HotelOffersRepository> hotelOffersRepositoryProvider;
   public final Provider<RxSchedulers> rxSchedulersProvider;

   /**
    * Providers are stored as given with no null check; a null one surfaces as a
    * NullPointerException only when get() dereferences it.
    */
   public HotelAppBarInteractor_Factory(Provider<HotelScreenInitialData> initialDataProvider, Provider<FavoritesRepository> favoritesRepositoryProvider, Provider<HotelOffersRepository> hotelOffersRepositoryProvider, Provider<RxSchedulers> rxSchedulersProvider) {
      this.initialDataProvider = initialDataProvider;
      this.favoritesRepositoryProvider = favoritesRepositoryProvider;
      this.hotelOffersRepositoryProvider = hotelOffersRepositoryProvider;
      this.rxSchedulersProvider = rxSchedulersProvider;
   }

   public static HotelAppBarInteractor_Factory create(Provider<HotelScreenInitialData> initialDataProvider, Provider<FavoritesRepository> favoritesRepositoryProvider, Provider<HotelOffersRepository> hotelOffersRepositoryProvider, Provider<RxSchedulers> rxSchedulersProvider) {
      return new HotelAppBarInteractor_Factory(initialDataProvider, favoritesRepositoryProvider, hotelOffersRepositoryProvider, rxSchedulersProvider);
   }

   public Object get() {
      // Java evaluates arguments left to right, so the providers are asked in field order, initial
      // data first and schedulers last.
      return new HotelAppBarInteractor(this.initialDataProvider.get(), this.favoritesRepositoryProvider.get(), this.hotelOffersRepositoryProvider.get(), this.rxSchedulersProvider.get());
   }
}
