/*
 * Creates a HotelAnalytics each time get() is called by pulling one value from each of five stored
 * providers: hotel analytics data, app analytics data, search analytics data, search analytics and
 * a statistics tracker. The constructor or the equivalent static create method sets these
 * providers as public final fields, and get() returns Object because the class implements the raw
 * Provider type.
 */
package com.calbelor.ui.screen.hotel.analytics;

import cyvatix.common.statistics.api.StatisticsTracker;

import com.calbelor.analytics.app.AppAnalyticsData;
import com.calbelor.analytics.search.SearchAnalytics;
import com.calbelor.analytics.search.SearchAnalyticsData;

import javax.inject.Provider;

public final class HotelAnalytics_Factory implements Provider {
    public final Provider<HotelAnalyticsData> analyticsDataProvider;
    public final Provider<AppAnalyticsData> appAnalyticsDataProvider;
    public final Provider<SearchAnalyticsData> searchAnalyticsDataProvider;
    public final Provider<SearchAnalytics> searchAnalyticsProvider;
    public final Provider<StatisticsTracker> statisticsTrackerProvider;

    public HotelAnalytics_Factory(
            Provider<HotelAnalyticsData> analyticsDataProvider,
            Provider<AppAnalyticsData> appAnalyticsDataProvider,
            Provider<SearchAnalyticsData> searchAnalyticsDataProvider,
            Provider<SearchAnalytics> searchAnalyticsProvider,
            Provider<StatisticsTracker> statisticsTrackerProvider) {
        this.analyticsDataProvider = analyticsDataProvider;
        this.appAnalyticsDataProvider = appAnalyticsDataProvider;
        this.searchAnalyticsDataProvider = searchAnalyticsDataProvider;
        this.searchAnalyticsProvider = searchAnalyticsProvider;
        this.statisticsTrackerProvider = statisticsTrackerProvider;
    }

    public static HotelAnalytics_Factory create(Provider<HotelAnalyticsData> analyticsDataProvider, Provider<AppAnalyticsData> appAnalyticsDataProvider, Provider<SearchAnalyticsData> searchAnalyticsDataProvider, Provider<SearchAnalytics> searchAnalyticsProvider, Provider<StatisticsTracker> statisticsTrackerProvider) {
        return new HotelAnalytics_Factory(analyticsDataProvider, appAnalyticsDataProvider, searchAnalyticsDataProvider, searchAnalyticsProvider, statisticsTrackerProvider);
    }

    @Override
    public Object get() {
        // The providers are called left to right in constructor-parameter order. No instance is
        // kept, so each call yields a new HotelAnalytics, and an exception from any provider stops
        // construction before the remaining providers run.
        return new HotelAnalytics(analyticsDataProvider.get(), appAnalyticsDataProvider.get(), searchAnalyticsDataProvider.get(), searchAnalyticsProvider.get(), statisticsTrackerProvider.get());
    }
}
