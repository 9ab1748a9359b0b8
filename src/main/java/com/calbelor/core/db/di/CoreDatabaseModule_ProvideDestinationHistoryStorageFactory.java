/*
 * Builds the destination-history storage by wrapping the database's destination-history DAO and
 * the Rx schedulers in a DestinationHistoryStorageImpl. Each get() call asks the database provider
 * again and returns a new storage object, so whether storages share one database depends on that
 * provider.
 */
package com.calbelor.core.db.di;

import com.calbelor.core.db.CalbelorDatabase;
import com.calbelor.core.db.api.storage.DestinationHistoryStorage;
import com.calbelor.core.db.storage.DestinationHistoryStorageImpl;
import com.ixdelia.utils.rx.RxSchedulers;
import java.util.Objects;
import javax.inject.Provider;

public final class CoreDatabaseModule_ProvideDestinationHistoryStorageFactory implements Provider<DestinationHistoryStorage> {
  public final CoreDatabaseModule module;

  public final Provider<CalbelorDatabase> databaseProvider;

  public final Provider<RxSchedulers> rxSchedulersProvider;

  public CoreDatabaseModule_ProvideDestinationHistoryStorageFactory(CoreDatabaseModule module,
      Provider<CalbelorDatabase> databaseProvider, Provider<RxSchedulers> rxSchedulersProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public DestinationHistoryStorage get() {
    CalbelorDatabase database = databaseProvider.get();
    RxSchedulers rxSchedulers = rxSchedulersProvider.get();
    // With a null module this throws NullPointerException, after both providers have been called
    // but before any storage is built.
    Objects.requireNonNull(module);
    return new DestinationHistoryStorageImpl(database.destinationHistoryDao(), rxSchedulers);
  }
}
