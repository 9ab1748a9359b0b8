/*
 * Creates SharingInteractor instances from six providers, storing them at construction and
 * resolving all of them to build a new interactor on each get call. The order in which get passes
 * the values differs from the order in which the factory's own constructor takes them.
 */
package com.calbelor.ui.screen.hotel.main.sharing;

import com.calbelor.core.search.priceformatter.PriceFormatter;
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsData;
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository;
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository;
import com.calbelor.ui.screen.hotel.sharing.SharingRepository;
import com.ixdelia.utils.DeviceInfo;

import javax.inject.Provider;

public final class SharingInteractor_Factory implements Provider {
   /**
    * Fields follow neither the constructor order nor the get order; they are only read in get.
    */
   public final Provider<HotelAnalyticsData> analyticsDataProvider;
   public final Provider<HotelInfoRepository> hotelInfoRepoProvider;
   public final Provider<HotelOffersRepository> hotelOffersRepositoryProvider;
   public final Provider<DeviceInfo> deviceInfoProvider;
   public final Provider<PriceFormatter> priceFormatterProvider;
   public final Provider<SharingRepository> sharingRepositoryProvider;

   /**
    * The parameter order starts with analytics data and puts the offers repository before the info
    * repository; create uses the same order.
    */
   public SharingInteractor_Factory(Provider<HotelAnalyticsData> analyticsDataProvider, Provider<HotelOffersRepository> hotelOffersRepositoryProvider, Provider<HotelInfoRepository> hotelInfoRepoProvider, Provider<DeviceInfo> deviceInfoProvider, Provider<PriceFormatter> priceFormatterProvider, Provider<SharingRepository> sharingRepositoryProvider) {
      this.analyticsDataProvider = analyticsDataProvider;
      this.hotelOffersRepositoryProvider = hotelOffersRepositoryProvider;
      this.hotelInfoRepoProvider = hotelInfoRepoProvider;
      this.deviceInfoProvider = deviceInfoProvider;
      this.priceFormatterProvider = priceFormatterProvider;
      this.sharingRepositoryProvider = sharingRepositoryProvider;
   }

   public static SharingInteractor_Factory create(Provider<HotelAnalyticsData> analyticsDataProvider, Provider<HotelOffersRepository> hotelOffersRepositoryProvider, Provider<HotelInfoRepository> hotelInfoRepoProvider, Provider<DeviceInfo> deviceInfoProvider, Provider<PriceFormatter> priceFormatterProvider, Provider<SharingRepository> sharingRepositoryProvider) {
      return new SharingInteractor_Factory(analyticsDataProvider, hotelOffersRepositoryProvider, hotelInfoRepoProvider, deviceInfoProvider, priceFormatterProvider, sharingRepositoryProvider);
   }

   @Override
   public Object get() {
      // Here the info repository comes first and analytics data last, so the interactor's argument
      // order differs from this factory's parameters, and editing either list means checking both.
      // Providers are asked in this left-to-right order.
      return new SharingInteractor(this.hotelInfoRepoProvider.get(), this.hotelOffersRepositoryProvider.get(), this.deviceInfoProvider.get(), this.priceFormatterProvider.get(), this.sharingRepositoryProvider.get(), this.analyticsDataProvider.get());
   }
}
