/*
 * Hands the search form feature the objects it needs by forwarding each accessor to one of nine
 * upstream API objects, plus a module that supplies the initial search parameters. A caller
 * obtains a Builder through builder(), sets all ten inputs, and calls build(). The setters reject
 * null at once, and build() refuses to proceed if any input was never set. After construction the
 * component holds only final references and caches nothing, so every accessor call asks the
 * upstream object again, and whether the same instance comes back is up to that upstream.
 */
package com.calbelor.dependencies.impl;

import cyvatix.common.navigation.AppRouter;

import com.calbelor.analytics.app.AppAnalytics;
import com.calbelor.analytics.app.AppAnalyticsApi;
import com.calbelor.analytics.app.AppAnalyticsInteractor;
import com.calbelor.api.CalbelorApi;
import com.calbelor.api.di.NetworkApi;
import com.calbelor.app.ApplicationApi;
import com.calbelor.core.db.CoreDatabaseApi;
import com.calbelor.core.db.api.storage.DestinationHistoryStorage;
import com.calbelor.core.location.CoreLocationApi;
import com.calbelor.core.location.LastKnownLocationProvider;
import com.calbelor.core.location.NearestLocationsProvider;
import com.calbelor.core.profile.CoreProfileApi;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.dependencies.navigator.FeatureNavigatorApi;
import com.calbelor.sdk.CalbelorSdkApi;
import com.calbelor.sdk.SearchPreferences;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.sdk.model.SearchParams;
import com.calbelor.ui.screen.searchform.nested.SearchFormFeatureDependencies;
import com.calbelor.ui.screen.searchform.nested.navigator.SearchFormFeatureExternalNavigator;
import com.calbelor.utils.di.CoreUtilsApi;
import com.ixdelia.permissions.MrButler;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Preconditions;

import java.util.Objects;

/**
 * Implements the feature's dependency contract purely by delegation; it creates no objects of its
 * own apart from itself and its Builder.
 */
public final class DaggerSearchFormFeatureDependenciesComponent implements SearchFormFeatureDependenciesComponent {

    /**
     * appAnalyticsApi backs two accessors and applicationApi backs three (appRouter, buildInfo,
     * mrButler); coreDatabaseApi, featureNavigatorApi, networkApi and searchFormFeatureModule back
     * one each.
     */
    public final AppAnalyticsApi appAnalyticsApi;
    public final ApplicationApi applicationApi;
    public final CoreDatabaseApi coreDatabaseApi;
    public final FeatureNavigatorApi featureNavigatorApi;
    public final NetworkApi networkApi;
    public final SearchFormFeatureModule searchFormFeatureModule;

    /**
     * coreLocationApi, coreUtilsApi and calbelorSdkApi back two accessors each, and coreProfileApi
     * backs one; like the fields above, they are final and set only in the constructor.
     */
    public final CoreLocationApi coreLocationApi;
    public final CoreProfileApi coreProfileApi;
    public final CoreUtilsApi coreUtilsApi;
    public final CalbelorSdkApi calbelorSdkApi;

    /**
     * Stores its arguments without checking them, so a component built here directly rather than
     * through Builder.build() can hold nulls that surface only as a NullPointerException when the
     * matching accessor is first called.
     */
    public DaggerSearchFormFeatureDependenciesComponent(SearchFormFeatureModule searchFormFeatureModule, AppAnalyticsApi appAnalyticsApi, ApplicationApi applicationApi, CoreProfileApi coreProfileApi, CoreUtilsApi coreUtilsApi, CoreDatabaseApi coreDatabaseApi, CoreLocationApi coreLocationApi, CalbelorSdkApi calbelorSdkApi, FeatureNavigatorApi featureNavigatorApi, NetworkApi networkApi) {
        this.appAnalyticsApi = appAnalyticsApi;
        this.applicationApi = applicationApi;
        this.coreDatabaseApi = coreDatabaseApi;
        this.featureNavigatorApi = featureNavigatorApi;
        this.networkApi = networkApi;
        this.searchFormFeatureModule = searchFormFeatureModule;
        this.coreLocationApi = coreLocationApi;
        this.coreProfileApi = coreProfileApi;
        this.coreUtilsApi = coreUtilsApi;
        this.calbelorSdkApi = calbelorSdkApi;
    }

