/*
 * Builds a FavoritesRepository from a CalbelorDatabase and RxSchedulers. get() passes the stored
 * module and both Providers to provideInstance(), which resolves the database, then the
 * schedulers. It calls proxyProvideFavoritesRepository(), where
 * DatabaseModule.provideFavoritesRepository() creates the repository and a null result throws
 * NullPointerException.
 */
package com.calbelor.dependencies;

import com.calbelor.db.CalbelorDatabase;
import com.calbelor.db.repo.FavoritesRepository;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideFavoritesRepositoryFactory
    implements Factory<FavoritesRepository> {
  private final DatabaseModule module;

  /**
   * Kept as a Provider, so the database is obtained only when a repository is requested.
   */
  private final Provider<CalbelorDatabase> dbProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public DatabaseModule_ProvideFavoritesRepositoryFactory(DatabaseModule module,
      Provider<CalbelorDatabase> dbProvider, Provider<RxSchedulers> rxSchedulersProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public FavoritesRepository get() {
    return provideInstance(module, dbProvider, rxSchedulersProvider);
  }

  public static FavoritesRepository provideInstance(DatabaseModule module,
      Provider<CalbelorDatabase> dbProvider, Provider<RxSchedulers> rxSchedulersProvider) {
    // Arguments are evaluated left to right: dbProvider.get() runs before
    // rxSchedulersProvider.get(), and each call fetches both again.
    return proxyProvideFavoritesRepository(module, dbProvider.get(), rxSchedulersProvider.get());
  }

  public static DatabaseModule_ProvideFavoritesRepositoryFactory create(DatabaseModule module,
      Provider<CalbelorDatabase> dbProvider, Provider<RxSchedulers> rxSchedulersProvider) {
    return new DatabaseModule_ProvideFavoritesRepositoryFactory(module, dbProvider, rxSchedulersProvider);
  }

  /**
   * The database and schedulers reach the module as given; only the returned repository is
   * null-checked.
   */
  public static FavoritesRepository proxyProvideFavoritesRepository(DatabaseModule instance,
      CalbelorDatabase db, RxSchedulers rxSchedulers) {
    return Preconditions.checkNotNull(
        instance.provideFavoritesRepository(db, rxSchedulers),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
