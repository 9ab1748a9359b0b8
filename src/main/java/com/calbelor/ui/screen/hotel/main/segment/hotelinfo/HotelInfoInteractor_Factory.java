/*
 * Builds HotelInfoInteractor instances on demand from six injected providers. The constructor, or
 * the static create shortcut, stores the providers, and each get call resolves every provider once
 * and passes the results to a new interactor. Nothing is cached here, so every get call yields a
 * fresh interactor. Whether the dependencies themselves are shared depends on the providers
 * supplied.
 */
package com.calbelor.ui.screen.hotel.main.segment.hotelinfo;

import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.core.search.priceformatter.CurrencySignFormatter;
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository;
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository;
import com.ixdelia.utils.resources.ColorProvider;
import com.ixdelia.utils.resources.StringProvider;

import javax.inject.Provider;

public final class HotelInfoInteractor_Factory implements Provider {
   /**
    * Provider fields are public and final; they are assigned once in the constructor and only read
    * afterwards in get.
    */
   public final Provider<ColorProvider> colorProvider;
   public final Provider<CurrencySignFormatter> currencySignFormatterProvider;
   public final Provider<HotelOffersRepository> hotelOffersRepositoryProvider;
   public final Provider<HotelInfoRepository> infoRepositoryProvider;
   public final Provider<ProfilePreferences> profilePreferencesProvider;
   public final Provider<StringProvider> stringProvider;

   public HotelInfoInteractor_Factory(Provider<ColorProvider> colorProvider, Provider<CurrencySignFormatter> currencySignFormatterProvider, Provider<HotelOffersRepository> hotelOffersRepositoryProvider, Provider<HotelInfoRepository> infoRepositoryProvider, Provider<ProfilePreferences> profilePreferencesProvider, Provider<StringProvider> stringProvider) {
      this.colorProvider = colorProvider;
      this.currencySignFormatterProvider = currencySignFormatterProvider;
      this.hotelOffersRepositoryProvider = hotelOffersRepositoryProvider;
      this.infoRepositoryProvider = infoRepositoryProvider;
      this.profilePreferencesProvider = profilePreferencesProvider;
      this.stringProvider = stringProvider;
   }

   /**
    * Static factory that does the same as calling the constructor with the same arguments in the
    * same order.
    */
   public static HotelInfoInteractor_Factory create(Provider<ColorProvider> colorProvider, Provider<CurrencySignFormatter> currencySignFormatterProvider, Provider<HotelOffersRepository> hotelOffersRepositoryProvider, Provider<HotelInfoRepository> infoRepositoryProvider, Provider<ProfilePreferences> profilePreferencesProvider, Provider<StringProvider> stringProvider) {
      return new HotelInfoInteractor_Factory(colorProvider, currencySignFormatterProvider, hotelOffersRepositoryProvider, infoRepositoryProvider, profilePreferencesProvider, stringProvider);
   }

   @Override
   public Object get() {
      // Arguments are evaluated left to right, so the providers are asked in this order, which is
      // the same as this factory's constructor parameter order.
      return new HotelInfoInteractor(this.colorProvider.get(), this.currencySignFormatterProvider.get(), this.hotelOffersRepositoryProvider.get(), this.infoRepositoryProvider.get(), this.profilePreferencesProvider.get(), this.stringProvider.get());
   }
}
