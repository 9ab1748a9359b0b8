/*
 * Builds a new SearchAnalytics on each get from a statistics tracker, app analytics data, search
 * analytics data and search analytics preferences. The constructor only stores the four providers,
 * and get asks each of them once per call. Sharing of those inputs between SearchAnalytics
 * instances therefore depends on whether the supplied providers cache.
 */
package com.calbelor.analytics.search;

import cyvatix.common.statistics.api.StatisticsTracker;

import com.calbelor.analytics.app.AppAnalyticsData;

import javax.inject.Provider;

public final class SearchAnalytics_Factory implements Provider {
    public final Provider<AppAnalyticsData> appAnalyticsDataProvider;
    public final Provider<SearchAnalyticsData> searchAnalyticsDataProvider;
    public final Provider<SearchAnalyticsPreferences> searchAnalyticsPreferencesProvider;
    public final Provider<StatisticsTracker> statisticsTrackerProvider;

    /**
     * Parameter order here must match the order in which callers pass providers, since nothing
     * checks which provider supplies which value beyond its generic type.
     */
    public SearchAnalytics_Factory(Provider<StatisticsTracker> statisticsTrackerProvider, Provider<AppAnalyticsData> appAnalyticsDataProvider,
                                   Provider<SearchAnalyticsData> searchAnalyticsDataProvider, Provider<SearchAnalyticsPreferences> searchAnalyticsPreferencesProvider) {
        this.statisticsTrackerProvider = statisticsTrackerProvider;
        this.appAnalyticsDataProvider = appAnalyticsDataProvider;
        this.searchAnalyticsDataProvider = searchAnalyticsDataProvider;
        this.searchAnalyticsPreferencesProvider = searchAnalyticsPreferencesProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Providers are called left to right; an exception from one stops the call before the
        // later ones run.
        return new SearchAnalytics(this.statisticsTrackerProvider.get(), this.appAnalyticsDataProvider.get(), this.searchAnalyticsDataProvider.get(), this.searchAnalyticsPreferencesProvider.get());
    }
}
