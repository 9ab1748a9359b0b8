/*
 * Serves the price card's dependency set by forwarding each accessor to one of several
 * feature-level API objects supplied through the Builder. Its accessors match those
 * DaggerPriceFilterCardComponent reads from PriceFilterCardDependencies: search and filters
 * repositories, both formatters, profile and search preferences, schedulers and the filters
 * analytics interactor. Nothing is cached, so each call reaches the underlying API again, and its
 * result is passed on after a null check. build() refuses to run until all eight APIs have been
 * set.
 */
package com.calbelor.ui.screen.search.list.card.price;

import com.calbelor.analytics.filters.FiltersAnalyticsApi;
import com.calbelor.analytics.filters.FiltersAnalyticsInteractor;
import com.calbelor.analytics.search.SearchAnalyticsApi;
import com.calbelor.app.ApplicationApi;
import com.calbelor.core.filters.CoreFiltersApi;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.profile.CoreProfileApi;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.core.search.CoreSearchApi;
import com.calbelor.core.search.priceformatter.CurrencySignFormatter;
import com.calbelor.core.search.priceformatter.PriceFormatter;
import com.calbelor.sdk.CalbelorSdkApi;
import com.calbelor.sdk.SearchPreferences;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.utils.di.CoreUtilsApi;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Preconditions;

public final class DaggerPriceFilterCardDependenciesComponent implements PriceFilterCardDependenciesComponent {
    /**
     * The API fields are fixed at construction and only read afterwards. Each accessor below reads
     * exactly one of them.
     */
    public final SearchAnalyticsApi searchAnalyticsApi;

    public final CoreSearchApi coreSearchApi;

    public final CoreUtilsApi coreUtilsApi;

    public final CalbelorSdkApi calbelorSdkApi;

    public final CoreFiltersApi coreFiltersApi;

    public final CoreProfileApi coreProfileApi;

    public final FiltersAnalyticsApi filtersAnalyticsApi;

