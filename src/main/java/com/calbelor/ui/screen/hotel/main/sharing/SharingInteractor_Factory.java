package com.calbelor.ui.screen.hotel.main.sharing;

import com.calbelor.core.search.priceformatter.PriceFormatter;
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsData;
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository;
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository;
import com.calbelor.ui.screen.hotel.sharing.SharingRepository;

import javax.inject.Provider;

/**
 * Supplies a new SharingInteractor on each call to get. Its dependencies are resolved at that
 * point, not when the factory is made.
 */
public final class SharingInteractor_Factory implements Provider {
   public final Provider<HotelAnalyticsData> analyticsDataProvider;
   public final Provider<HotelInfoRepository> hotelInfoRepoProvider;
   public final Provider<HotelOffersRepository> hotelOffersRepositoryProvider;
   public final Provider<PriceFormatter> priceFormatterProvider;
   public final Provider<SharingRepository> sharingRepositoryProvider;

   /**
    * The offers repository comes before the info repository in this parameter list and in get,
    * although the fields list them the other way round. Positional wiring must follow the
    * parameters.
    */
   public SharingInteractor_Factory(Provider<HotelAnalyticsData> analyticsDataProvider, Provider<HotelOffersRepository> hotelOffersRepositoryProvider, Provider<HotelInfoRepository> hotelInfoRepoProvider, Provider<PriceFormatter> priceFormatterProvider, Provider<SharingRepository> sharingRepositoryProvider) {
      this.analyticsDataProvider = analyticsDataProvider;
      this.hotelOffersRepositoryProvider = hotelOffersRepositoryProvider;
      this.hotelInfoRepoProvider = hotelInfoRepoProvider;
      this.priceFormatterProvider = priceFormatterProvider;
      this.sharingRepositoryProvider = sharingRepositoryProvider;
   }

   @Override
   public Object get() {
      return new SharingInteractor(this.analyticsDataProvider.get(), this.hotelOffersRepositoryProvider.get(), this.hotelInfoRepoProvider.get(), this.priceFormatterProvider.get(), this.sharingRepositoryProvider.get());
   }
}
