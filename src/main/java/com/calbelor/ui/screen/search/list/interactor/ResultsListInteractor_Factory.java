/*
 * Produces ResultsListInteractor instances from six providers, one of which supplies the
 * ResultsProcessor. Each interactor therefore receives a processor obtained at the moment of its
 * own creation. Construction only stores the providers. get resolves device info, filters,
 * favorites, schedulers, profile preferences and the processor, in that order, and hands them to a
 * new interactor.
 */
package com.calbelor.ui.screen.search.list.interactor;

import com.calbelor.core.favorites.repo.FavoritesRepository;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

public final class ResultsListInteractor_Factory implements Provider {
  public final Provider<DeviceInfo> deviceInfoProvider;

  public final Provider<FiltersRepository> filtersRepositoryProvider;

  public final Provider<FavoritesRepository> favoritesRepositoryProvider;

  public final Provider<RxSchedulers> rxSchedulersProvider;

  public final Provider<ProfilePreferences> profilePreferencesProvider;

  public final Provider<ResultsProcessor> processorProvider;

  /**
   * All six provider types differ, so a misordered call site fails to compile.
   */
  public ResultsListInteractor_Factory(Provider<DeviceInfo> deviceInfoProvider,
      Provider<FiltersRepository> filtersRepositoryProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<ProfilePreferences> profilePreferencesProvider,
      Provider<ResultsProcessor> processorProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.filtersRepositoryProvider = filtersRepositoryProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.profilePreferencesProvider = profilePreferencesProvider;
    this.processorProvider = processorProvider;
  }

  @Override
  public Object get() {
    // The processor is resolved last, after the other five dependencies have already been
    // obtained.
    return new ResultsListInteractor(deviceInfoProvider.get(), filtersRepositoryProvider.get(), favoritesRepositoryProvider.get(), rxSchedulersProvider.get(), profilePreferencesProvider.get(), processorProvider.get());
  }
}
