/*
 * Builds a DestinationHistoryRepository from a CalbelorDatabase and RxSchedulers. get() passes the
 * stored module and Providers to provideInstance(), which resolves the database before the
 * schedulers. It then calls proxyProvideDestinationHistoryRepository(), where
 * DatabaseModule.provideDestinationHistoryRepository() creates the repository and a null result
 * throws NullPointerException.
 */
package com.calbelor.dependencies;

import com.calbelor.db.CalbelorDatabase;
import com.calbelor.db.repo.DestinationHistoryRepository;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDestinationHistoryRepositoryFactory
    implements Factory<DestinationHistoryRepository> {
  private final DatabaseModule module;

  /**
   * The database dependency, read only on request, so building this factory does not touch the
   * database.
   */
  private final Provider<CalbelorDatabase> dbProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public DatabaseModule_ProvideDestinationHistoryRepositoryFactory(
      DatabaseModule module,
      Provider<CalbelorDatabase> dbProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public DestinationHistoryRepository get() {
    return provideInstance(module, dbProvider, rxSchedulersProvider);
  }

  public static DestinationHistoryRepository provideInstance(DatabaseModule module,
      Provider<CalbelorDatabase> dbProvider, Provider<RxSchedulers> rxSchedulersProvider) {
    // Because the database is fetched first, a failure while obtaining it stops the call before
    // rxSchedulersProvider.get() runs.
    return proxyProvideDestinationHistoryRepository(module, dbProvider.get(), rxSchedulersProvider.get());
  }

  public static DatabaseModule_ProvideDestinationHistoryRepositoryFactory create(
      DatabaseModule module,
      Provider<CalbelorDatabase> dbProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new DatabaseModule_ProvideDestinationHistoryRepositoryFactory(module, dbProvider, rxSchedulersProvider);
  }

  /**
   * Takes already-resolved values, so a caller with its own database and schedulers can build the
   * repository without Providers; only the returned repository is checked for null.
   */
  public static DestinationHistoryRepository proxyProvideDestinationHistoryRepository(DatabaseModule instance,
      CalbelorDatabase db, RxSchedulers rxSchedulers) {
    return Preconditions.checkNotNull(
        instance.provideDestinationHistoryRepository(db, rxSchedulers),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
