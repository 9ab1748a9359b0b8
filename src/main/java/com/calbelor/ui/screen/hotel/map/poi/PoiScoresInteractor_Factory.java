/*
 * Builds a PoiScoresInteractor from five providers: distance formatting, the hotel offers and
 * hotel info repositories, profile preferences and strings. The constructor and create only keep
 * references, and get resolves every provider and passes the values to the interactor in the
 * declared order. The interactor needs no screen initial data.
 */
package com.calbelor.ui.screen.hotel.map.poi;

import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository;
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository;
import com.calbelor.utils.DistanceFormatter;
import com.ixdelia.utils.resources.StringProvider;

import javax.inject.Provider;

public final class PoiScoresInteractor_Factory implements Provider {
  public final Provider<DistanceFormatter> distanceFormatterProvider;
  public final Provider<HotelOffersRepository> hotelOffersRepositoryProvider;
  public final Provider<HotelInfoRepository> hotelInfoRepositoryProvider;
  public final Provider<ProfilePreferences> profilePreferencesProvider;
  public final Provider<StringProvider> stringsProvider;

  public PoiScoresInteractor_Factory(Provider<DistanceFormatter> distanceFormatterProvider,
      Provider<HotelOffersRepository> hotelOffersRepositoryProvider,
      Provider<HotelInfoRepository> hotelInfoRepositoryProvider,
      Provider<ProfilePreferences> profilePreferencesProvider,
      Provider<StringProvider> stringsProvider) {
    this.distanceFormatterProvider = distanceFormatterProvider;
    this.hotelOffersRepositoryProvider = hotelOffersRepositoryProvider;
    this.hotelInfoRepositoryProvider = hotelInfoRepositoryProvider;
    this.profilePreferencesProvider = profilePreferencesProvider;
    this.stringsProvider = stringsProvider;
  }

  public static PoiScoresInteractor_Factory create(Provider<DistanceFormatter> distanceFormatterProvider, Provider<HotelOffersRepository> hotelOffersRepositoryProvider, Provider<HotelInfoRepository> hotelInfoRepositoryProvider, Provider<ProfilePreferences> profilePreferencesProvider, Provider<StringProvider> stringsProvider) {
    return new PoiScoresInteractor_Factory(distanceFormatterProvider, hotelOffersRepositoryProvider, hotelInfoRepositoryProvider, profilePreferencesProvider, stringsProvider);
  }

  @Override
  public Object get() {
    // Returns a new interactor on every call, with the providers invoked left to right. The two
    // repositories come from separate providers, so whether they share state depends on what those
    // providers return, not on this factory.
    return new PoiScoresInteractor(distanceFormatterProvider.get(), hotelOffersRepositoryProvider.get(), hotelInfoRepositoryProvider.get(), profilePreferencesProvider.get(), stringsProvider.get());
  }
}