    /**
     * Builder's constructor is private, so this is the only way code outside the class can obtain
     * one; each call returns a fresh, empty Builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public AppAnalytics appAnalytics() {
        AppAnalytics appAnalytics = this.appAnalyticsApi.appAnalytics();
        // requireNonNull turns a null from the upstream into an immediate NullPointerException
        // carrying this message, so a caller of this non-nullable accessor never receives null.
        Objects.requireNonNull(appAnalytics, "Cannot return null from a non-@Nullable component method");
        return appAnalytics;
    }

    @Override
    public AppAnalyticsInteractor appAnalyticsInteractor() {
        // Same delegate-then-check shape as appAnalytics(), served by the same appAnalyticsApi.
        AppAnalyticsInteractor appAnalyticsInteractor = this.appAnalyticsApi.appAnalyticsInteractor();
        Objects.requireNonNull(appAnalyticsInteractor, "Cannot return null from a non-@Nullable component method");
        return appAnalyticsInteractor;
    }

    @Override
    public AppRouter appRouter() {
        // The first of three accessors backed by applicationApi; each call queries it again.
        AppRouter appRouter = this.applicationApi.appRouter();
        Objects.requireNonNull(appRouter, "Cannot return null from a non-@Nullable component method");
        return appRouter;
    }

    @Override
    public BuildInfo buildInfo() {
        // Build information also comes from applicationApi and is only passed through after the
        // null check.
        BuildInfo buildInfo = this.applicationApi.buildInfo();
        Objects.requireNonNull(buildInfo, "Cannot return null from a non-@Nullable component method");
        return buildInfo;
    }

    @Override
    public DestinationHistoryStorage destinationHistoryStorage() {
        // Comes from the database API; no storage is opened or cached here, and the reference is
        // passed straight through after the null check.
        DestinationHistoryStorage destinationHistoryStorage = this.coreDatabaseApi.destinationHistoryStorage();
        Objects.requireNonNull(destinationHistoryStorage, "Cannot return null from a non-@Nullable component method");
        return destinationHistoryStorage;
    }

    @Override
    public SearchFormFeatureExternalNavigator externalNavigator() {
        // The accessor name differs from the upstream method: the external navigator this feature
        // asks for is whatever featureNavigatorApi returns from searchFormFeatureNavigator().
        SearchFormFeatureExternalNavigator searchFormFeatureExternalNavigator = this.featureNavigatorApi.searchFormFeatureNavigator();
        Objects.requireNonNull(searchFormFeatureExternalNavigator, "Cannot return null from a non-@Nullable component method");
        return searchFormFeatureExternalNavigator;
    }

    @Override
    public CalbelorApi calbelorApi() {
        // The network client is taken from networkApi on each call; a null result raises
        // NullPointerException, as in the other accessors.
        CalbelorApi calbelorApi = this.networkApi.calbelorApi();
        Objects.requireNonNull(calbelorApi, "Cannot return null from a non-@Nullable component method");
        return calbelorApi;
    }

    @Override
    public SearchParams initialSearchParams() {
        // The only accessor without a null check: the module method runs on every call and its
        // result, null included, is returned unchanged. Nothing is cached, so successive calls
        // yield different SearchParams objects whenever the module builds new ones.
        return this.searchFormFeatureModule.provideInitialSearchParams();
    }

    @Override
    public LastKnownLocationProvider lastKnownLocationProvider() {
        // Both location accessors read coreLocationApi independently; there is no required order
        // between this one and nearestLocationsProvider().
        LastKnownLocationProvider lastKnownLocationProvider = this.coreLocationApi.lastKnownLocationProvider();
        Objects.requireNonNull(lastKnownLocationProvider, "Cannot return null from a non-@Nullable component method");
        return lastKnownLocationProvider;
    }

    @Override
    public MrButler mrButler() {
        // The third accessor backed by applicationApi, alongside appRouter and buildInfo.
        MrButler mrButler = this.applicationApi.mrButler();
        Objects.requireNonNull(mrButler, "Cannot return null from a non-@Nullable component method");
        return mrButler;
    }

    @Override
    public NearestLocationsProvider nearestLocationsProvider() {
        // The second accessor served by coreLocationApi; it is re-queried on each call.
        NearestLocationsProvider nearestLocationsProvider = this.coreLocationApi.nearestLocationsProvider();
        Objects.requireNonNull(nearestLocationsProvider, "Cannot return null from a non-@Nullable component method");
        return nearestLocationsProvider;
    }

    @Override
    public ProfilePreferences profilePrefrences() {
        // The overriding method name profilePrefrences must stay as the interface declares it,
        // while the upstream method is profilePreferences; renaming either side breaks the
        // @Override or the delegation.
        ProfilePreferences profilePreferences = this.coreProfileApi.profilePreferences();
        Objects.requireNonNull(profilePreferences, "Cannot return null from a non-@Nullable component method");
        return profilePreferences;
    }

    @Override
    public RxSchedulers rxSchedulers() {
        // Schedulers come from coreUtilsApi, the same upstream that serves stringProvider().
        RxSchedulers rxSchedulers = this.coreUtilsApi.rxSchedulers();
        Objects.requireNonNull(rxSchedulers, "Cannot return null from a non-@Nullable component method");
        return rxSchedulers;
    }

    @Override
    public SearchPreferences searchPreferences() {
        // calbelorSdkApi backs both this accessor and searchRepository(); each call queries it
        // again.
        SearchPreferences searchPreferences = this.calbelorSdkApi.searchPreferences();
        Objects.requireNonNull(searchPreferences, "Cannot return null from a non-@Nullable component method");
        return searchPreferences;
    }

    @Override
    public SearchRepository searchRepository() {
        // The repository reference is passed through after the null check, with no wrapping or
        // caching here.
        SearchRepository searchRepository = this.calbelorSdkApi.searchRepository();
        Objects.requireNonNull(searchRepository, "Cannot return null from a non-@Nullable component method");
        return searchRepository;
    }

    @Override
    public StringProvider stringProvider() {
        // The last delegate; like the rest, it adds only the null check to what coreUtilsApi
        // returns.
        StringProvider stringProvider = this.coreUtilsApi.stringProvider();
        Objects.requireNonNull(stringProvider, "Cannot return null from a non-@Nullable component method");
        return stringProvider;
    }

    /**
     * Collects the ten inputs before construction. Every field starts null, a setter may be called
     * again to replace a value, and only build() turns the collected values into a component.
     */
    public static final class Builder {
        public SearchFormFeatureModule searchFormFeatureModule;

