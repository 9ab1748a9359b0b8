/*
 * Supplies HotelAmenitiesInteractor instances on demand: the factory holds one repository
 * provider, and each get() call asks it for a HotelInfoRepository and wraps it in a new
 * interactor.
 */
package com.calbelor.ui.screen.hotel.main.segment.amenities.hotel;

import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository;

import javax.inject.Provider;

public final class HotelAmenitiesInteractor_Factory implements Provider {
   public final Provider<HotelInfoRepository> repositoryProvider;

   public HotelAmenitiesInteractor_Factory(Provider<HotelInfoRepository> repositoryProvider) {
      this.repositoryProvider = repositoryProvider;
   }

   public static HotelAmenitiesInteractor_Factory create(Provider<HotelInfoRepository> repositoryProvider) {
      return new HotelAmenitiesInteractor_Factory(repositoryProvider);
   }

   public Object get() {
      // Builds a new interactor on every call; nothing is cached here.
      return new HotelAmenitiesInteractor(this.repositoryProvider.get());
   }
}
