/*
 * Builds a DeeplinkResolverRouter from six providers: app router, build info, destination history
 * storage, profile preferences, search preferences and the search repository. get reads them in
 * the constructor's parameter order and returns a new router. The component caches the result
 * through DoubleCheck, so the router is built once there and shared with the presenter.
 */
package com.calbelor.deeplink;

import cyvatix.common.navigation.AppRouter;

import com.calbelor.core.db.api.storage.DestinationHistoryStorage;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.sdk.SearchPreferences;
import com.calbelor.sdk.SearchRepository;
import com.ixdelia.utils.BuildInfo;

import javax.inject.Provider;

public final class DeeplinkResolverRouter_Factory implements Provider {
    /**
     * In the component, all six of these are adapters over DeeplinkResolverDependencies. Each get
     * therefore calls the matching dependencies method and throws NullPointerException if it
     * returns null.
     */
    public final Provider<AppRouter> appRouterProvider;
    public final Provider<BuildInfo> buildInfoProvider;
    public final Provider<DestinationHistoryStorage> destinationHistoryStorageProvider;
    public final Provider<ProfilePreferences> profilePreferencesProvider;
    public final Provider<SearchPreferences> searchPreferencesProvider;
    public final Provider<SearchRepository> searchRepositoryProvider;

    public DeeplinkResolverRouter_Factory(Provider<AppRouter> appRouterProvider, Provider<BuildInfo> buildInfoProvider, Provider<DestinationHistoryStorage> destinationHistoryStorageProvider, Provider<ProfilePreferences> profilePreferencesProvider, Provider<SearchPreferences> searchPreferencesProvider, Provider<SearchRepository> searchRepositoryProvider) {
        this.appRouterProvider = appRouterProvider;
        this.buildInfoProvider = buildInfoProvider;
        this.destinationHistoryStorageProvider = destinationHistoryStorageProvider;
        this.profilePreferencesProvider = profilePreferencesProvider;
        this.searchPreferencesProvider = searchPreferencesProvider;
        this.searchRepositoryProvider = searchRepositoryProvider;
    }

    @Override
    public Object get() {
        // The argument order must match the DeeplinkResolverRouter constructor. If any provider
        // throws, no router is created, and a caching wrapper stores nothing, so the next get
        // tries again.
        return new DeeplinkResolverRouter(appRouterProvider.get(), buildInfoProvider.get(), destinationHistoryStorageProvider.get(), profilePreferencesProvider.get(), searchPreferencesProvider.get(), searchRepositoryProvider.get());
    }
}
