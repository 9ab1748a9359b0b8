/*
 * Supplies HotelCardInteractor instances from six providers: initial screen data, device info,
 * filters, hotel offers, profile preferences and hotel info. The factory holds only the providers,
 * set once through the constructor or create(). Each get() resolves all six and constructs a new
 * interactor, so no state is kept between calls.
 */
package com.calbelor.ui.screen.hotel.main.segment.hotelcard;

import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.hotel.HotelScreenInitialData;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository;
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository;
import com.ixdelia.utils.DeviceInfo;

import javax.inject.Provider;

public final class HotelCardInteractor_Factory implements Provider {
   public final Provider<HotelScreenInitialData> initialDataProvider;
   public final Provider<DeviceInfo> deviceInfoProvider;
   public final Provider<FiltersRepository> filtersRepositoryProvider;
   public final Provider<HotelOffersRepository> hotelOffersRepositoryProvider;
   public final Provider<ProfilePreferences> profilePreferencesProvider;
   /**
    * Passed as the last interactor argument in get(), after the offers repository and profile
    * preferences.
    */
   public final Provider<HotelInfoRepository> infoRepositoryProvider;

   /**
    * Every parameter type differs, so a swapped argument is a compile error; null providers are
    * accepted and fail only in get().
    */
   public HotelCardInteractor_Factory(Provider<HotelScreenInitialData> initialDataProvider, Provider<DeviceInfo> deviceInfoProvider, Provider<FiltersRepository> filtersRepositoryProvider, Provider<HotelOffersRepository> hotelOffersRepositoryProvider, Provider<ProfilePreferences> profilePreferencesProvider, Provider<HotelInfoRepository> infoRepositoryProvider) {
      this.initialDataProvider = initialDataProvider;
      this.deviceInfoProvider = deviceInfoProvider;
      this.filtersRepositoryProvider = filtersRepositoryProvider;
      this.hotelOffersRepositoryProvider = hotelOffersRepositoryProvider;
      this.profilePreferencesProvider = profilePreferencesProvider;
      this.infoRepositoryProvider = infoRepositoryProvider;
   }

   public static HotelCardInteractor_Factory create(Provider<HotelScreenInitialData> initialDataProvider, Provider<DeviceInfo> deviceInfoProvider, Provider<FiltersRepository> filtersRepositoryProvider, Provider<HotelOffersRepository> hotelOffersRepositoryProvider, Provider<ProfilePreferences> profilePreferencesProvider, Provider<HotelInfoRepository> infoRepositoryProvider) {
      return new HotelCardInteractor_Factory(initialDataProvider, deviceInfoProvider, filtersRepositoryProvider, hotelOffersRepositoryProvider, profilePreferencesProvider, infoRepositoryProvider);
   }

   public Object get() {
      // Left-to-right evaluation means initial data is requested first and hotel info last; this
      // argument list must change together with the HotelCardInteractor constructor.
      return new HotelCardInteractor(this.initialDataProvider.get(), this.deviceInfoProvider.get(), this.filtersRepositoryProvider.get(), this.hotelOffersRepositoryProvider.get(), this.profilePreferencesProvider.get(), this.infoRepositoryProvider.get());
   }
}
