/*
 * Builds FavoritesAnalytics on demand from a FavoritesAnalyticsDependencies source; the component
 * has no bindings of its own and caches nothing.
 */
package com.calbelor.analytics.favorites.di;

import cyvatix.common.statistics.api.StatisticsTracker;

import com.calbelor.analytics.app.AppAnalyticsData;
import com.calbelor.analytics.favorites.FavoritesAnalytics;

import java.util.Objects;

public final class DaggerFavoritesAnalyticsComponent implements FavoritesAnalyticsComponent {
    public final FavoritesAnalyticsDependencies favoritesAnalyticsDependencies;

    public DaggerFavoritesAnalyticsComponent(FavoritesAnalyticsDependencies favoritesAnalyticsDependencies) {
        this.favoritesAnalyticsDependencies = favoritesAnalyticsDependencies;
    }

    @Override // com.calbelor.analytics.favorites.di.FavoritesAnalyticsComponent
    public FavoritesAnalytics favoritesAnalytics() {
        // Each call fetches both inputs again and returns a new FavoritesAnalytics, so callers
        // that need one shared instance must keep the result.
        StatisticsTracker statisticsTracker = this.favoritesAnalyticsDependencies.statisticsTracker();
        // A null from either dependency method throws NullPointerException before construction, so
        // FavoritesAnalytics never gets a null argument.
        Objects.requireNonNull(statisticsTracker, "Cannot return null from a non-@Nullable component method");
        AppAnalyticsData appAnalyticsData = this.favoritesAnalyticsDependencies.appAnalyticsData();
        Objects.requireNonNull(appAnalyticsData, "Cannot return null from a non-@Nullable component method");
        return new FavoritesAnalytics(statisticsTracker, appAnalyticsData);
    }
}
