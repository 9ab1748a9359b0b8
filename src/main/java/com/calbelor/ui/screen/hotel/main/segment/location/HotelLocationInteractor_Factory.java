/*
 * Supplies HotelLocationInteractor instances built from nine injected providers. The providers are
 * kept from construction, either directly or through create, and are read only in get. On every
 * call, get resolves each provider and hands the nine values to a new interactor. Nothing is
 * cached, so repeated get calls produce separate interactors.
 */
package com.calbelor.ui.screen.hotel.main.segment.location;

import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.hotel.HotelScreenInitialData;
import com.calbelor.core.location.LastKnownLocationProvider;
import com.calbelor.core.location.NearestLocationsProvider;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository;
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository;
import com.calbelor.utils.DistanceFormatter;
import com.ixdelia.utils.resources.StringProvider;

import javax.inject.Provider;

public final class HotelLocationInteractor_Factory implements Provider {
   /**
    * Fields are listed alphabetically, which differs from the constructor parameter order; create
    * and get follow the constructor's order.
    */
   public final Provider<DistanceFormatter> distanceFormatterProvider;
   public final Provider<FiltersRepository> filtersRepositoryProvider;
   public final Provider<HotelInfoRepository> hotelInfoRepoProvider;
   public final Provider<HotelOffersRepository> hotelOffersRepositoryProvider;
   public final Provider<HotelScreenInitialData> initialDataProvider;
   public final Provider<LastKnownLocationProvider> lastKnownLocationProvider;
   public final Provider<NearestLocationsProvider> nearestLocationsProvider;
   public final Provider<ProfilePreferences> profilePreferencesProvider;
   public final Provider<StringProvider> stringProvider;

   /**
    * No argument is checked for null; a null provider shows up only as a NullPointerException when
    * get calls it.
    */
   public HotelLocationInteractor_Factory(Provider<DistanceFormatter> distanceFormatterProvider, Provider<FiltersRepository> filtersRepositoryProvider, Provider<HotelOffersRepository> hotelOffersRepositoryProvider, Provider<HotelInfoRepository> hotelInfoRepoProvider, Provider<HotelScreenInitialData> initialDataProvider, Provider<LastKnownLocationProvider> lastKnownLocationProvider, Provider<NearestLocationsProvider> nearestLocationsProvider, Provider<ProfilePreferences> profilePreferencesProvider, Provider<StringProvider> stringProvider) {
      this.distanceFormatterProvider = distanceFormatterProvider;
      this.filtersRepositoryProvider = filtersRepositoryProvider;
      // The offers repository provider comes before the hotel info repository provider in the
      // parameter list, the reverse of the field declarations, so callers passing arguments by
      // position must use this order.
      this.hotelOffersRepositoryProvider = hotelOffersRepositoryProvider;
      this.hotelInfoRepoProvider = hotelInfoRepoProvider;
      this.initialDataProvider = initialDataProvider;
      this.lastKnownLocationProvider = lastKnownLocationProvider;
      this.nearestLocationsProvider = nearestLocationsProvider;
      this.profilePreferencesProvider = profilePreferencesProvider;
      this.stringProvider = stringProvider;
   }

   /**
    * Static shortcut that forwards all nine providers unchanged to the constructor.
    */
   public static HotelLocationInteractor_Factory create(Provider<DistanceFormatter> distanceFormatterProvider, Provider<FiltersRepository> filtersRepositoryProvider, Provider<HotelOffersRepository> hotelOffersRepositoryProvider, Provider<HotelInfoRepository> hotelInfoRepoProvider, Provider<HotelScreenInitialData> initialDataProvider, Provider<LastKnownLocationProvider> lastKnownLocationProvider, Provider<NearestLocationsProvider> nearestLocationsProvider, Provider<ProfilePreferences> profilePreferencesProvider, Provider<StringProvider> stringProvider) {
      return new HotelLocationInteractor_Factory(distanceFormatterProvider, filtersRepositoryProvider, hotelOffersRepositoryProvider, hotelInfoRepoProvider, initialDataProvider, lastKnownLocationProvider, nearestLocationsProvider, profilePreferencesProvider, stringProvider);
   }

   @Override
   public Object get() {
      // Each provider's get is called once per invocation, left to right in the order written, so
      // each interactor receives the values the providers return at that moment, including the
      // initial screen data.
      return new HotelLocationInteractor(this.distanceFormatterProvider.get(), this.filtersRepositoryProvider.get(), this.hotelOffersRepositoryProvider.get(), this.hotelInfoRepoProvider.get(), this.initialDataProvider.get(), this.lastKnownLocationProvider.get(), this.nearestLocationsProvider.get(), this.profilePreferencesProvider.get(), this.stringProvider.get());
   }
}
