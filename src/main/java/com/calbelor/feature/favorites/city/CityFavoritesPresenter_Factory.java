/*
 * Assembles a CityFavoritesPresenter from nine providers handed in by the feature component, so
 * the presenter's collaborators are resolved only when an instance is requested. The constructor
 * only stores the providers and fetches nothing. Each get() pulls one value from every provider
 * and passes them to the CityFavoritesPresenter constructor, returning a fresh presenter on every
 * call. Reuse of one presenter comes from the caller wrapping this factory, as the feature
 * component does with DoubleCheck.
 */
package com.calbelor.feature.favorites.city;

import com.calbelor.api.model.City;
import com.calbelor.core.favorites.repo.FavoritesRepository;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.sdk.SearchRepository;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CityFavoritesPresenter_Factory implements Provider<CityFavoritesPresenter> {
  public final Provider<BuildInfo> buildInfoProvider;

  // Supplies the city the presenter is scoped to; in the feature component this is an
  // InstanceFactory around the City bound on the city builder, so every get() yields that same
  // object.
  public final Provider<City> cityProvider;

  public final Provider<DeviceInfo> deviceInfoProvider;

  public final Provider<FavoritesRepository> favoritesRepositoryProvider;

  public final Provider<CityFavoritesRouter> favoritesRouterProvider;

  public final Provider<ProfilePreferences> profilePreferencesProvider;

  public final Provider<RxSchedulers> rxSchedulersProvider;

  public final Provider<SearchRepository> searchRepositoryProvider;

  public final Provider<StringProvider> stringProvider;

  public CityFavoritesPresenter_Factory(Provider<BuildInfo> buildInfoProvider,
      Provider<City> cityProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<CityFavoritesRouter> favoritesRouterProvider,
      Provider<ProfilePreferences> profilePreferencesProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<SearchRepository> searchRepositoryProvider, Provider<StringProvider> stringProvider) {
    this.buildInfoProvider = buildInfoProvider;
    this.cityProvider = cityProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.favoritesRouterProvider = favoritesRouterProvider;
    this.profilePreferencesProvider = profilePreferencesProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public CityFavoritesPresenter get() {
    return new CityFavoritesPresenter(buildInfoProvider.get(), cityProvider.get(), deviceInfoProvider.get(), favoritesRepositoryProvider.get(), favoritesRouterProvider.get(), profilePreferencesProvider.get(), rxSchedulersProvider.get(), searchRepositoryProvider.get(), stringProvider.get());
  }
}
