/*
 * Creates a FiltersAnalyticsInteractor from seven injected providers, resolving each one on every
 * get and passing the results in a fixed order. This factory caches nothing itself, so whether
 * instances are shared between interactors depends on how the supplied providers were built.
 */
package com.calbelor.analytics.filters;

import com.calbelor.analytics.app.AppAnalytics;
import com.calbelor.analytics.search.SearchAnalyticsData;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.sdk.SearchRepository;
import com.ixdelia.utils.DeviceInfo;

import javax.inject.Provider;

public final class FiltersAnalyticsInteractor_Factory implements Provider {
    public final Provider<AppAnalytics> appAnalyticsProvider;
    public final Provider<DeviceInfo> deviceInfoProvider;
    public final Provider<FiltersAnalytics> filtersAnalyticsProvider;
    public final Provider<FiltersAnalyticsData> filtersAnalyticsDataProvider;
    public final Provider<FiltersRepository> filtersRepositoryProvider;
    public final Provider<SearchAnalyticsData> searchAnalyticsDataProvider;
    public final Provider<SearchRepository> searchRepositoryProvider;

    /**
     * The parameters come in the order the interactor's constructor expects, while the fields are
     * declared alphabetically; get follows the parameter order, so a new dependency needs a
     * matching place in both.
     */
    public FiltersAnalyticsInteractor_Factory(Provider<SearchRepository> searchRepositoryProvider, Provider<SearchAnalyticsData> searchAnalyticsDataProvider, Provider<DeviceInfo> deviceInfoProvider, Provider<AppAnalytics> appAnalyticsProvider, Provider<FiltersRepository> filtersRepositoryProvider, Provider<FiltersAnalyticsData> filtersAnalyticsDataProvider, Provider<FiltersAnalytics> filtersAnalyticsProvider) {
        this.searchRepositoryProvider = searchRepositoryProvider;
        this.searchAnalyticsDataProvider = searchAnalyticsDataProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.appAnalyticsProvider = appAnalyticsProvider;
        this.filtersRepositoryProvider = filtersRepositoryProvider;
        this.filtersAnalyticsDataProvider = filtersAnalyticsDataProvider;
        this.filtersAnalyticsProvider = filtersAnalyticsProvider;
    }

    public Object get() {
        // Arguments are resolved left to right before construction, so an exception from one
        // provider means the later providers are never called and no interactor is created.
        return new FiltersAnalyticsInteractor(this.searchRepositoryProvider.get(), this.searchAnalyticsDataProvider.get(), this.deviceInfoProvider.get(), this.appAnalyticsProvider.get(), this.filtersRepositoryProvider.get(), this.filtersAnalyticsDataProvider.get(), this.filtersAnalyticsProvider.get());
    }
}
