/*
 * Creates a FiltersAnalytics from a statistics tracker, search analytics data and filters
 * analytics data, resolving all three providers on every get.
 */
package com.calbelor.analytics.filters;

import cyvatix.common.statistics.api.StatisticsTracker;

import com.calbelor.analytics.search.SearchAnalyticsData;

import javax.inject.Provider;

public final class FiltersAnalytics_Factory implements Provider {
    public final Provider<FiltersAnalyticsData> dataProvider;
    public final Provider<SearchAnalyticsData> searchAnalyticsDataProvider;
    public final Provider<StatisticsTracker> statisticsTrackerProvider;

    public FiltersAnalytics_Factory(Provider<StatisticsTracker> statisticsTrackerProvider, Provider<SearchAnalyticsData> searchAnalyticsDataProvider, Provider<FiltersAnalyticsData> dataProvider) {
        this.statisticsTrackerProvider = statisticsTrackerProvider;
        this.searchAnalyticsDataProvider = searchAnalyticsDataProvider;
        this.dataProvider = dataProvider;
    }

    public Object get() {
        // Each call returns a new FiltersAnalytics, though its inputs may be shared if their
        // providers cache. dataProvider is passed last, matching the constructor's parameter
        // order, not the field order.
        return new FiltersAnalytics(this.statisticsTrackerProvider.get(), this.searchAnalyticsDataProvider.get(), this.dataProvider.get());
    }
}