    /**
     * build() passes its fields positionally in this parameter order, which differs from the field
     * order above.
     */
    private DaggerPriceFilterCardDependenciesComponent(ApplicationApi applicationApiParam, CoreProfileApi coreProfileApiParam, CoreUtilsApi coreUtilsApiParam, FiltersAnalyticsApi filtersAnalyticsApiParam, CoreFiltersApi coreFiltersApiParam, CalbelorSdkApi calbelorSdkApiParam, SearchAnalyticsApi searchAnalyticsApiParam, CoreSearchApi coreSearchApiParam) {

        this.searchAnalyticsApi = searchAnalyticsApiParam;
        this.coreSearchApi = coreSearchApiParam;
        this.coreUtilsApi = coreUtilsApiParam;
        this.calbelorSdkApi = calbelorSdkApiParam;
        this.coreFiltersApi = coreFiltersApiParam;
        this.coreProfileApi = coreProfileApiParam;
        this.filtersAnalyticsApi = filtersAnalyticsApiParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Sources: both formatters come from coreSearchApi and rxSchedulers from coreUtilsApi. The
     * analytics interactor comes from filtersAnalyticsApi, and searchPreferences and
     * searchRepository from calbelorSdkApi. filtersRepository comes from coreFiltersApi and
     * profilePreferences from coreProfileApi.
     */
    @Override
    public CurrencySignFormatter currencySignFormatter() {
        // A null from coreSearchApi becomes a NullPointerException with the shared message here
        // instead of being handed on to the interactor.
        CurrencySignFormatter proxyProvideConverter = coreSearchApi.currencySignFormatter();
        return Preconditions.checkNotNull(proxyProvideConverter, "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PriceFormatter priceFormatter() {
        // Called on every request with no caching, so whether callers share one PriceFormatter
        // depends only on what coreSearchApi returns.
        PriceFormatter proxyProvidePriceConverter = coreSearchApi.priceFormatter();
        return Preconditions.checkNotNull(proxyProvidePriceConverter, "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public RxSchedulers rxSchedulers() {
        RxSchedulers proxyRxSchedulers = coreUtilsApi.rxSchedulers();
        return Preconditions.checkNotNull(proxyRxSchedulers, "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public FiltersAnalyticsInteractor filtersAnalyticsInteractor() {
        // In DaggerPriceFilterCardComponent, this accessor, searchPreferences and rxSchedulers
        // feed only the presenter, not the interactor.
        FiltersAnalyticsInteractor proxyProvideFiltersAnalyticsInteractor = filtersAnalyticsApi.filtersAnalyticsInteractor();
        return Preconditions.checkNotNull(proxyProvideFiltersAnalyticsInteractor, "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SearchPreferences searchPreferences() {
        SearchPreferences proxyProvideSearchPreferences = calbelorSdkApi.searchPreferences();
        return Preconditions.checkNotNull(proxyProvideSearchPreferences, "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SearchRepository searchRepository() {
        // calbelorSdkApi backs two accessors, this one and searchPreferences, so both come from
        // the same source object.
        SearchRepository proxyProvideSearchRepository = calbelorSdkApi.searchRepository();
        return Preconditions.checkNotNull(proxyProvideSearchRepository, "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public FiltersRepository filtersRepository() {
        FiltersRepository proxyProvideFiltersRepository = coreFiltersApi.filtersRepository();
        return Preconditions.checkNotNull(proxyProvideFiltersRepository, "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ProfilePreferences profilePreferences() {
        ProfilePreferences proxyProvideProfilePreferences = coreProfileApi.profilePreferences();
        return Preconditions.checkNotNull(proxyProvideProfilePreferences, "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Holds one slot per API. Each setter rejects null at once with NullPointerException, and
     * later calls overwrite earlier ones.
     */
    public static final class Builder {
        public CoreProfileApi coreProfileApi;

        public ApplicationApi applicationApi;

        public CoreUtilsApi coreUtilsApi;

        public FiltersAnalyticsApi filtersAnalyticsApi;

        public CoreFiltersApi coreFiltersApi;

        public CalbelorSdkApi calbelorSdkApi;

        public SearchAnalyticsApi searchAnalyticsApi;

        public CoreSearchApi coreSearchApi;

        private Builder() {
        }

        public Builder applicationApi(ApplicationApi applicationApi) {
            this.applicationApi = Preconditions.checkNotNull(applicationApi);
            return this;
        }

        public Builder coreProfileApi(CoreProfileApi coreProfileApi) {
            this.coreProfileApi = Preconditions.checkNotNull(coreProfileApi);
            return this;
        }

        public Builder coreUtilsApi(CoreUtilsApi coreUtilsApi) {
            this.coreUtilsApi = Preconditions.checkNotNull(coreUtilsApi);
            return this;
        }

        public Builder filtersAnalyticsApi(FiltersAnalyticsApi filtersAnalyticsApi) {
            this.filtersAnalyticsApi = Preconditions.checkNotNull(filtersAnalyticsApi);
            return this;
        }

        public Builder coreFiltersApi(CoreFiltersApi coreFiltersApi) {
            this.coreFiltersApi = Preconditions.checkNotNull(coreFiltersApi);
            return this;
        }

        public Builder calbelorSdkApi(CalbelorSdkApi calbelorSdkApi) {
            this.calbelorSdkApi = Preconditions.checkNotNull(calbelorSdkApi);
            return this;
        }

        public Builder searchAnalyticsApi(SearchAnalyticsApi searchAnalyticsApi) {
            this.searchAnalyticsApi = Preconditions.checkNotNull(searchAnalyticsApi);
            return this;
        }

        public Builder coreSearchApi(CoreSearchApi coreSearchApi) {
            this.coreSearchApi = Preconditions.checkNotNull(coreSearchApi);
            return this;
        }

        /**
         * The checks run in this fixed order, and the first unset API throws IllegalStateException
         * naming its class. When several are missing, only the earliest one in this list is
         * reported.
         */
        public PriceFilterCardDependenciesComponent build() {
            Preconditions.checkBuilderRequirement(applicationApi, ApplicationApi.class);
            Preconditions.checkBuilderRequirement(coreProfileApi, CoreProfileApi.class);
            Preconditions.checkBuilderRequirement(coreUtilsApi, CoreUtilsApi.class);
            Preconditions.checkBuilderRequirement(filtersAnalyticsApi, FiltersAnalyticsApi.class);
            Preconditions.checkBuilderRequirement(coreFiltersApi, CoreFiltersApi.class);
            Preconditions.checkBuilderRequirement(calbelorSdkApi, CalbelorSdkApi.class);
            Preconditions.checkBuilderRequirement(searchAnalyticsApi, SearchAnalyticsApi.class);
            Preconditions.checkBuilderRequirement(coreSearchApi, CoreSearchApi.class);
            return new DaggerPriceFilterCardDependenciesComponent(applicationApi, coreProfileApi, coreUtilsApi, filtersAnalyticsApi, coreFiltersApi, calbelorSdkApi, searchAnalyticsApi, coreSearchApi);
        }
    }
}
