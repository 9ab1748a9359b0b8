/*
 * Supplies a GatesAdditionalInfoRepository to Dagger by passing the database and Rx schedulers to
 * CoreDatabaseModule.provideGatesAdditionalRepository. Each get() resolves both providers again
 * and goes through the static proxy. The proxy turns a null repository into a NullPointerException
 * carrying a fixed message. Nothing is cached here, so each call reaches the module method again.
 */
package com.calbelor.core.db.di;

import com.calbelor.core.db.GatesAdditionalInfoRepository;
import com.calbelor.core.db.CalbelorDatabase;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreDatabaseModule_ProvideGatesAdditionalRepositoryFactory implements Factory<GatesAdditionalInfoRepository> {
  public final CoreDatabaseModule module;

  public final Provider<CalbelorDatabase> databaseProvider;

  public final Provider<RxSchedulers> rxSchedulersProvider;

  public CoreDatabaseModule_ProvideGatesAdditionalRepositoryFactory(CoreDatabaseModule module,
      Provider<CalbelorDatabase> databaseProvider, Provider<RxSchedulers> rxSchedulersProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public GatesAdditionalInfoRepository get() {
    // Database and schedulers are fetched from their providers at call time, not when the factory
    // is built.
    return proxyProvideGatesAdditionalRepository(module, databaseProvider.get(), rxSchedulersProvider.get());
  }

  public static CoreDatabaseModule_ProvideGatesAdditionalRepositoryFactory create(
      CoreDatabaseModule module, Provider<CalbelorDatabase> databaseProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new CoreDatabaseModule_ProvideGatesAdditionalRepositoryFactory(module, databaseProvider, rxSchedulersProvider);
  }

  public static GatesAdditionalInfoRepository proxyProvideGatesAdditionalRepository(
      CoreDatabaseModule instance, CalbelorDatabase database, RxSchedulers rxSchedulers) {
    // Fails fast on a null module result rather than returning null to the injection site.
    return Preconditions.checkNotNull(instance.provideGatesAdditionalRepository(database, rxSchedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
