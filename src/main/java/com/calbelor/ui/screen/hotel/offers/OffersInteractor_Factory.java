/*
 * Builds an OffersInteractor from twelve providers, including developer and profile preferences,
 * device info, filters, analytics data, the hotel info and offers repositories, hotel screen
 * initial data, price formatting, Rx schedulers, search and strings. The constructor and create
 * only store them. get resolves each one and passes the values to the interactor's constructor.
 * The argument order in get is not the field order, so keep it as it is when changing either side.
 */
package com.calbelor.ui.screen.hotel.offers;

import com.calbelor.core.developer.preferences.DeveloperPreferences;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.hotel.HotelScreenInitialData;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.core.search.priceformatter.PriceFormatter;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsData;
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository;
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

public final class OffersInteractor_Factory implements Provider {
  public final Provider<DeveloperPreferences> developerPreferencesProvider;
  public final Provider<DeviceInfo> deviceInfoProvider;
  public final Provider<FiltersRepository> filtersRepositoryProvider;
  public final Provider<HotelAnalyticsData> hotelAnalyticsDataProvider;
  public final Provider<HotelOffersRepository> hotelOffersRepositoryProvider;
  public final Provider<HotelInfoRepository> infoRepositoryProvider;
  /**
   * Yields HotelScreenInitialData, a different type from the OffersConfirmInitialData that
   * OffersPresenter_Factory takes.
   */
  public final Provider<HotelScreenInitialData> initialDataProvider;
  public final Provider<PriceFormatter> priceFormatterProvider;
  public final Provider<ProfilePreferences> profilePreferencesProvider;
  public final Provider<RxSchedulers> rxSchedulersProvider;
  public final Provider<SearchRepository> searchRepositoryProvider;
  public final Provider<StringProvider> stringProvider;

  public OffersInteractor_Factory(Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<FiltersRepository> filtersRepositoryProvider,
      Provider<HotelAnalyticsData> hotelAnalyticsDataProvider,
      Provider<HotelOffersRepository> hotelOffersRepositoryProvider,
      Provider<HotelInfoRepository> infoRepositoryProvider,
      Provider<HotelScreenInitialData> initialDataProvider,
      Provider<PriceFormatter> priceFormatterProvider,
      Provider<ProfilePreferences> profilePreferencesProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<StringProvider> stringProvider) {
    this.developerPreferencesProvider = developerPreferencesProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.filtersRepositoryProvider = filtersRepositoryProvider;
    this.hotelAnalyticsDataProvider = hotelAnalyticsDataProvider;
    this.hotelOffersRepositoryProvider = hotelOffersRepositoryProvider;
    this.infoRepositoryProvider = infoRepositoryProvider;
    this.initialDataProvider = initialDataProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.profilePreferencesProvider = profilePreferencesProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.stringProvider = stringProvider;
  }

  /**
   * Static equivalent of the constructor, with the same twelve parameters in the same order. No
   * provider is called here.
   */
  public static OffersInteractor_Factory create(Provider<DeveloperPreferences> developerPreferencesProvider, Provider<DeviceInfo> deviceInfoProvider, Provider<FiltersRepository> filtersRepositoryProvider, Provider<HotelAnalyticsData> hotelAnalyticsDataProvider, Provider<HotelOffersRepository> hotelOffersRepositoryProvider, Provider<HotelInfoRepository> infoRepositoryProvider, Provider<HotelScreenInitialData> initialDataProvider, Provider<PriceFormatter> priceFormatterProvider, Provider<ProfilePreferences> profilePreferencesProvider, Provider<RxSchedulers> rxSchedulersProvider, Provider<SearchRepository> searchRepositoryProvider, Provider<StringProvider> stringProvider) {
    return new OffersInteractor_Factory(developerPreferencesProvider, deviceInfoProvider, filtersRepositoryProvider, hotelAnalyticsDataProvider, hotelOffersRepositoryProvider, infoRepositoryProvider, initialDataProvider, priceFormatterProvider, profilePreferencesProvider, rxSchedulersProvider, searchRepositoryProvider, stringProvider);
  }

  @Override
  public Object get() {
    // The repository arguments appear in a different order from the fields: infoRepositoryProvider
    // and initialDataProvider come before hotelOffersRepositoryProvider. The order in this call
    // decides which value each constructor parameter receives. A new interactor is built on every
    // call, and a throwing provider stops construction before the later providers run.
    return new OffersInteractor(developerPreferencesProvider.get(), deviceInfoProvider.get(), filtersRepositoryProvider.get(), hotelAnalyticsDataProvider.get(), infoRepositoryProvider.get(), initialDataProvider.get(), hotelOffersRepositoryProvider.get(), priceFormatterProvider.get(), profilePreferencesProvider.get(), rxSchedulersProvider.get(), searchRepositoryProvider.get(), stringProvider.get());
  }
}
