/*
 * Supplies a DestinationHistoryRepository to Dagger by passing the database and Rx schedulers to
 * CoreDatabaseModule.provideDestinationHistoryRepository. get() resolves both providers on every
 * call and delegates to the static proxy. The proxy rejects a null module result with a
 * NullPointerException. No instance is cached here, so whether one repository is shared depends on
 * the module method and the component.
 */
package com.calbelor.core.db.di;

import com.calbelor.core.db.DestinationHistoryRepository;
import com.calbelor.core.db.CalbelorDatabase;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreDatabaseModule_ProvideDestinationHistoryRepositoryFactory implements Factory<DestinationHistoryRepository> {
  public final CoreDatabaseModule module;

  public final Provider<CalbelorDatabase> databaseProvider;

  public final Provider<RxSchedulers> rxSchedulersProvider;

  public CoreDatabaseModule_ProvideDestinationHistoryRepositoryFactory(CoreDatabaseModule module,
      Provider<CalbelorDatabase> databaseProvider, Provider<RxSchedulers> rxSchedulersProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public DestinationHistoryRepository get() {
    // Both providers are queried on every call, database first, then schedulers.
    return proxyProvideDestinationHistoryRepository(module, databaseProvider.get(), rxSchedulersProvider.get());
  }

  public static CoreDatabaseModule_ProvideDestinationHistoryRepositoryFactory create(
      CoreDatabaseModule module, Provider<CalbelorDatabase> databaseProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new CoreDatabaseModule_ProvideDestinationHistoryRepositoryFactory(module, databaseProvider, rxSchedulersProvider);
  }

  public static DestinationHistoryRepository proxyProvideDestinationHistoryRepository(
      CoreDatabaseModule instance, CalbelorDatabase database, RxSchedulers rxSchedulers) {
    // The module method may not return null; a null result fails right here with the quoted
    // message instead of later at the point of use.
    return Preconditions.checkNotNull(instance.provideDestinationHistoryRepository(database, rxSchedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
