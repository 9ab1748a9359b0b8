/*
 * Creates a SearchStarterNavigator.Impl from five dependencies: app analytics data, the app
 * router, profile preferences, search preferences and the search repository. Each get() asks every
 * provider again and returns a new instance, so a single shared navigator comes only from the
 * caller wrapping this factory, as the navigator component does with DoubleCheck.
 */
package com.calbelor.navigator;

import cyvatix.common.navigation.AppRouter;

import com.calbelor.analytics.app.AppAnalyticsData;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.sdk.SearchPreferences;
import com.calbelor.sdk.SearchRepository;

import javax.inject.Provider;

public final class SearchStarterNavigator_Impl_Factory implements Provider {
    public final Provider<AppAnalyticsData> appAnalyticsDataProvider;
    public final Provider<AppRouter> appRouterProvider;
    public final Provider<ProfilePreferences> profilePreferencesProvider;
    public final Provider<SearchPreferences> searchPreferencesProvider;
    public final Provider<SearchRepository> searchRepositoryProvider;

    public SearchStarterNavigator_Impl_Factory(Provider<AppAnalyticsData> appAnalyticsDataProvider, Provider<AppRouter> appRouterProvider, Provider<ProfilePreferences> profilePreferencesProvider, Provider<SearchPreferences> searchPreferencesProvider, Provider<SearchRepository> searchRepositoryProvider) {
        this.appAnalyticsDataProvider = appAnalyticsDataProvider;
        this.appRouterProvider = appRouterProvider;
        this.profilePreferencesProvider = profilePreferencesProvider;
        this.searchPreferencesProvider = searchPreferencesProvider;
        this.searchRepositoryProvider = searchRepositoryProvider;
    }

    @Override
    public final Object get() {
        // Providers are read in the same order as the constructor's parameters; if one throws,
        // such as an adapter rejecting a null from its API, no navigator is built and the
        // providers after it are not called.
        AppAnalyticsData appAnalyticsData = this.appAnalyticsDataProvider.get();
        AppRouter appRouter = this.appRouterProvider.get();
        ProfilePreferences profilePreferences = this.profilePreferencesProvider.get();
        SearchPreferences searchPreferences = this.searchPreferencesProvider.get();
        SearchRepository searchRepository = this.searchRepositoryProvider.get();
        return new SearchStarterNavigator.Impl(appAnalyticsData, appRouter, profilePreferences, searchPreferences, searchRepository);
    }
}
