/*
 * get() hands the module and the three stored Providers to provideInstance(), which resolves them
 * in argument order: Application first, then AppPreferences, then CalbelorApi. It passes the
 * values to proxyProvideDataBase(), where DatabaseModule.provideDataBase() builds the database and
 * a null result throws NullPointerException. The destination history and favorites repository
 * factories in this package both take a CalbelorDatabase as input.
 */
package com.calbelor.dependencies;

import android.app.Application;

import com.calbelor.api.CalbelorApi;
import com.calbelor.db.CalbelorDatabase;
import com.calbelor.preferences.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds CalbelorDatabase from DatabaseModule, using the Application, AppPreferences and
 * CalbelorApi, each obtained from its own provider.
 */
public final class DatabaseModule_ProvideDataBaseFactory implements Factory<CalbelorDatabase> {
  private final DatabaseModule module;

  /**
   * Each dependency is held as a Provider and resolved only when get() or provideInstance() runs,
   * never in the constructor.
   */
  private final Provider<Application> appProvider;

  private final Provider<AppPreferences> prefsProvider;

  private final Provider<CalbelorApi> apiProvider;

  public DatabaseModule_ProvideDataBaseFactory(DatabaseModule module,
      Provider<Application> appProvider, Provider<AppPreferences> prefsProvider,
      Provider<CalbelorApi> apiProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.prefsProvider = prefsProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public CalbelorDatabase get() {
    return provideInstance(module, appProvider, prefsProvider, apiProvider);
  }

  public static CalbelorDatabase provideInstance(DatabaseModule module,
      Provider<Application> appProvider, Provider<AppPreferences> prefsProvider,
      Provider<CalbelorApi> apiProvider) {
    // Nothing is cached here: every call resolves all three Providers and calls provideDataBase()
    // again, so reuse of one database is not arranged by this class. If an earlier get() throws,
    // the later ones are skipped.
    return proxyProvideDataBase(module, appProvider.get(), prefsProvider.get(), apiProvider.get());
  }

  public static DatabaseModule_ProvideDataBaseFactory create(DatabaseModule module,
      Provider<Application> appProvider, Provider<AppPreferences> prefsProvider,
      Provider<CalbelorApi> apiProvider) {
    return new DatabaseModule_ProvideDataBaseFactory(module, appProvider, prefsProvider, apiProvider);
  }

  /**
   * Only the returned database is null-checked; app, prefs and api reach the module unchecked.
   */
  public static CalbelorDatabase proxyProvideDataBase(DatabaseModule instance, Application app,
      AppPreferences prefs, CalbelorApi api) {
    return Preconditions.checkNotNull(
        instance.provideDataBase(app, prefs, api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
