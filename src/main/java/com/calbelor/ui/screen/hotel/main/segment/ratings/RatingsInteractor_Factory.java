/*
 * Builds a RatingsInteractor from a single hotel info repository provider, creating a new
 * interactor and resolving the repository afresh on each get call.
 */
package com.calbelor.ui.screen.hotel.main.segment.ratings;

import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository;

import javax.inject.Provider;

public final class RatingsInteractor_Factory implements Provider {
   public final Provider<HotelInfoRepository> infoRepoProvider;

   public RatingsInteractor_Factory(Provider<HotelInfoRepository> infoRepoProvider) {
      this.infoRepoProvider = infoRepoProvider;
   }

   public static RatingsInteractor_Factory create(Provider<HotelInfoRepository> infoRepoProvider) {
      return new RatingsInteractor_Factory(infoRepoProvider);
   }

   @Override
   public Object get() {
      // No caching happens here, so two get calls give two interactors.
      return new RatingsInteractor(this.infoRepoProvider.get());
   }
}
