/*
 * The constructor reads nothing from the dependencies. It stores the availability object and wraps
 * a repository factory, so a null storage, scheduler or search repository shows up at the first
 * repository request rather than at init().
 */
package com.calbelor.core.favorites.di;

import com.calbelor.core.db.api.storage.FavoritesStorage;
import com.calbelor.core.favorites.feature.FavoritesFeatureAvailability;
import com.calbelor.core.favorites.repo.FavoritesRepository;
import com.calbelor.core.favorites.repo.FavoritesRepositoryImpl;
import com.calbelor.sdk.SearchRepository;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds one FavoritesRepositoryImpl over the storage, schedulers and search repository of the
 * dependencies, on the first favoritesRepository() call.
 */
public final class DaggerCoreFavoritesComponent implements CoreFavoritesComponent {
  /**
   * Returned as given by favoritesFeatureAvailability(); unlike the repository, it does not come
   * from the dependencies object.
   */
  public final FavoritesFeatureAvailability availability;

  public Provider<FavoritesRepository> favoritesRepositoryProvider;

  public DaggerCoreFavoritesComponent(final CoreFavoritesDependencies coreFavoritesDependencies,
      FavoritesFeatureAvailability availability) {
    this.availability = availability;
    // DoubleCheck keeps the first result that returns without throwing and hands it out under a
    // lock; if the factory throws, nothing is kept and the next call runs it again.
    this.favoritesRepositoryProvider = DoubleCheck.provider(new Provider<FavoritesRepository>() {
      @Override
      public FavoritesRepository get() {
        // The three dependency methods are called only while the factory runs, so once a
        // repository exists they are not asked again.
        FavoritesStorage favoritesStorage = Preconditions.checkNotNull(
            coreFavoritesDependencies.favoritesStorage(), "Cannot return null from a non-@Nullable component method");
        RxSchedulers rxSchedulers = Preconditions.checkNotNull(
            coreFavoritesDependencies.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
        SearchRepository searchRepository = Preconditions.checkNotNull(
            coreFavoritesDependencies.searchRepository(), "Cannot return null from a non-@Nullable component method");
        return new FavoritesRepositoryImpl(favoritesStorage, rxSchedulers, searchRepository);
      }
    });
  }

  @Override
  public FavoritesRepository favoritesRepository() {
    return favoritesRepositoryProvider.get();
  }

  @Override
  public FavoritesFeatureAvailability favoritesFeatureAvailability() {
    return availability;
  }
}
