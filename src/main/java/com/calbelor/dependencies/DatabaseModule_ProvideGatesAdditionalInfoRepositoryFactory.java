/*
 * Supplies a GatesAdditionalInfoRepository by asking DatabaseModule for one on each get() call.
 * get() hands the stored module and providers to provideInstance, which resolves the database and
 * the schedulers and passes them to proxyProvideGatesAdditionalInfoRepository. That method calls
 * the module and rejects a null result. The factory keeps no instance of its own, so every get()
 * goes through the module again.
 */
package com.calbelor.dependencies;

import com.calbelor.db.CalbelorDatabase;
import com.calbelor.db.repo.GatesAdditionalInfoRepository;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideGatesAdditionalInfoRepositoryFactory implements Factory<GatesAdditionalInfoRepository> {
  private final DatabaseModule module;

  private final Provider<CalbelorDatabase> dbProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public DatabaseModule_ProvideGatesAdditionalInfoRepositoryFactory(DatabaseModule module,
      Provider<CalbelorDatabase> dbProvider, Provider<RxSchedulers> rxSchedulersProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public GatesAdditionalInfoRepository get() {
    return provideInstance(module, dbProvider, rxSchedulersProvider);
  }

  public static GatesAdditionalInfoRepository provideInstance(DatabaseModule module,
      Provider<CalbelorDatabase> dbProvider, Provider<RxSchedulers> rxSchedulersProvider) {
    // Java evaluates arguments left to right, so the database is resolved before the schedulers.
    // Each provider's get() runs on every call.
    return proxyProvideGatesAdditionalInfoRepository(module, dbProvider.get(), rxSchedulersProvider.get());
  }

  public static DatabaseModule_ProvideGatesAdditionalInfoRepositoryFactory create(
      DatabaseModule module, Provider<CalbelorDatabase> dbProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new DatabaseModule_ProvideGatesAdditionalInfoRepositoryFactory(module, dbProvider, rxSchedulersProvider);
  }

  public static GatesAdditionalInfoRepository proxyProvideGatesAdditionalInfoRepository(
      DatabaseModule instance, CalbelorDatabase db, RxSchedulers rxSchedulers) {
    // If the module returns null, this throws a NullPointerException with the given message, so
    // callers of get() never receive null.
    return Preconditions.checkNotNull(instance.provideGatesAdditionalInfoRepository(db, rxSchedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
