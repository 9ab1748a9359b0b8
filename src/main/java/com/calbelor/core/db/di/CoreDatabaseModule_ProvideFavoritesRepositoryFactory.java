/*
 * Supplies a FavoritesRepository to Dagger by handing the database, a SearchRepository and Rx
 * schedulers to CoreDatabaseModule.provideFavoritesRepository. get() pulls a fresh value from each
 * of the three providers on every call and delegates to the static proxy, which turns a null
 * module result into a NullPointerException. The factory caches nothing itself.
 */
package com.calbelor.core.db.di;

import com.calbelor.core.db.FavoritesRepository;
import com.calbelor.core.db.CalbelorDatabase;
import com.calbelor.sdk.SearchRepository;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreDatabaseModule_ProvideFavoritesRepositoryFactory implements Factory<FavoritesRepository> {
  public final CoreDatabaseModule module;

  public final Provider<CalbelorDatabase> databaseProvider;

  public final Provider<SearchRepository> searchRepositoryProvider;

  public final Provider<RxSchedulers> rxSchedulersProvider;

  public CoreDatabaseModule_ProvideFavoritesRepositoryFactory(CoreDatabaseModule module,
      Provider<CalbelorDatabase> databaseProvider, Provider<SearchRepository> searchRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public FavoritesRepository get() {
    // The providers are resolved in the order database, search repository, schedulers, matching
    // the module method's parameters.
    return proxyProvideFavoritesRepository(module, databaseProvider.get(), searchRepositoryProvider.get(), rxSchedulersProvider.get());
  }

  public static CoreDatabaseModule_ProvideFavoritesRepositoryFactory create(
      CoreDatabaseModule module, Provider<CalbelorDatabase> databaseProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new CoreDatabaseModule_ProvideFavoritesRepositoryFactory(module, databaseProvider, searchRepositoryProvider, rxSchedulersProvider);
  }

  public static FavoritesRepository proxyProvideFavoritesRepository(CoreDatabaseModule instance,
      CalbelorDatabase database, SearchRepository searchRepository, RxSchedulers rxSchedulers) {
    // A null from provideFavoritesRepository is treated as an error, because the providing method
    // is not declared nullable; the failure carries the quoted message.
    return Preconditions.checkNotNull(instance.provideFavoritesRepository(database, searchRepository, rxSchedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
