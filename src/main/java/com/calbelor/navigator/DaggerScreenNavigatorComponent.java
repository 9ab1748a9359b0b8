/*
 * Wires the app's screen navigators from outside API objects passed into the constructor. The
 * constructor builds a provider graph once: small nested adapter classes turn single API methods
 * into Providers, per-screen factories take those providers, and most factories are wrapped with
 * DoubleCheck so each accessor returns one instance for the life of this component. One AppRouter
 * adapter feeds four navigator factories. The search starter factory also takes analytics data,
 * profile preferences, search preferences and the search repository, while the rate-us navigator
 * is built fresh on every call.
 */
package com.calbelor.navigator;

import cyvatix.common.navigation.AppRouter;

import com.calbelor.analytics.app.AppAnalyticsApi;
import com.calbelor.analytics.app.AppAnalyticsData;
import com.calbelor.app.ApplicationApi;
import com.calbelor.core.profile.CoreProfileApi;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.sdk.CalbelorSdkApi;
import com.calbelor.sdk.SearchPreferences;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.utils.di.CoreUtilsApi;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerScreenNavigatorComponent implements ScreenNavigatorComponent {
    public Provider<AuthScreenNavigatorImpl> authScreenNavigatorImplProvider;
    /**
     * Kept as a field because rateUsScreenNavigator reads the AppRouter from it directly on each
     * call rather than through appRouterProvider.
     */
    public final ApplicationApi applicationApi;
    public Provider<DeveloperScreenNavigatorImpl> developerScreenNavigatorImplProvider;
    public Provider<AppRouter> appRouterProvider;
    /**
     * implProvider to implProvider4 hold the DoubleCheck-wrapped providers for the hotel, location
     * picker, search form and search starter navigators, in that order.
     */
    public Provider<HotelScreenNavigator.Impl> implProvider;
    public Provider<LocationPickerScreenNavigator.Impl> implProvider2;
    public Provider<SearchFormScreenNavigator.Impl> implProvider3;
    public Provider<AppAnalyticsData> appAnalyticsDataProvider;
    public Provider<ProfilePreferences> profilePreferencesProvider;
    public Provider<SearchPreferences> searchPreferencesProvider;
    public Provider<SearchRepository> searchRepositoryProvider;
    public Provider<SearchStarterNavigator.Impl> implProvider4;

    /**
     * Adapts AppAnalyticsApi.appAnalyticsData() to a Provider without caching, so each get() calls
     * the API method again; the other four nested classes follow the same pattern for one method
     * each.
     */
    public static class com_calbelor_analytics_app_AppAnalyticsApi_appAnalyticsData implements Provider {
        public final AppAnalyticsApi appAnalyticsApi;

        public com_calbelor_analytics_app_AppAnalyticsApi_appAnalyticsData(AppAnalyticsApi appAnalyticsApi) {
            this.appAnalyticsApi = appAnalyticsApi;
        }

        @Override
        public Object get() {
            AppAnalyticsData appAnalyticsData = this.appAnalyticsApi.appAnalyticsData();
            // A null from the API fails at the first get() rather than when the component is
            // built, because construction only stores the API object.
            if (appAnalyticsData != null) {
                return appAnalyticsData;
            }
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
    }

    public static class com_calbelor_app_ApplicationApi_appRouter implements Provider {
        public final ApplicationApi applicationApi;

        public com_calbelor_app_ApplicationApi_appRouter(ApplicationApi applicationApi) {
            this.applicationApi = applicationApi;
        }

        @Override
        public Object get() {
            AppRouter appRouter = this.applicationApi.appRouter();
            if (appRouter != null) {
                return appRouter;
            }
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
    }

    public static class com_calbelor_core_profile_CoreProfileApi_profilePreferences implements Provider {
        public final CoreProfileApi coreProfileApi;

        public com_calbelor_core_profile_CoreProfileApi_profilePreferences(CoreProfileApi coreProfileApi) {
            this.coreProfileApi = coreProfileApi;
        }

        @Override
        public Object get() {
            ProfilePreferences profilePreferences = this.coreProfileApi.profilePreferences();
            if (profilePreferences != null) {
                return profilePreferences;
            }
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
    }

    public static class com_calbelor_sdk_CalbelorSdkApi_searchPreferences implements Provider {
        public final CalbelorSdkApi calbelorSdkApi;

        public com_calbelor_sdk_CalbelorSdkApi_searchPreferences(CalbelorSdkApi calbelorSdkApi) {
            this.calbelorSdkApi = calbelorSdkApi;
        }

        @Override
        public Object get() {
            SearchPreferences searchPreferences = this.calbelorSdkApi.searchPreferences();
            if (searchPreferences != null) {
                return searchPreferences;
            }
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
    }

    public static class com_calbelor_sdk_CalbelorSdkApi_searchRepository implements Provider {
        public final CalbelorSdkApi calbelorSdkApi;

        public com_calbelor_sdk_CalbelorSdkApi_searchRepository(CalbelorSdkApi calbelorSdkApi) {
            this.calbelorSdkApi = calbelorSdkApi;
        }

        @Override
        public Object get() {
            SearchRepository searchRepository = this.calbelorSdkApi.searchRepository();
            if (searchRepository != null) {
                return searchRepository;
            }
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
    }

    public DaggerScreenNavigatorComponent(ApplicationApi applicationApi, AppAnalyticsApi appAnalyticsApi, CoreProfileApi coreProfileApi, CoreUtilsApi coreUtilsApi, CalbelorSdkApi calbelorSdkApi) {
        this.applicationApi = applicationApi;
        // The auth and developer factories take no inputs and come from shared holders; wrapping
        // each in DoubleCheck.provider means the first get() creates the navigator and every later
        // call returns that same object.
        Provider authFactory = AuthScreenNavigatorImpl_Factory.InstanceHolder.INSTANCE;
        this.authScreenNavigatorImplProvider = DoubleCheck.provider(authFactory);
        Provider developerFactory = DeveloperScreenNavigatorImpl_Factory.InstanceHolder.INSTANCE;
        this.developerScreenNavigatorImplProvider = DoubleCheck.provider(developerFactory);
        // Must be assigned before the hotel, location picker, search form and search starter
        // factories are built, since each captures this field's value at construction; moving it
        // later would hand them null.
        this.appRouterProvider = new com_calbelor_app_ApplicationApi_appRouter(applicationApi);
        // appRouterProvider is not cached, so each of these factories calls
        // applicationApi.appRouter() separately when its navigator is first created.
        Provider hotelFactory = new HotelScreenNavigator_Impl_Factory(this.appRouterProvider);
        this.implProvider = DoubleCheck.provider(hotelFactory);
        Provider locationPickerFactory = new LocationPickerScreenNavigator_Impl_Factory(this.appRouterProvider);
        this.implProvider2 = DoubleCheck.provider(locationPickerFactory);
        Provider searchFormFactory = new SearchFormScreenNavigator_Impl_Factory(this.appRouterProvider);
        this.implProvider3 = DoubleCheck.provider(searchFormFactory);
        // These four adapters are plain providers; because the search starter factory is wrapped
        // in DoubleCheck, each of their API methods is normally called once, on the first
        // searchStarterNavigator() call.
        this.appAnalyticsDataProvider = new com_calbelor_analytics_app_AppAnalyticsApi_appAnalyticsData(appAnalyticsApi);
        this.profilePreferencesProvider = new com_calbelor_core_profile_CoreProfileApi_profilePreferences(coreProfileApi);
        this.searchPreferencesProvider = new com_calbelor_sdk_CalbelorSdkApi_searchPreferences(calbelorSdkApi);
        this.searchRepositoryProvider = new com_calbelor_sdk_CalbelorSdkApi_searchRepository(calbelorSdkApi);
        // Built last because it needs the router provider and all four adapters created above.
        Provider searchStarterFactory = new SearchStarterNavigator_Impl_Factory(this.appAnalyticsDataProvider, this.appRouterProvider, this.profilePreferencesProvider, this.searchPreferencesProvider, this.searchRepositoryProvider);
        this.implProvider4 = DoubleCheck.provider(searchStarterFactory);
    }

    @Override
    public final AuthScreenNavigator authScreenNavigator() {
        return this.authScreenNavigatorImplProvider.get();
    }

    @Override
    public final DeveloperScreenNavigator developerScreenNavigator() {
        return this.developerScreenNavigatorImplProvider.get();
    }

    @Override
    public final HotelScreenNavigator hotelScreenNavigator() {
        return this.implProvider.get();
    }

    @Override
    public final LocationPickerScreenNavigator locationPickerScreenNavigator() {
        return this.implProvider2.get();
    }

    @Override
    public final RateUsScreenNavigator rateUsScreenNavigator() {
        AppRouter appRouter = this.applicationApi.appRouter();
        if (appRouter != null) {
            return new RateUsScreenNavigator.Impl(appRouter);
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final SearchFormScreenNavigator searchFormScreenNavigator() {
        return this.implProvider3.get();
    }

    @Override
    public final SearchStarterNavigator searchStarterNavigator() {
        return this.implProvider4.get();
    }
}
