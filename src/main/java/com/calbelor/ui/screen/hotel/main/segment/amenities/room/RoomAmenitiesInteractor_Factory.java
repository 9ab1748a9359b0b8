/*
 * Builds RoomAmenitiesInteractor objects lazily: the stored provider is queried only when get()
 * runs, so each request looks up the repository, not factory construction.
 */
package com.calbelor.ui.screen.hotel.main.segment.amenities.room;

import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository;

import javax.inject.Provider;

public final class RoomAmenitiesInteractor_Factory implements Provider {
   public final Provider<HotelInfoRepository> repositoryProvider;

   public RoomAmenitiesInteractor_Factory(Provider<HotelInfoRepository> repositoryProvider) {
      this.repositoryProvider = repositoryProvider;
   }

   public static RoomAmenitiesInteractor_Factory create(Provider<HotelInfoRepository> repositoryProvider) {
      return new RoomAmenitiesInteractor_Factory(repositoryProvider);
   }

   public Object get() {
      // Each call yields a distinct interactor instance.
      return new RoomAmenitiesInteractor(this.repositoryProvider.get());
   }
}
