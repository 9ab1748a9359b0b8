/*
 * Builds a SearchRepository from four providers through dagger's Factory interface. The
 * constructor or create() only stores the providers. Each get() asks every provider for a value
 * and passes all four to a new SearchRepository, so nothing is cached here and every call yields a
 * separate instance. provideInstance exposes the same construction as a static call for code that
 * already holds the providers.
 */
package com.calbelor.search;

import com.calbelor.db.repo.FavoritesRepository;
import com.calbelor.preferences.AppPreferences;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRepository_Factory implements Factory<SearchRepository> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<SearchEngine> searchEngineProvider;

  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public SearchRepository_Factory(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<SearchEngine> searchEngineProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.searchEngineProvider = searchEngineProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  /**
   * Delegates to provideInstance with the stored providers, so both paths build the repository the
   * same way.
   */
  @Override
  public SearchRepository get() {
    return provideInstance(
        appPreferencesProvider, searchEngineProvider, favoritesRepositoryProvider, rxSchedulersProvider);
  }

  /**
   * Values are passed in constructor order: preferences, search engine, favorites repository,
   * schedulers. A null provider fails here with NullPointerException.
   */
  public static SearchRepository provideInstance(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<SearchEngine> searchEngineProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new SearchRepository(
        appPreferencesProvider.get(),
        searchEngineProvider.get(),
        favoritesRepositoryProvider.get(),
        rxSchedulersProvider.get());
  }

  /**
   * Like the constructor, it does not check the providers for null, so a missing one only surfaces
   * on the first get().
   */
  public static SearchRepository_Factory create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<SearchEngine> searchEngineProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new SearchRepository_Factory(
        appPreferencesProvider,
        searchEngineProvider,
        favoritesRepositoryProvider,
        rxSchedulersProvider);
  }
}
