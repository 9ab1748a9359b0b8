/*
 * Builds a SearchAnalyticsInteractor from nine injected providers. Each get asks every provider
 * once and constructs a new interactor, so whether two interactors share a dependency depends only
 * on whether the supplied provider caches its value. Nothing is requested from the providers until
 * get runs.
 */
package com.calbelor.analytics.search;

import android.content.res.Resources;

import com.calbelor.analytics.app.AppAnalytics;
import com.calbelor.analytics.app.AppAnalyticsData;
import com.calbelor.analytics.prefererences.AnalyticsPreferences;
import com.calbelor.app.preferences.AppPreferences;
import com.calbelor.sdk.SearchRepository;

import javax.inject.Provider;

public final class SearchAnalyticsInteractor_Factory implements Provider {
    public final Provider<AnalyticsPreferences> analyticsPreferencesProvider;
    public final Provider<AppAnalytics> appAnalyticsProvider;
    public final Provider<AppAnalyticsData> appAnalyticsDataProvider;
    public final Provider<AppPreferences> appPreferencesProvider;
    public final Provider<Resources> resourcesProvider;
    public final Provider<SearchAnalytics> searchAnalyticsProvider;
    public final Provider<SearchAnalyticsData> searchAnalyticsDataProvider;
    public final Provider<SearchAnalyticsPreferences> searchAnalyticsPreferencesProvider;
    public final Provider<SearchRepository> searchRepositoryProvider;

    /**
     * Only stores the providers; none is called here, so a provider whose value is not ready yet
     * causes no failure until get.
     */
    public SearchAnalyticsInteractor_Factory(Provider<SearchRepository> searchRepositoryProvider, Provider<AppPreferences> appPreferencesProvider,
                                             Provider<SearchAnalytics> searchAnalyticsProvider, Provider<SearchAnalyticsData> searchAnalyticsDataProvider,
                                             Provider<AppAnalytics> appAnalyticsProvider, Provider<AppAnalyticsData> appAnalyticsDataProvider, Provider<AnalyticsPreferences> analyticsPreferencesProvider, Provider<SearchAnalyticsPreferences> searchAnalyticsPreferencesProvider, Provider<Resources> resourcesProvider) {
        this.searchRepositoryProvider = searchRepositoryProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.searchAnalyticsProvider = searchAnalyticsProvider;
        this.searchAnalyticsDataProvider = searchAnalyticsDataProvider;
        this.appAnalyticsProvider = appAnalyticsProvider;
        this.appAnalyticsDataProvider = appAnalyticsDataProvider;
        this.analyticsPreferencesProvider = analyticsPreferencesProvider;
        this.searchAnalyticsPreferencesProvider = searchAnalyticsPreferencesProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Arguments are read in the order of the interactor's constructor; if one provider throws,
        // the providers before it have already been called and no interactor is returned.
        return new SearchAnalyticsInteractor(this.searchRepositoryProvider.get(), this.appPreferencesProvider.get(), this.searchAnalyticsProvider.get(), this.searchAnalyticsDataProvider.get(), this.appAnalyticsProvider.get(), this.appAnalyticsDataProvider.get(), this.analyticsPreferencesProvider.get(), this.searchAnalyticsPreferencesProvider.get(), this.resourcesProvider.get());
    }
}
