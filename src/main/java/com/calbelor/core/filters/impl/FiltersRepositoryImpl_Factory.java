/*
 * Constructs FiltersRepositoryImpl from ten injected providers, resolving every one of them afresh
 * inside get(). The constructor only stores the providers, so nothing is fetched until get() runs,
 * and a dependency that fails to build shows up there rather than when the factory is created.
 * Each get() call returns a new repository. Sharing one instance therefore depends on how the
 * caller wraps this factory.
 */
package com.calbelor.core.filters.impl;

import com.calbelor.core.developer.preferences.DeveloperPreferences;
import com.calbelor.core.favorites.repo.FavoritesRepository;
import com.calbelor.core.filters.FiltersPreferences;
import com.calbelor.core.filters.usecase.CheckShouldDowngradeHotelsUseCase;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository;
import com.calbelor.sdk.SearchRepository;
import com.ixdelia.core.featureflags.FeatureFlagsRepository;
import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

public final class FiltersRepositoryImpl_Factory implements Provider {
  public final Provider<DeveloperPreferences> developerPreferencesProvider;

  public final Provider<FavoritesRepository> favoritesRepositoryProvider;

  public final Provider<FiltersPreferences> filtersPreferencesProvider;

  public final Provider<ProfilePreferences> profilePreferencesProvider;

  /**
   * Has the same type as flagrRemoteConfigRepositoryProvider, so the two are told apart only by
   * position; swapping their constructor arguments would still compile but would give each config
   * source to the other slot.
   */
  public final Provider<HlRemoteConfigRepository> remoteConfigRepositoryProvider;

  public final Provider<HlRemoteConfigRepository> flagrRemoteConfigRepositoryProvider;

  public final Provider<RxSchedulers> rxSchedulersProvider;

  public final Provider<SearchRepository> searchRepositoryProvider;

  public final Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider;

  public final Provider<CheckShouldDowngradeHotelsUseCase> checkShouldDowngradeHotelsProvider;

  /**
   * Stores each provider as given without calling it; a null provider is kept as is and only fails
   * when get() dereferences it.
   */
  public FiltersRepositoryImpl_Factory(
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<FiltersPreferences> filtersPreferencesProvider,
      Provider<ProfilePreferences> profilePreferencesProvider,
      Provider<HlRemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<HlRemoteConfigRepository> flagrRemoteConfigRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider,
      Provider<CheckShouldDowngradeHotelsUseCase> checkShouldDowngradeHotelsProvider) {
    this.developerPreferencesProvider = developerPreferencesProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.filtersPreferencesProvider = filtersPreferencesProvider;
    this.profilePreferencesProvider = profilePreferencesProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.flagrRemoteConfigRepositoryProvider = flagrRemoteConfigRepositoryProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.featureFlagsRepositoryProvider = featureFlagsRepositoryProvider;
    this.checkShouldDowngradeHotelsProvider = checkShouldDowngradeHotelsProvider;
  }

  @Override
  public FiltersRepositoryImpl get() {
    // Providers are resolved one get() each, left to right in field order, so any provider with
    // side effects runs once per repository built. For example, three get() calls here produce
    // three repositories and thirty provider lookups.
    return new FiltersRepositoryImpl(
        developerPreferencesProvider.get(),
        favoritesRepositoryProvider.get(),
        filtersPreferencesProvider.get(),
        profilePreferencesProvider.get(),
        remoteConfigRepositoryProvider.get(),
        flagrRemoteConfigRepositoryProvider.get(),
        rxSchedulersProvider.get(),
        searchRepositoryProvider.get(),
        featureFlagsRepositoryProvider.get(),
        checkShouldDowngradeHotelsProvider.get()
    );
  }
}
