/*
 * Assembles BestOfferInteractor from fifteen dependency providers: screen initial data, price and
 * currency formatting, developer and profile preferences, device info, filters, hotel info and
 * offers, search state and progress, strings, feature flags and A/B tests. Construction and
 * create() only keep the providers, so building the factory touches no dependency. Every get()
 * resolves all fifteen providers and hands the results to a brand-new interactor, so two calls
 * never return the same interactor object.
 */
package com.calbelor.ui.screen.hotel.main.segment.bestoffer;

import com.calbelor.core.developer.preferences.DeveloperPreferences;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.hotel.HotelScreenInitialData;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.core.search.priceformatter.CurrencySignFormatter;
import com.calbelor.core.search.priceformatter.PriceFormatter;
import com.calbelor.core.search.progress.SearchProgressBarInteractor;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository;
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository;
import com.ixdelia.core.featureflags.FeatureFlagsRepository;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

import ru.cyvatix.abtests.AbTestRepository;

public final class BestOfferInteractor_Factory implements Provider {
   /**
    * Each field is final and public; it is assigned once in the constructor and read here only by
    * get().
    */
   public final Provider<HotelScreenInitialData> initialDataProvider;
   public final Provider<CurrencySignFormatter> currencySignFormatterProvider;
   public final Provider<DeveloperPreferences> developerPreferencesProvider;
   public final Provider<DeviceInfo> deviceInfoProvider;
   public final Provider<FiltersRepository> filtersRepositoryProvider;
   public final Provider<HotelInfoRepository> hotelInfoRepositoryProvider;
   public final Provider<HotelOffersRepository> hotelOffersRepositoryProvider;
   public final Provider<PriceFormatter> priceFormatterProvider;
   public final Provider<ProfilePreferences> profilePreferencesProvider;
   public final Provider<RxSchedulers> rxSchedulersProvider;
   public final Provider<SearchProgressBarInteractor> searchProgressBarInteractorProvider;
   public final Provider<SearchRepository> searchRepositoryProvider;
   /**
    * Named without the Provider suffix the other fields use, but it holds a
    * Provider<StringProvider> like them.
    */
   public final Provider<StringProvider> stringProvider;
   public final Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider;
   public final Provider<AbTestRepository> flagrAbTestRepositoryProvider;

   /**
    * All fifteen parameters have different Provider type arguments, so a caller that swaps two of
    * them gets a compile error rather than a miswired factory. No argument is checked for null; a
    * null provider fails only when get() calls it.
    */
   public BestOfferInteractor_Factory(Provider<HotelScreenInitialData> initialDataProvider, Provider<CurrencySignFormatter> currencySignFormatterProvider, Provider<DeveloperPreferences> developerPreferencesProvider, Provider<DeviceInfo> deviceInfoProvider, Provider<FiltersRepository> filtersRepositoryProvider, Provider<HotelInfoRepository> hotelInfoRepositoryProvider, Provider<HotelOffersRepository> hotelOffersRepositoryProvider, Provider<PriceFormatter> priceFormatterProvider, Provider<ProfilePreferences> profilePreferencesProvider, Provider<RxSchedulers> rxSchedulersProvider, Provider<SearchProgressBarInteractor> searchProgressBarInteractorProvider, Provider<SearchRepository> searchRepositoryProvider, Provider<StringProvider> stringProvider, Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider, Provider<AbTestRepository> flagrAbTestRepositoryProvider) {
      this.initialDataProvider = initialDataProvider;
      this.currencySignFormatterProvider = currencySignFormatterProvider;
      this.developerPreferencesProvider = developerPreferencesProvider;
      this.deviceInfoProvider = deviceInfoProvider;
      this.filtersRepositoryProvider = filtersRepositoryProvider;
      this.hotelInfoRepositoryProvider = hotelInfoRepositoryProvider;
      this.hotelOffersRepositoryProvider = hotelOffersRepositoryProvider;
      this.priceFormatterProvider = priceFormatterProvider;
      this.profilePreferencesProvider = profilePreferencesProvider;
      this.rxSchedulersProvider = rxSchedulersProvider;
      this.searchProgressBarInteractorProvider = searchProgressBarInteractorProvider;
      this.searchRepositoryProvider = searchRepositoryProvider;
      this.stringProvider = stringProvider;
      this.featureFlagsRepositoryProvider = featureFlagsRepositoryProvider;
      this.flagrAbTestRepositoryProvider = flagrAbTestRepositoryProvider;
   }

   /**
    * Static equivalent of the constructor; it adds no caching or validation, so each call returns
    * a separate factory.
    */
   public static BestOfferInteractor_Factory create(Provider<HotelScreenInitialData> initialDataProvider, Provider<CurrencySignFormatter> currencySignFormatterProvider, Provider<DeveloperPreferences> developerPreferencesProvider, Provider<DeviceInfo> deviceInfoProvider, Provider<FiltersRepository> filtersRepositoryProvider, Provider<HotelInfoRepository> hotelInfoRepositoryProvider, Provider<HotelOffersRepository> hotelOffersRepositoryProvider, Provider<PriceFormatter> priceFormatterProvider, Provider<ProfilePreferences> profilePreferencesProvider, Provider<RxSchedulers> rxSchedulersProvider, Provider<SearchProgressBarInteractor> searchProgressBarInteractorProvider, Provider<SearchRepository> searchRepositoryProvider, Provider<StringProvider> stringProvider, Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider, Provider<AbTestRepository> flagrAbTestRepositoryProvider) {
      return new BestOfferInteractor_Factory(initialDataProvider, currencySignFormatterProvider, developerPreferencesProvider, deviceInfoProvider, filtersRepositoryProvider, hotelInfoRepositoryProvider, hotelOffersRepositoryProvider, priceFormatterProvider, profilePreferencesProvider, rxSchedulersProvider, searchProgressBarInteractorProvider, searchRepositoryProvider, stringProvider, featureFlagsRepositoryProvider, flagrAbTestRepositoryProvider);
   }

   /**
    * Declared to return Object because the class implements the raw Provider type; callers that
    * need a BestOfferInteractor must cast.
    */
   public Object get() {
      // Every call resolves all fifteen providers, left to right in field order, before the
      // interactor constructor runs; if any provider's get() throws, no interactor is created and
      // the exception reaches the caller. The argument order mirrors the BestOfferInteractor
      // constructor, so adding or reordering a dependency means editing the fields, both parameter
      // lists and this call together.
      return new BestOfferInteractor(this.initialDataProvider.get(), this.currencySignFormatterProvider.get(), this.developerPreferencesProvider.get(), this.deviceInfoProvider.get(), this.filtersRepositoryProvider.get(), this.hotelInfoRepositoryProvider.get(), this.hotelOffersRepositoryProvider.get(), this.priceFormatterProvider.get(), this.profilePreferencesProvider.get(), this.rxSchedulersProvider.get(), this.searchProgressBarInteractorProvider.get(), this.searchRepositoryProvider.get(), this.stringProvider.get(), this.featureFlagsRepositoryProvider.get(), this.flagrAbTestRepositoryProvider.get());
   }
}
