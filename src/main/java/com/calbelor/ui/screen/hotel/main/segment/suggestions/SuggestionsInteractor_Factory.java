/*
 * Creates SuggestionsInteractor instances from six injected providers. The providers are stored at
 * construction or through create and are resolved only inside get, which builds a new interactor
 * each time it is called.
 */
package com.calbelor.ui.screen.hotel.main.segment.suggestions;

import com.calbelor.core.favorites.repo.FavoritesRepository;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository;
import com.calbelor.ui.screen.hotel.repo.HotelSuggestionsRepository;
import com.ixdelia.utils.BuildInfo;

import javax.inject.Provider;

public final class SuggestionsInteractor_Factory implements Provider {
   /**
    * Fields, constructor parameters and get arguments all share one order, so adding a dependency
    * means inserting it at the same position in all three places as well as in create.
    */
   public final Provider<BuildInfo> buildInfoProvider;
   public final Provider<FavoritesRepository> favoritesRepositoryProvider;
   public final Provider<FiltersRepository> filtersRepositoryProvider;
   public final Provider<HotelOffersRepository> hotelOffersRepositoryProvider;
   public final Provider<ProfilePreferences> profilePreferencesProvider;
   public final Provider<HotelSuggestionsRepository> suggestionsRepositoryProvider;

   /**
    * Stores the providers without null checks and without resolving them; no dependency is created
    * until get runs.
    */
   public SuggestionsInteractor_Factory(Provider<BuildInfo> buildInfoProvider, Provider<FavoritesRepository> favoritesRepositoryProvider, Provider<FiltersRepository> filtersRepositoryProvider, Provider<HotelOffersRepository> hotelOffersRepositoryProvider, Provider<ProfilePreferences> profilePreferencesProvider, Provider<HotelSuggestionsRepository> suggestionsRepositoryProvider) {
      this.buildInfoProvider = buildInfoProvider;
      this.favoritesRepositoryProvider = favoritesRepositoryProvider;
      this.filtersRepositoryProvider = filtersRepositoryProvider;
      this.hotelOffersRepositoryProvider = hotelOffersRepositoryProvider;
      this.profilePreferencesProvider = profilePreferencesProvider;
      this.suggestionsRepositoryProvider = suggestionsRepositoryProvider;
   }

   /**
    * Static entry point that only delegates to the constructor.
    */
   public static SuggestionsInteractor_Factory create(Provider<BuildInfo> buildInfoProvider, Provider<FavoritesRepository> favoritesRepositoryProvider, Provider<FiltersRepository> filtersRepositoryProvider, Provider<HotelOffersRepository> hotelOffersRepositoryProvider, Provider<ProfilePreferences> profilePreferencesProvider, Provider<HotelSuggestionsRepository> suggestionsRepositoryProvider) {
      return new SuggestionsInteractor_Factory(buildInfoProvider, favoritesRepositoryProvider, filtersRepositoryProvider, hotelOffersRepositoryProvider, profilePreferencesProvider, suggestionsRepositoryProvider);
   }

   @Override
   public Object get() {
      // Resolves every provider in argument order and returns the new interactor typed as Object,
      // because the class implements the raw Provider type; callers must cast the result.
      return new SuggestionsInteractor(this.buildInfoProvider.get(), this.favoritesRepositoryProvider.get(), this.filtersRepositoryProvider.get(), this.hotelOffersRepositoryProvider.get(), this.profilePreferencesProvider.get(), this.suggestionsRepositoryProvider.get());
   }
}
