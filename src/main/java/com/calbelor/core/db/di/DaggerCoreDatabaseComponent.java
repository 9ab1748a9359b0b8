/*
 * Builds the database-backed storages. The application from the dependencies is used to create one
 * CalbelorDatabase, which is shared by two storages: a favorites storage that also takes the
 * account API, profile preferences, Rx schedulers and search repository, and a destination-history
 * storage that also takes the schedulers. The database and each storage are created lazily on
 * first request and then cached for the life of this component instance. The nested provider
 * classes adapt the dependency interface to Provider, reading a value from it on each get and
 * rejecting null.
 */
package com.calbelor.core.db.di;

import android.app.Application;

import com.calbelor.api.account.AccountApi;
import com.calbelor.core.db.CalbelorDatabase;
import com.calbelor.core.db.api.storage.DestinationHistoryStorage;
import com.calbelor.core.db.api.storage.FavoritesStorage;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.sdk.SearchRepository;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerCoreDatabaseComponent implements CoreDatabaseComponent
{
    public Provider<AccountApi> accountApiProvider;

    public Provider<Application> applicationProvider;

    /**
     * Cached through DoubleCheck, so both storages receive the same database instance rather than
     * each getting its own.
     */
    public Provider<CalbelorDatabase> provideDatabaseProvider;

    public Provider<ProfilePreferences> profilePreferencesProvider;

    public Provider<RxSchedulers> rxSchedulersProvider;

    public Provider<SearchRepository> searchRepositoryProvider;

    public Provider<FavoritesStorage> provideFavoritesStorageProvider;

    public Provider<DestinationHistoryStorage> provideDestinationHistoryStorageProvider;

    @SuppressWarnings("unchecked")
    public DaggerCoreDatabaseComponent(CoreDatabaseModule coreDatabaseModule,
            CoreDatabaseDependencies coreDatabaseDependencies) {
        // Order matters: each factory below is handed the current value of provider fields, so a
        // provider must be assigned before any factory that takes it, or that factory would hold
        // null.
        this.accountApiProvider = new com_calbelor_core_db_di_CoreDatabaseDependencies_accountApi(
                coreDatabaseDependencies);
        this.applicationProvider = new com_calbelor_core_db_di_CoreDatabaseDependencies_application(
                coreDatabaseDependencies);
        // Caching is per component instance, so two instances of this component would each build
        // their own database.
        this.provideDatabaseProvider = DoubleCheck.provider(
                new CoreDatabaseModule_ProvideDatabaseFactory(coreDatabaseModule, this.applicationProvider));
        this.profilePreferencesProvider = new com_calbelor_core_db_di_CoreDatabaseDependencies_profilePreferences(
                coreDatabaseDependencies);
        this.rxSchedulersProvider = new com_calbelor_core_db_di_CoreDatabaseDependencies_rxSchedulers(
                coreDatabaseDependencies);
        this.searchRepositoryProvider = new com_calbelor_core_db_di_CoreDatabaseDependencies_searchRepository(
                coreDatabaseDependencies);
        // This storage shares rxSchedulersProvider and provideDatabaseProvider with the history
        // storage below. Only the database is cached, so the schedulers object each storage gets
        // comes from a separate call to the dependencies.
        this.provideFavoritesStorageProvider = DoubleCheck.provider(new CoreDatabaseModule_ProvideFavoritesStorageFactory(
                coreDatabaseModule, this.accountApiProvider, this.provideDatabaseProvider,
                this.profilePreferencesProvider, this.rxSchedulersProvider, this.searchRepositoryProvider));
        this.provideDestinationHistoryStorageProvider = DoubleCheck
                .provider(new CoreDatabaseModule_ProvideDestinationHistoryStorageFactory(
                        coreDatabaseModule, this.provideDatabaseProvider, this.rxSchedulersProvider));
    }

    /**
     * Returns the same cached history storage on every call. The first call also builds the shared
     * database if the favorites storage has not already done so.
     */
    @Override
    public DestinationHistoryStorage destinationHistoryStorage() {
        return this.provideDestinationHistoryStorageProvider.get();
    }

    @Override
    public FavoritesStorage favoritesStorage() {
        return this.provideFavoritesStorageProvider.get();
    }

    /**
     * Adapts the dependency interface's application() to Provider. get calls through on every use
     * and throws NullPointerException with the fixed message if the dependency returns null.
     */
    public static class com_calbelor_core_db_di_CoreDatabaseDependencies_application implements Provider<Application>
    {
        public final CoreDatabaseDependencies coreDatabaseDependencies;

        public com_calbelor_core_db_di_CoreDatabaseDependencies_application(
                CoreDatabaseDependencies coreDatabaseDependencies) {
            this.coreDatabaseDependencies = coreDatabaseDependencies;
        }

        /**
         * No caching here: repeated get calls reach the dependencies each time, so any reuse comes
         * from the DoubleCheck wrappers around the consumers.
         */
        @Override
        public Application get() {
            return Objects
                    .requireNonNull(this.coreDatabaseDependencies.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pass-through pattern as the application adapter, for profile preferences.
     */
    public static class com_calbelor_core_db_di_CoreDatabaseDependencies_profilePreferences implements Provider<ProfilePreferences>
    {
        public final CoreDatabaseDependencies coreDatabaseDependencies;

        public com_calbelor_core_db_di_CoreDatabaseDependencies_profilePreferences(
                CoreDatabaseDependencies coreDatabaseDependencies) {
            this.coreDatabaseDependencies = coreDatabaseDependencies;
        }

        @Override
        public ProfilePreferences get() {
            return Objects.requireNonNull(this.coreDatabaseDependencies.profilePreferences(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pass-through pattern as the application adapter, for the Rx schedulers.
     */
    public static class com_calbelor_core_db_di_CoreDatabaseDependencies_rxSchedulers implements Provider<RxSchedulers>
    {
        public final CoreDatabaseDependencies coreDatabaseDependencies;

        public com_calbelor_core_db_di_CoreDatabaseDependencies_rxSchedulers(
                CoreDatabaseDependencies coreDatabaseDependencies) {
            this.coreDatabaseDependencies = coreDatabaseDependencies;
        }

        @Override
        public RxSchedulers get() {
            return Objects.requireNonNull(this.coreDatabaseDependencies.rxSchedulers(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pass-through pattern as the application adapter, for the search repository.
     */
    public static class com_calbelor_core_db_di_CoreDatabaseDependencies_searchRepository implements Provider<SearchRepository>
    {
        public final CoreDatabaseDependencies coreDatabaseDependencies;

        public com_calbelor_core_db_di_CoreDatabaseDependencies_searchRepository(
                CoreDatabaseDependencies coreDatabaseDependencies) {
            this.coreDatabaseDependencies = coreDatabaseDependencies;
        }

        @Override
        public SearchRepository get() {
            return Objects.requireNonNull(this.coreDatabaseDependencies.searchRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pass-through pattern as the application adapter, for the account API.
     */
    public static class com_calbelor_core_db_di_CoreDatabaseDependencies_accountApi implements Provider<AccountApi>
    {
        public final CoreDatabaseDependencies coreDatabaseDependencies;

        public com_calbelor_core_db_di_CoreDatabaseDependencies_accountApi(
                CoreDatabaseDependencies coreDatabaseDependencies) {
            this.coreDatabaseDependencies = coreDatabaseDependencies;
        }

        @Override
        public AccountApi get() {
            return Objects.requireNonNull(this.coreDatabaseDependencies.accountApi(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
