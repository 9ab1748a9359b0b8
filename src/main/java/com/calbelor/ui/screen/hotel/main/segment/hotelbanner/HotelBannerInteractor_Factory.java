/*
 * Produces HotelBannerInteractor objects from two providers, one for hotel info and one for the
 * remote config repository. Both are resolved again on each get() call.
 */
package com.calbelor.ui.screen.hotel.main.segment.hotelbanner;

import com.calbelor.core.remoteconfig.HlRemoteConfigRepository;
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository;

import javax.inject.Provider;

public final class HotelBannerInteractor_Factory implements Provider {
   public final Provider<HotelInfoRepository> hotelInfoRepositoryProvider;
   public final Provider<HlRemoteConfigRepository> remoteConfigRepositoryProvider;

   public HotelBannerInteractor_Factory(Provider<HotelInfoRepository> hotelInfoRepositoryProvider, Provider<HlRemoteConfigRepository> remoteConfigRepositoryProvider) {
      this.hotelInfoRepositoryProvider = hotelInfoRepositoryProvider;
      this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
   }

   public static HotelBannerInteractor_Factory create(Provider<HotelInfoRepository> hotelInfoRepositoryProvider, Provider<HlRemoteConfigRepository> remoteConfigRepositoryProvider) {
      return new HotelBannerInteractor_Factory(hotelInfoRepositoryProvider, remoteConfigRepositoryProvider);
   }

   public Object get() {
      // Hotel info is resolved before remote config, matching the interactor's parameter order; if
      // the first provider throws, the second is never asked.
      return new HotelBannerInteractor(this.hotelInfoRepositoryProvider.get(), this.remoteConfigRepositoryProvider.get());
   }
}