        public AppAnalyticsApi appAnalyticsApi;

        public ApplicationApi applicationApi;

        public CoreProfileApi coreProfileApi;

        public CoreUtilsApi coreUtilsApi;

        public CoreDatabaseApi coreDatabaseApi;

        public CoreLocationApi coreLocationApi;

        public CalbelorSdkApi calbelorSdkApi;

        public FeatureNavigatorApi featureNavigatorApi;

        public NetworkApi networkApi;

        private Builder() {
        }

        /**
         * Each setter rejects null immediately with a NullPointerException from
         * Preconditions.checkNotNull and returns this, so calls can be chained in any order.
         */
        public Builder searchFormFeatureModule(SearchFormFeatureModule searchFormFeatureModule) {
            this.searchFormFeatureModule = Preconditions.checkNotNull(searchFormFeatureModule);
            return this;
        }

        public Builder appAnalyticsApi(AppAnalyticsApi appAnalyticsApi) {
            this.appAnalyticsApi = Preconditions.checkNotNull(appAnalyticsApi);
            return this;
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

        public Builder coreDatabaseApi(CoreDatabaseApi coreDatabaseApi) {
            this.coreDatabaseApi = Preconditions.checkNotNull(coreDatabaseApi);
            return this;
        }

        public Builder coreLocationApi(CoreLocationApi coreLocationApi) {
            this.coreLocationApi = Preconditions.checkNotNull(coreLocationApi);
            return this;
        }

        public Builder calbelorSdkApi(CalbelorSdkApi calbelorSdkApi) {
            this.calbelorSdkApi = Preconditions.checkNotNull(calbelorSdkApi);
            return this;
        }

        public Builder featureNavigatorApi(FeatureNavigatorApi featureNavigatorApi) {
            this.featureNavigatorApi = Preconditions.checkNotNull(featureNavigatorApi);
            return this;
        }

        public Builder networkApi(NetworkApi networkApi) {
            this.networkApi = Preconditions.checkNotNull(networkApi);
            return this;
        }

        /**
         * Checks the inputs in the listed order and throws IllegalStateException naming the first
         * type never set; with both searchFormFeatureModule and networkApi missing, the message
         * names SearchFormFeatureModule. The Builder is not cleared afterwards, so calling build()
         * twice yields two components sharing the same upstream objects.
         */
        public SearchFormFeatureDependenciesComponent build() {
            Preconditions.checkBuilderRequirement(searchFormFeatureModule, SearchFormFeatureModule.class);
            Preconditions.checkBuilderRequirement(appAnalyticsApi, AppAnalyticsApi.class);
            Preconditions.checkBuilderRequirement(applicationApi, ApplicationApi.class);
            Preconditions.checkBuilderRequirement(coreProfileApi, CoreProfileApi.class);
            Preconditions.checkBuilderRequirement(coreUtilsApi, CoreUtilsApi.class);
            Preconditions.checkBuilderRequirement(coreDatabaseApi, CoreDatabaseApi.class);
            Preconditions.checkBuilderRequirement(coreLocationApi, CoreLocationApi.class);
            Preconditions.checkBuilderRequirement(calbelorSdkApi, CalbelorSdkApi.class);
            Preconditions.checkBuilderRequirement(featureNavigatorApi, FeatureNavigatorApi.class);
            Preconditions.checkBuilderRequirement(networkApi, NetworkApi.class);
            return new DaggerSearchFormFeatureDependenciesComponent(searchFormFeatureModule, appAnalyticsApi, applicationApi, coreProfileApi, coreUtilsApi, coreDatabaseApi, coreLocationApi, calbelorSdkApi, featureNavigatorApi, networkApi);
        }
    }
}
