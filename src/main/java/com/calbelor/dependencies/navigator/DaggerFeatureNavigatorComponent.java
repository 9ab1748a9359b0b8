/*
 * Builds the navigators that each feature uses to leave its own screens, all from a single
 * ScreenNavigatorApi. Six small adapter classes expose individual ScreenNavigatorApi methods as
 * Providers, querying it afresh with a null check on each get(). The constructor wires those
 * adapters into factories for five feature navigator implementations and wraps each factory with
 * DoubleCheck.provider. As a result, each implementation is built lazily on its first request, and
 * that same instance is returned afterwards for the life of this component. The public accessors
 * only read those memoized providers.
 */
package com.calbelor.dependencies.navigator;

import com.calbelor.feature.profile.navigator.ProfileFeatureExternalNavigator;
import com.calbelor.navigator.AuthScreenNavigator;
import com.calbelor.navigator.DeveloperScreenNavigator;
import com.calbelor.navigator.LocationPickerScreenNavigator;
import com.calbelor.navigator.RateUsScreenNavigator;
import com.calbelor.navigator.ScreenNavigatorApi;
import com.calbelor.navigator.SearchFormScreenNavigator;
import com.calbelor.navigator.SearchStarterNavigator;
import com.calbelor.ui.screen.favorite.navigator.FavoritesFeatureExternalNavigator;
import com.calbelor.ui.screen.hotel.di.dependencies.HotelFeatureExternalNavigator;
import com.calbelor.ui.screen.search.navigator.SearchFeatureExternalNavigator;
import com.calbelor.ui.screen.searchform.nested.navigator.SearchFormFeatureExternalNavigator;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerFeatureNavigatorComponent implements FeatureNavigatorComponent {

    /**
     * Providers typed as screen navigators are plain adapters that call ScreenNavigatorApi on
     * every get(); the ones typed as an Impl are DoubleCheck wrappers that build a single instance
     * and then keep returning it.
     */
    public Provider<AuthScreenNavigator> authScreenNavigatorProvider;
    public Provider<HotelFeatureNavigatorImpl> hotelFeatureNavigatorImplProvider;
    public Provider<DeveloperScreenNavigator> developerScreenNavigatorProvider;
    public Provider<RateUsScreenNavigator> rateUsScreenNavigatorProvider;
    public Provider<SearchStarterNavigator> searchStarterNavigatorProvider;
    public Provider<ProfileFeatureNavigatorImpl> profileFeatureNavigatorImplProvider;
    public Provider<SearchFeatureNavigatorImpl> searchFeatureNavigatorImplProvider;
    public Provider<LocationPickerScreenNavigator> locationPickerScreenNavigatorProvider;
    public Provider<SearchFormFeatureNavigatorImpl> searchFormFeatureNavigatorImplProvider;
    public Provider<SearchFormScreenNavigator> searchFormScreenNavigatorProvider;
    public Provider<FavoritesFeatureNavigatorImpl> favoritesFeatureNavigatorImplProvider;

    /**
     * Adapts ScreenNavigatorApi.authScreenNavigator() to Provider. get() forwards on every call
     * without caching and throws NullPointerException if the API returns null, so a factory using
     * it never receives null.
     */
    public static class com_calbelor_navigator_ScreenNavigatorApi_authScreenNavigator implements Provider {
        public final ScreenNavigatorApi screenNavigatorApi;

        public com_calbelor_navigator_ScreenNavigatorApi_authScreenNavigator(ScreenNavigatorApi screenNavigatorApi) {
            this.screenNavigatorApi = screenNavigatorApi;
        }

        @Override
        public Object get() {
            AuthScreenNavigator authScreenNavigator = this.screenNavigatorApi.authScreenNavigator();
            Objects.requireNonNull(authScreenNavigator, "Cannot return null from a non-@Nullable component method");
            return authScreenNavigator;
        }
    }

    /**
     * Same adapter shape for developerScreenNavigator(); only the profile navigator factory
     * depends on it.
     */
    public static class com_calbelor_navigator_ScreenNavigatorApi_developerScreenNavigator implements Provider {
        public final ScreenNavigatorApi screenNavigatorApi;

        public com_calbelor_navigator_ScreenNavigatorApi_developerScreenNavigator(ScreenNavigatorApi screenNavigatorApi) {
            this.screenNavigatorApi = screenNavigatorApi;
        }

        @Override
        public Object get() {
            DeveloperScreenNavigator developerScreenNavigator = this.screenNavigatorApi.developerScreenNavigator();
            Objects.requireNonNull(developerScreenNavigator, "Cannot return null from a non-@Nullable component method");
            return developerScreenNavigator;
        }
    }

    /**
     * Adapter for locationPickerScreenNavigator(), used only by the search form feature navigator
     * factory.
     */
    public static class com_calbelor_navigator_ScreenNavigatorApi_locationPickerScreenNavigator implements Provider {
        public final ScreenNavigatorApi screenNavigatorApi;

        public com_calbelor_navigator_ScreenNavigatorApi_locationPickerScreenNavigator(ScreenNavigatorApi screenNavigatorApi) {
            this.screenNavigatorApi = screenNavigatorApi;
        }

        @Override
        public Object get() {
            LocationPickerScreenNavigator locationPickerScreenNavigator = this.screenNavigatorApi.locationPickerScreenNavigator();
            Objects.requireNonNull(locationPickerScreenNavigator, "Cannot return null from a non-@Nullable component method");
            return locationPickerScreenNavigator;
        }
    }

    /**
     * Adapter for rateUsScreenNavigator(), shared by the profile and search feature navigator
     * factories.
     */
    public static class com_calbelor_navigator_ScreenNavigatorApi_rateUsScreenNavigator implements Provider {
        public final ScreenNavigatorApi screenNavigatorApi;

        public com_calbelor_navigator_ScreenNavigatorApi_rateUsScreenNavigator(ScreenNavigatorApi screenNavigatorApi) {
            this.screenNavigatorApi = screenNavigatorApi;
        }

        @Override
        public Object get() {
            RateUsScreenNavigator rateUsScreenNavigator = this.screenNavigatorApi.rateUsScreenNavigator();
            Objects.requireNonNull(rateUsScreenNavigator, "Cannot return null from a non-@Nullable component method");
            return rateUsScreenNavigator;
        }
    }

    /**
     * Adapter for searchFormScreenNavigator(); one instance of it feeds the hotel, search and
     * favorites factories.
     */
    public static class com_calbelor_navigator_ScreenNavigatorApi_searchFormScreenNavigator implements Provider {
        public final ScreenNavigatorApi screenNavigatorApi;

        public com_calbelor_navigator_ScreenNavigatorApi_searchFormScreenNavigator(ScreenNavigatorApi screenNavigatorApi) {
            this.screenNavigatorApi = screenNavigatorApi;
        }

        @Override
        public Object get() {
            SearchFormScreenNavigator searchFormScreenNavigator = this.screenNavigatorApi.searchFormScreenNavigator();
            Objects.requireNonNull(searchFormScreenNavigator, "Cannot return null from a non-@Nullable component method");
            return searchFormScreenNavigator;
        }
    }

    /**
     * Adapter for searchStarterNavigator(), shared by the profile and search feature navigator
     * factories.
     */
    public static class com_calbelor_navigator_ScreenNavigatorApi_searchStarterNavigator implements Provider {
        public final ScreenNavigatorApi screenNavigatorApi;

        public com_calbelor_navigator_ScreenNavigatorApi_searchStarterNavigator(ScreenNavigatorApi screenNavigatorApi) {
            this.screenNavigatorApi = screenNavigatorApi;
        }

        @Override
        public Object get() {
            SearchStarterNavigator searchStarterNavigator = this.screenNavigatorApi.searchStarterNavigator();
            Objects.requireNonNull(searchStarterNavigator, "Cannot return null from a non-@Nullable component method");
            return searchStarterNavigator;
        }
    }

    /**
     * Order matters here: each adapter is assigned before any factory that reads it, because a
     * factory captures the provider reference when it is constructed. A factory moved above the
     * adapter it reads would hold a null provider and fail with NullPointerException on its first
     * get(). Only the provider graph is set up here; ScreenNavigatorApi is first queried when an
     * accessor is called.
     */
    public DaggerFeatureNavigatorComponent(ScreenNavigatorApi screenNavigatorApi) {
        this.authScreenNavigatorProvider = new com_calbelor_navigator_ScreenNavigatorApi_authScreenNavigator(screenNavigatorApi);
        com_calbelor_navigator_ScreenNavigatorApi_searchFormScreenNavigator searchFormProvider = new com_calbelor_navigator_ScreenNavigatorApi_searchFormScreenNavigator(screenNavigatorApi);
        this.searchFormScreenNavigatorProvider = searchFormProvider;
        // The local searchFormProvider is the same object as searchFormScreenNavigatorProvider, so
        // the hotel, search and favorites factories all share one adapter.
        this.hotelFeatureNavigatorImplProvider = DoubleCheck.provider(new HotelFeatureNavigatorImpl_Factory(this.authScreenNavigatorProvider, searchFormProvider));
        this.developerScreenNavigatorProvider = new com_calbelor_navigator_ScreenNavigatorApi_developerScreenNavigator(screenNavigatorApi);
        this.rateUsScreenNavigatorProvider = new com_calbelor_navigator_ScreenNavigatorApi_rateUsScreenNavigator(screenNavigatorApi);
        this.searchStarterNavigatorProvider = new com_calbelor_navigator_ScreenNavigatorApi_searchStarterNavigator(screenNavigatorApi);
        // The profile navigator needs four screen navigators, and all four adapters exist by this
        // point.
        this.profileFeatureNavigatorImplProvider = DoubleCheck.provider(new ProfileFeatureNavigatorImpl_Factory(this.authScreenNavigatorProvider, this.developerScreenNavigatorProvider, this.rateUsScreenNavigatorProvider, this.searchStarterNavigatorProvider));
        this.searchFeatureNavigatorImplProvider = DoubleCheck.provider(new SearchFeatureNavigatorImpl_Factory(this.rateUsScreenNavigatorProvider, this.searchFormScreenNavigatorProvider, this.searchStarterNavigatorProvider));
        com_calbelor_navigator_ScreenNavigatorApi_locationPickerScreenNavigator locationPickerProvider = new com_calbelor_navigator_ScreenNavigatorApi_locationPickerScreenNavigator(screenNavigatorApi);
        this.locationPickerScreenNavigatorProvider = locationPickerProvider;
        // locationPickerProvider and locationPickerScreenNavigatorProvider are the same adapter
        // instance, so passing either is equivalent.
        this.searchFormFeatureNavigatorImplProvider = DoubleCheck.provider(new SearchFormFeatureNavigatorImpl_Factory(locationPickerProvider));
        this.favoritesFeatureNavigatorImplProvider = DoubleCheck.provider(new FavoritesFeatureNavigatorImpl_Factory(searchFormProvider));
    }

    /**
     * The first call runs the favorites factory, which asks ScreenNavigatorApi for the search form
     * navigator; later calls return that same instance without querying ScreenNavigatorApi again.
     */
    @Override
    public FavoritesFeatureExternalNavigator favoritesFeatureNavigator() {
        return this.favoritesFeatureNavigatorImplProvider.get();
    }

    /**
     * On the first call, DoubleCheck finds no instance and runs
     * HotelFeatureNavigatorImpl_Factory.get(), which fetches the search form navigator through the
     * null-checking adapter and builds a HotelFeatureNavigatorImpl. DoubleCheck stores that
     * object, so a second call returns it directly.
     */
    @Override
    public HotelFeatureExternalNavigator hotelFeatureNavigator() {
        return this.hotelFeatureNavigatorImplProvider.get();
    }

    /**
     * Building the profile navigator queries ScreenNavigatorApi four times, once per screen
     * navigator, and only on the first call.
     */
    @Override
    public ProfileFeatureExternalNavigator profileFeatureNavigator() {
        return this.profileFeatureNavigatorImplProvider.get();
    }

    /**
     * The instance keeps the three screen navigators fetched when it was created, even if
     * ScreenNavigatorApi would later return different ones.
     */
    @Override
    public SearchFeatureExternalNavigator searchFeatureNavigator() {
        return this.searchFeatureNavigatorImplProvider.get();
    }

    /**
     * Returns the single search form feature navigator, built around the location picker navigator
     * on first use.
     */
    @Override
    public SearchFormFeatureExternalNavigator searchFormFeatureNavigator() {
        return this.searchFormFeatureNavigatorImplProvider.get();
    }
}
