/*
 * Builds ResultsProcessor instances from eight providers: build and device info, the search
 * parameters, the favorites, search and filters repositories, profile preferences and a string
 * resource supplier. No dependency is read until get, which queries all eight providers left to
 * right and passes their values to a fresh processor.
 */
package com.calbelor.ui.screen.search.list.interactor;

import com.calbelor.core.favorites.repo.FavoritesRepository;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.sdk.model.SearchParams;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.resources.StringProvider;

import javax.inject.Provider;

public final class ResultsProcessor_Factory implements Provider {
  public final Provider<BuildInfo> buildInfoProvider;

  public final Provider<DeviceInfo> deviceInfoProvider;

  /**
   * SearchParams comes through a provider like the services do. A processor therefore gets
   * whatever that provider yields at get time, not a value fixed when the factory was built.
   */
  public final Provider<SearchParams> searchParamsProvider;

  public final Provider<FavoritesRepository> favoritesRepositoryProvider;

  public final Provider<ProfilePreferences> profilePreferencesProvider;

  public final Provider<SearchRepository> searchRepositoryProvider;

  public final Provider<FiltersRepository> filtersRepositoryProvider;

  /**
   * Despite its name, this field holds a Provider of StringProvider; its get yields the
   * StringProvider passed to the processor.
   */
  public final Provider<StringProvider> stringProvider;

  public ResultsProcessor_Factory(Provider<BuildInfo> buildInfoProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<SearchParams> searchParamsProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<ProfilePreferences> profilePreferencesProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<FiltersRepository> filtersRepositoryProvider,
      Provider<StringProvider> stringProvider) {
    this.buildInfoProvider = buildInfoProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.searchParamsProvider = searchParamsProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.profilePreferencesProvider = profilePreferencesProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.filtersRepositoryProvider = filtersRepositoryProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public Object get() {
    // An exception from any provider aborts before the remaining providers are queried and before
    // the processor exists.
    return new ResultsProcessor(buildInfoProvider.get(), deviceInfoProvider.get(), searchParamsProvider.get(), favoritesRepositoryProvider.get(), profilePreferencesProvider.get(), searchRepositoryProvider.get(), filtersRepositoryProvider.get(), stringProvider.get());
  }
}
