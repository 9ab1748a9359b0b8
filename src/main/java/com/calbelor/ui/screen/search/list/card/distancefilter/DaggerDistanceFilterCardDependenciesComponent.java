/*
 * Builds the distance-filter card's dependency set from feature API objects. The builder collects
 * six APIs, and build() insists that each was set. The component keeps four of them and answers
 * each getter by delegating to one. The only way in is builder(), then the setters, then build(),
 * after which the getters can be called any number of times.
 */
package com.calbelor.ui.screen.search.list.card.distancefilter;

import com.calbelor.analytics.filters.FiltersAnalyticsApi;
import com.calbelor.analytics.filters.FiltersAnalyticsInteractor;
import com.calbelor.analytics.search.SearchAnalyticsApi;
import com.calbelor.app.ApplicationApi;
import com.calbelor.core.filters.CoreFiltersApi;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.profile.CoreProfileApi;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.utils.DistanceFormatter;
import com.calbelor.utils.di.CoreUtilsApi;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Preconditions;

/**
 * Bridges the feature API objects to DistanceFilterCardDependencies. Each method forwards to its
 * API on every call, caches nothing, and rejects a null result with NullPointerException.
 */
public final class DaggerDistanceFilterCardDependenciesComponent implements DistanceFilterCardDependencies {
    /**
     * Set once in the constructor. It is the source of the schedulers, distance formatter and
     * string provider getters.
     */
    public final CoreUtilsApi coreUtilsApi;

    /**
     * Source of filtersRepository().
     */
    public final CoreFiltersApi coreFiltersApi;

    /**
     * Source of profilePreferences().
     */
    public final CoreProfileApi coreProfileApi;

    /**
     * Source of filtersAnalyticsInteractor().
     */
    public final FiltersAnalyticsApi filtersAnalyticsApi;

    /**
     * Private, so instances come only from Builder.build(). It takes the APIs in the order
     * profile, utils, filters analytics, filters.
     */
    private DaggerDistanceFilterCardDependenciesComponent(CoreProfileApi coreProfileApiParam, CoreUtilsApi coreUtilsApiParam, FiltersAnalyticsApi filtersAnalyticsApiParam, CoreFiltersApi coreFiltersApiParam) {
        this.coreUtilsApi = coreUtilsApiParam;
        this.coreFiltersApi = coreFiltersApiParam;
        this.coreProfileApi = coreProfileApiParam;
        this.filtersAnalyticsApi = filtersAnalyticsApiParam;
    }

    /**
     * Each call returns a new, empty builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public FiltersAnalyticsInteractor filtersAnalyticsInteractor() {
        return Preconditions.checkNotNull(filtersAnalyticsApi.filtersAnalyticsInteractor(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public RxSchedulers rxSchedulers() {
        // Schedulers, the distance formatter and the string provider all come from the same utils
        // API.
        return Preconditions.checkNotNull(coreUtilsApi.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public FiltersRepository filtersRepository() {
        return Preconditions.checkNotNull(coreFiltersApi.filtersRepository(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public DistanceFormatter distanceFormatter() {
        return Preconditions.checkNotNull(coreUtilsApi.distanceFormatter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ProfilePreferences profilePreferences() {
        return Preconditions.checkNotNull(coreProfileApi.profilePreferences(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public StringProvider stringProvider() {
        return Preconditions.checkNotNull(coreUtilsApi.stringProvider(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Every API must be set before build(); the application and search analytics APIs are only
     * checked, as nothing here reads them.
     */
    public static final class Builder {
        private ApplicationApi applicationApi;
        private CoreProfileApi coreProfileApi;
        private CoreUtilsApi coreUtilsApi;
        private FiltersAnalyticsApi filtersAnalyticsApi;
        private CoreFiltersApi coreFiltersApi;
        private SearchAnalyticsApi searchAnalyticsApi;

        private Builder() {
        }

        /**
         * Each setter rejects null at once with NullPointerException, overwrites any earlier
         * value, and returns this builder for chaining.
         */
        public Builder applicationComponent(ApplicationApi applicationApi) {
            this.applicationApi = Preconditions.checkNotNull(applicationApi);
            return this;
        }

        public Builder coreProfileComponent(CoreProfileApi coreProfileApi) {
            this.coreProfileApi = Preconditions.checkNotNull(coreProfileApi);
            return this;
        }

        public Builder coreUtilsComponent(CoreUtilsApi coreUtilsApi) {
            this.coreUtilsApi = Preconditions.checkNotNull(coreUtilsApi);
            return this;
        }

        public Builder filtersAnalyticsComponent(FiltersAnalyticsApi filtersAnalyticsApi) {
            this.filtersAnalyticsApi = Preconditions.checkNotNull(filtersAnalyticsApi);
            return this;
        }

        public Builder coreFiltersComponent(CoreFiltersApi coreFiltersApi) {
            this.coreFiltersApi = Preconditions.checkNotNull(coreFiltersApi);
            return this;
        }

        public Builder searchAnalyticsComponent(SearchAnalyticsApi searchAnalyticsApi) {
            this.searchAnalyticsApi = Preconditions.checkNotNull(searchAnalyticsApi);
            return this;
        }

        /**
         * Checks run in declaration order, so the first unset API is the one reported, through an
         * IllegalStateException naming its class. Each call builds a new component over the same
         * API objects.
         */
        public DistanceFilterCardDependencies build() {
            Preconditions.checkBuilderRequirement(applicationApi, ApplicationApi.class);
            Preconditions.checkBuilderRequirement(coreProfileApi, CoreProfileApi.class);
            Preconditions.checkBuilderRequirement(coreUtilsApi, CoreUtilsApi.class);
            Preconditions.checkBuilderRequirement(filtersAnalyticsApi, FiltersAnalyticsApi.class);
            Preconditions.checkBuilderRequirement(coreFiltersApi, CoreFiltersApi.class);
            Preconditions.checkBuilderRequirement(searchAnalyticsApi, SearchAnalyticsApi.class);
            // The argument order follows the constructor's parameters, not the field declarations.
            return new DaggerDistanceFilterCardDependenciesComponent(coreProfileApi, coreUtilsApi, filtersAnalyticsApi, coreFiltersApi);
        }
    }
}
