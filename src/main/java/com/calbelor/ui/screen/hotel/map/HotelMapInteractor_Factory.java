/*
 * Builds a HotelMapInteractor from nine dependency providers. The constructor and the static
 * create method only store the providers, so nothing is resolved until get. Then get asks each
 * provider for its value and passes the results to the interactor's constructor in one fixed
 * order. The map-specific initial data and the hotel screen's shared initial data arrive through
 * separate providers.
 */
package com.calbelor.ui.screen.hotel.map;

import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.hotel.HotelScreenInitialData;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository;
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository;
import com.calbelor.ui.screen.map.poizone.selector.PoiZoneSelectorInteractor;
import com.calbelor.utils.DistanceFormatter;
import com.ixdelia.utils.resources.StringProvider;

import javax.inject.Provider;

public final class HotelMapInteractor_Factory implements Provider {
  /**
   * Kept apart from initialDataProvider below: this one yields the HotelMapComponent.InitialData
   * type, and the other yields HotelScreenInitialData.
   */
  public final Provider<HotelMapComponent.InitialData> mapInitialDataProvider;
  public final Provider<HotelScreenInitialData> initialDataProvider;
  public final Provider<DistanceFormatter> distanceFormatterProvider;
  public final Provider<FiltersRepository> filtersRepositoryProvider;
  public final Provider<HotelOffersRepository> hotelOffersRepositoryProvider;
  public final Provider<HotelInfoRepository> hotelInfoRepoProvider;
  public final Provider<PoiZoneSelectorInteractor> poiZoneSelectorInteractorProvider;
  public final Provider<ProfilePreferences> profilePreferencesProvider;
  public final Provider<StringProvider> stringsProvider;

  public HotelMapInteractor_Factory(Provider<HotelMapComponent.InitialData> mapInitialDataProvider,
      Provider<HotelScreenInitialData> initialDataProvider,
      Provider<DistanceFormatter> distanceFormatterProvider,
      Provider<FiltersRepository> filtersRepositoryProvider,
      Provider<HotelOffersRepository> hotelOffersRepositoryProvider,
      Provider<HotelInfoRepository> hotelInfoRepoProvider,
      Provider<PoiZoneSelectorInteractor> poiZoneSelectorInteractorProvider,
      Provider<ProfilePreferences> profilePreferencesProvider,
      Provider<StringProvider> stringsProvider) {
    this.mapInitialDataProvider = mapInitialDataProvider;
    this.initialDataProvider = initialDataProvider;
    this.distanceFormatterProvider = distanceFormatterProvider;
    this.filtersRepositoryProvider = filtersRepositoryProvider;
    this.hotelOffersRepositoryProvider = hotelOffersRepositoryProvider;
    this.hotelInfoRepoProvider = hotelInfoRepoProvider;
    this.poiZoneSelectorInteractorProvider = poiZoneSelectorInteractorProvider;
    this.profilePreferencesProvider = profilePreferencesProvider;
    this.stringsProvider = stringsProvider;
  }

  /**
   * Static equivalent of the constructor, taking the same nine providers in the same order. Like
   * the constructor, it calls none of them.
   */
  public static HotelMapInteractor_Factory create(Provider<HotelMapComponent.InitialData> mapInitialDataProvider, Provider<HotelScreenInitialData> initialDataProvider, Provider<DistanceFormatter> distanceFormatterProvider, Provider<FiltersRepository> filtersRepositoryProvider, Provider<HotelOffersRepository> hotelOffersRepositoryProvider, Provider<HotelInfoRepository> hotelInfoRepoProvider, Provider<PoiZoneSelectorInteractor> poiZoneSelectorInteractorProvider, Provider<ProfilePreferences> profilePreferencesProvider, Provider<StringProvider> stringsProvider) {
    return new HotelMapInteractor_Factory(mapInitialDataProvider, initialDataProvider, distanceFormatterProvider, filtersRepositoryProvider, hotelOffersRepositoryProvider, hotelInfoRepoProvider, poiZoneSelectorInteractorProvider, profilePreferencesProvider, stringsProvider);
  }

  @Override
  public Object get() {
    // Builds a new interactor on every call and caches nothing, so two calls give two instances
    // with whatever each provider returns at that moment. Arguments are evaluated left to right.
    // An exception from one provider stops construction, and the providers after it are never
    // called.
    return new HotelMapInteractor(mapInitialDataProvider.get(), initialDataProvider.get(), distanceFormatterProvider.get(), filtersRepositoryProvider.get(), hotelOffersRepositoryProvider.get(), hotelInfoRepoProvider.get(), poiZoneSelectorInteractorProvider.get(), profilePreferencesProvider.get(), stringsProvider.get());
  }
}
