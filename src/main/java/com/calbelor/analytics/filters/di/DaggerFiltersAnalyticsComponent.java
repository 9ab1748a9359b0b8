/*
 * Assembles the filter analytics objects from an outside FiltersAnalyticsDependencies object and
 * hands them out through the two accessor methods. The constructor only wires providers and builds
 * no analytics object itself. FiltersAnalyticsData, FiltersAnalytics and
 * FiltersAnalyticsInteractor are wrapped in DoubleCheck, so each is created on its first request
 * and then reused for the life of this component. The six other providers forward to the
 * dependencies object on every get and reject null results. The interactor is given the same
 * memoized FiltersAnalyticsData and FiltersAnalytics that filtersAnalyticsData() returns, so any
 * state held in them is shared by both accessors.
 */
package com.calbelor.analytics.filters.di;

import cyvatix.common.statistics.api.StatisticsTracker;

import com.calbelor.analytics.app.AppAnalytics;
import com.calbelor.analytics.filters.FiltersAnalytics;
import com.calbelor.analytics.filters.FiltersAnalyticsData;
import com.calbelor.analytics.filters.FiltersAnalyticsData_Factory;
import com.calbelor.analytics.filters.FiltersAnalyticsInteractor;
import com.calbelor.analytics.filters.FiltersAnalyticsInteractor_Factory;
import com.calbelor.analytics.filters.FiltersAnalytics_Factory;
import com.calbelor.analytics.search.SearchAnalyticsData;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.sdk.SearchRepository;
import com.ixdelia.utils.DeviceInfo;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerFiltersAnalyticsComponent implements FiltersAnalyticsComponent {
    /**
     * Each field is assigned exactly once, in the constructor; the three FiltersAnalytics*
     * providers cache their instance, the rest do not.
     */
    public Provider<AppAnalytics> appAnalyticsProvider;
    public Provider<DeviceInfo> deviceInfoProvider;
    public Provider<FiltersAnalytics> filtersAnalyticsProvider;
    public Provider<FiltersAnalyticsData> filtersAnalyticsDataProvider;
    public Provider<FiltersAnalyticsInteractor> filtersAnalyticsInteractorProvider;
    public Provider<FiltersRepository> filtersRepositoryProvider;
    public Provider<SearchAnalyticsData> searchAnalyticsDataProvider;
    public Provider<SearchRepository> searchRepositoryProvider;
    public Provider<StatisticsTracker> statisticsTrackerProvider;

    /**
     * Statement order matters: each factory captures the provider fields as they stand when it is
     * built, so an input that is still unassigned would be captured as null and make that
     * factory's get fail with a NullPointerException.
     */
    public DaggerFiltersAnalyticsComponent(FiltersAnalyticsDependencies filtersAnalyticsDependencies) {
        // The local and the field hold the same DoubleCheck, so FiltersAnalytics and the
        // interactor both receive the one cached FiltersAnalyticsData instance.
        Provider<FiltersAnalyticsData> provider = DoubleCheck.provider(FiltersAnalyticsData_Factory.InstanceHolder.INSTANCE);
        this.filtersAnalyticsDataProvider = provider;
        // These adapters call the dependencies object lazily, so a null returned from it surfaces
        // on first use, not while this constructor runs.
        this.statisticsTrackerProvider = new com_calbelor_analytics_filters_di_FiltersAnalyticsDependencies_statisticsTracker(filtersAnalyticsDependencies);
        this.searchAnalyticsDataProvider = new com_calbelor_analytics_filters_di_FiltersAnalyticsDependencies_searchAnalyticsData(filtersAnalyticsDependencies);
        // Memoized: every consumer of filtersAnalyticsProvider, including the interactor, sees a
        // single FiltersAnalytics built from the tracker, search data and the shared filters data.
        this.filtersAnalyticsProvider = DoubleCheck.provider(new FiltersAnalytics_Factory(this.statisticsTrackerProvider, this.searchAnalyticsDataProvider, provider));
        this.searchRepositoryProvider = new com_calbelor_analytics_filters_di_FiltersAnalyticsDependencies_searchRepository(filtersAnalyticsDependencies);
        this.deviceInfoProvider = new com_calbelor_analytics_filters_di_FiltersAnalyticsDependencies_deviceInfo(filtersAnalyticsDependencies);
        this.appAnalyticsProvider = new com_calbelor_analytics_filters_di_FiltersAnalyticsDependencies_appAnalytics(filtersAnalyticsDependencies);
        this.filtersRepositoryProvider = new com_calbelor_analytics_filters_di_FiltersAnalyticsDependencies_filtersRepository(filtersAnalyticsDependencies);
        // Seven providers are passed in the order the factory's constructor declares them;
        // swapping two of the same generic type would still compile but inject the wrong object.
        this.filtersAnalyticsInteractorProvider = DoubleCheck.provider(new FiltersAnalyticsInteractor_Factory(this.searchRepositoryProvider, this.searchAnalyticsDataProvider, this.deviceInfoProvider, this.appAnalyticsProvider, this.filtersRepositoryProvider, this.filtersAnalyticsDataProvider, this.filtersAnalyticsProvider));
    }

    @Override // com.calbelor.analytics.filters.di.FiltersAnalyticsComponent
    public FiltersAnalyticsInteractor filtersAnalyticsInteractor() {
        // The first call builds the interactor through its factory and DoubleCheck caches it, so
        // later calls return that same instance.
        return this.filtersAnalyticsInteractorProvider.get();
    }

    @Override // com.calbelor.analytics.filters.di.FiltersAnalyticsComponent
    public FiltersAnalyticsData filtersAnalyticsData() {
        // Returns the same instance that was injected into FiltersAnalytics and the interactor,
        // creating it on the first call if neither has asked yet.
        return this.filtersAnalyticsDataProvider.get();
    }

    /**
     * Adapts one FiltersAnalyticsDependencies method to a raw Provider; it does no caching, so
     * each get calls the dependencies object again.
     */
    public static class com_calbelor_analytics_filters_di_FiltersAnalyticsDependencies_statisticsTracker implements Provider {
        public final FiltersAnalyticsDependencies filtersAnalyticsDependencies;

        public com_calbelor_analytics_filters_di_FiltersAnalyticsDependencies_statisticsTracker(FiltersAnalyticsDependencies filtersAnalyticsDependencies) {
            this.filtersAnalyticsDependencies = filtersAnalyticsDependencies;
        }

        @Override // javax.inject.Provider
        public Object get() {
            // Throws NullPointerException with this message when the dependencies object returns
            // null, instead of passing null into a consumer.
            return Objects.requireNonNull(this.filtersAnalyticsDependencies.statisticsTracker(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Its provider feeds both FiltersAnalytics and the interactor, yet without caching each of
     * them may receive whatever the dependencies object returns at that call.
     */
    public static class com_calbelor_analytics_filters_di_FiltersAnalyticsDependencies_searchAnalyticsData implements Provider {
        public final FiltersAnalyticsDependencies filtersAnalyticsDependencies;

        public com_calbelor_analytics_filters_di_FiltersAnalyticsDependencies_searchAnalyticsData(FiltersAnalyticsDependencies filtersAnalyticsDependencies) {
            this.filtersAnalyticsDependencies = filtersAnalyticsDependencies;
        }

        @Override // javax.inject.Provider
        public Object get() {
            return Objects.requireNonNull(this.filtersAnalyticsDependencies.searchAnalyticsData(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only by the interactor's factory; same forwarding and null check as the other adapters.
     */
    public static class com_calbelor_analytics_filters_di_FiltersAnalyticsDependencies_searchRepository implements Provider {
        public final FiltersAnalyticsDependencies filtersAnalyticsDependencies;

        public com_calbelor_analytics_filters_di_FiltersAnalyticsDependencies_searchRepository(FiltersAnalyticsDependencies filtersAnalyticsDependencies) {
            this.filtersAnalyticsDependencies = filtersAnalyticsDependencies;
        }

        @Override // javax.inject.Provider
        public Object get() {
            return Objects.requireNonNull(this.filtersAnalyticsDependencies.searchRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class com_calbelor_analytics_filters_di_FiltersAnalyticsDependencies_deviceInfo implements Provider {
        public final FiltersAnalyticsDependencies filtersAnalyticsDependencies;

        public com_calbelor_analytics_filters_di_FiltersAnalyticsDependencies_deviceInfo(FiltersAnalyticsDependencies filtersAnalyticsDependencies) {
            this.filtersAnalyticsDependencies = filtersAnalyticsDependencies;
        }

        @Override // javax.inject.Provider
        public Object get() {
            return Objects.requireNonNull(this.filtersAnalyticsDependencies.deviceInfo(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Like the repository adapters, this value goes only to the interactor.
     */
    public static class com_calbelor_analytics_filters_di_FiltersAnalyticsDependencies_appAnalytics implements Provider {
        public final FiltersAnalyticsDependencies filtersAnalyticsDependencies;

        public com_calbelor_analytics_filters_di_FiltersAnalyticsDependencies_appAnalytics(FiltersAnalyticsDependencies filtersAnalyticsDependencies) {
            this.filtersAnalyticsDependencies = filtersAnalyticsDependencies;
        }

        @Override // javax.inject.Provider
        public Object get() {
            return Objects.requireNonNull(this.filtersAnalyticsDependencies.appAnalytics(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class com_calbelor_analytics_filters_di_FiltersAnalyticsDependencies_filtersRepository implements Provider {
        public final FiltersAnalyticsDependencies filtersAnalyticsDependencies;

        public com_calbelor_analytics_filters_di_FiltersAnalyticsDependencies_filtersRepository(FiltersAnalyticsDependencies filtersAnalyticsDependencies) {
            this.filtersAnalyticsDependencies = filtersAnalyticsDependencies;
        }

        @Override // javax.inject.Provider
        public Object get() {
            // A null filters repository from the dependencies object fails here with the shared
            // message, on the interactor's first construction.
            return Objects.requireNonNull(this.filtersAnalyticsDependencies.filtersRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
