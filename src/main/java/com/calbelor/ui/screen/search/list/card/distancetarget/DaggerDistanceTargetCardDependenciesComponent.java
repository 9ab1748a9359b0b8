/*
 * Builds the distance-target card's dependency set from feature API objects. The builder takes
 * five APIs and build() requires all of them, while the component keeps four and forwards each
 * getter to the matching one. Instances come only through builder(), the setters and build(), and
 * the getters can be called repeatedly afterwards.
 */
package com.calbelor.ui.screen.search.list.card.distancetarget;

import com.calbelor.app.ApplicationApi;
import com.calbelor.core.filters.CoreFiltersApi;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.profile.CoreProfileApi;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.sdk.CalbelorSdkApi;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.utils.DistanceFormatter;
import com.calbelor.utils.di.CoreUtilsApi;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Preconditions;

/**
 * Bridges the feature API objects to DistanceTargetCardDependencies. Each method forwards to its
 * API on every call, caches nothing, and rejects a null result with NullPointerException.
 */
public final class DaggerDistanceTargetCardDependenciesComponent implements DistanceTargetCardDependencies {
    /**
     * Set once in the constructor. It is the source of the schedulers, string provider and
     * distance formatter getters.
     */
    public final CoreUtilsApi coreUtilsApi;

    /**
     * Source of searchRepository().
     */
    public final CalbelorSdkApi calbelorSdkApi;

    /**
     * Source of filtersRepository().
     */
    public final CoreFiltersApi coreFiltersApi;

    /**
     * Source of profilePreferences().
     */
    public final CoreProfileApi coreProfileApi;

    /**
     * Private, so only Builder.build() creates instances, passing the APIs as profile, utils,
     * filters, SDK.
     */
    private DaggerDistanceTargetCardDependenciesComponent(CoreProfileApi coreProfileApiParam, CoreUtilsApi coreUtilsApiParam, CoreFiltersApi coreFiltersApiParam, CalbelorSdkApi calbelorSdkApiParam) {
        this.coreUtilsApi = coreUtilsApiParam;
        this.calbelorSdkApi = calbelorSdkApiParam;
        this.coreFiltersApi = coreFiltersApiParam;
        this.coreProfileApi = coreProfileApiParam;
    }

    /**
     * Returns a new builder with no API set.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public SearchRepository searchRepository() {
        // The search repository comes from the SDK API, not from a core API.
        return Preconditions.checkNotNull(calbelorSdkApi.searchRepository(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public FiltersRepository filtersRepository() {
        return Preconditions.checkNotNull(coreFiltersApi.filtersRepository(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ProfilePreferences profilePreferences() {
        return Preconditions.checkNotNull(coreProfileApi.profilePreferences(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public RxSchedulers rxSchedulers() {
        return Preconditions.checkNotNull(coreUtilsApi.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public StringProvider stringProvider() {
        return Preconditions.checkNotNull(coreUtilsApi.stringProvider(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public DistanceFormatter distanceFormatter() {
        return Preconditions.checkNotNull(coreUtilsApi.distanceFormatter(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Every API must be set before build(); the application API is only checked, as nothing here
     * reads it.
     */
    public static final class Builder {
        private ApplicationApi applicationApi;
        private CoreProfileApi coreProfileApi;
        private CoreUtilsApi coreUtilsApi;
        private CoreFiltersApi coreFiltersApi;
        private CalbelorSdkApi calbelorSdkApi;

        private Builder() {
        }

        /**
         * Each setter fails at once with NullPointerException on null, replaces any earlier value,
         * and returns the builder.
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

        public Builder coreFiltersComponent(CoreFiltersApi coreFiltersApi) {
            this.coreFiltersApi = Preconditions.checkNotNull(coreFiltersApi);
            return this;
        }

        public Builder calbelorSdkComponent(CalbelorSdkApi calbelorSdkApi) {
            this.calbelorSdkApi = Preconditions.checkNotNull(calbelorSdkApi);
            return this;
        }

        /**
         * The first API left unset, in declaration order, triggers an IllegalStateException naming
         * its class. Every successful call returns a new component sharing the same API objects.
         */
        public DistanceTargetCardDependencies build() {
            Preconditions.checkBuilderRequirement(applicationApi, ApplicationApi.class);
            Preconditions.checkBuilderRequirement(coreProfileApi, CoreProfileApi.class);
            Preconditions.checkBuilderRequirement(coreUtilsApi, CoreUtilsApi.class);
            Preconditions.checkBuilderRequirement(coreFiltersApi, CoreFiltersApi.class);
            Preconditions.checkBuilderRequirement(calbelorSdkApi, CalbelorSdkApi.class);
            // The arguments follow the constructor's parameter order, not the field order.
            return new DaggerDistanceTargetCardDependenciesComponent(coreProfileApi, coreUtilsApi, coreFiltersApi, calbelorSdkApi);
        }
    }
}
