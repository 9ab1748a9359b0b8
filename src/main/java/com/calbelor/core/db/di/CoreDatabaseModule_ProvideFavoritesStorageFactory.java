/*
 * Builds the favorites storage from the database's favorites DAO and the Rx schedulers. get()
 * calls all five providers in a fixed order: account API, database, profile preferences,
 * schedulers, search repository. It then checks the module and constructs FavoritesStorageImpl.
 * Three of the provider results are thrown away, so their only effect is whatever their own get()
 * does. Each call returns a new storage object.
 */
package com.calbelor.core.db.di;

import com.calbelor.api.account.AccountApi;
import com.calbelor.core.db.CalbelorDatabase;
import com.calbelor.core.db.api.storage.FavoritesStorage;
import com.calbelor.core.db.storage.FavoritesStorageImpl;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.sdk.SearchRepository;
import com.ixdelia.utils.rx.RxSchedulers;
import java.util.Objects;
import javax.inject.Provider;

public final class CoreDatabaseModule_ProvideFavoritesStorageFactory implements Provider<FavoritesStorage> {
  public final CoreDatabaseModule module;

  public final Provider<AccountApi> accountApiProvider;

  public final Provider<CalbelorDatabase> databaseProvider;

  public final Provider<ProfilePreferences> profilePreferencesProvider;

  public final Provider<RxSchedulers> rxSchedulersProvider;

  public final Provider<SearchRepository> searchRepositoryProvider;

  public CoreDatabaseModule_ProvideFavoritesStorageFactory(CoreDatabaseModule module,
      Provider<AccountApi> accountApiProvider, Provider<CalbelorDatabase> databaseProvider,
      Provider<ProfilePreferences> profilePreferencesProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    this.module = module;
    this.accountApiProvider = accountApiProvider;
    this.databaseProvider = databaseProvider;
    this.profilePreferencesProvider = profilePreferencesProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public FavoritesStorage get() {
    // All dependencies are resolved, though only the database and schedulers are used
    accountApiProvider.get();
    CalbelorDatabase database = databaseProvider.get();
    profilePreferencesProvider.get();
    RxSchedulers rxSchedulers = rxSchedulersProvider.get();
    searchRepositoryProvider.get();
    // A null module throws NullPointerException here, after all five providers have already run,
    // so any side effects they have still take place.
    Objects.requireNonNull(module);
    return new FavoritesStorageImpl(database.favoritesDao(), rxSchedulers);
  }
}
