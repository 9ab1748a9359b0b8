/*
 * Supplies the hotel screen's dependencies by forwarding each request to one of sixteen upstream
 * API objects, covering analytics, the application, utilities, search, developer settings,
 * navigation, the database, feedback email, filters, network, location, profile, remote config and
 * the SDK. A caller fills a Builder with every upstream object, and build() refuses to continue if
 * any is missing. The private constructor then stores the sixteen references in final fields. From
 * then on, each accessor asks the matching upstream object for its value at the moment it is
 * called, keeps nothing, and throws NullPointerException if that object returns null.
 */
package com.calbelor.ui.screen.hotel;

import android.app.Application;

import com.calbelor.analytics.BaseAnalyticsApi;
import com.calbelor.analytics.app.AppAnalytics;
import com.calbelor.analytics.app.AppAnalyticsApi;
import com.calbelor.analytics.app.AppAnalyticsData;
import com.calbelor.analytics.network.AmplitudeTracker;
import com.calbelor.analytics.network.AppsflyerTracker;
import com.calbelor.analytics.network.FacebookTracker;
import com.calbelor.analytics.network.FirebaseTracker;
import com.calbelor.analytics.network.FlurryTracker;
import com.calbelor.analytics.prefererences.AnalyticsPreferences;
import com.calbelor.analytics.search.SearchAnalytics;
import com.calbelor.analytics.search.SearchAnalyticsApi;
import com.calbelor.analytics.search.SearchAnalyticsData;
import com.calbelor.api.CalbelorApi;
import com.calbelor.api.UrlShortener;
import com.calbelor.api.di.NetworkApi;
import com.calbelor.app.ApplicationApi;
import com.calbelor.config.RemoteConfigApi;
import com.calbelor.config.RemoteConfigRepository;
import com.calbelor.core.db.CoreDatabaseApi;
import com.calbelor.core.db.FavoritesRepository;
import com.calbelor.core.db.GatesAdditionalInfoRepository;
import com.calbelor.core.developer.CoreDeveloperApi;
import com.calbelor.core.developer.preferences.DeveloperPreferences;
import com.calbelor.core.email.CoreFeedbackEmailApi;
import com.calbelor.core.email.composer.FeedbackEmailComposer;
import com.calbelor.core.filters.CoreFiltersApi;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.location.CoreLocationApi;
import com.calbelor.core.location.LastKnownLocationProvider;
import com.calbelor.core.location.NearestLocationsProvider;
import com.calbelor.core.profile.CoreProfileApi;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.core.search.CoreSearchApi;
import com.calbelor.core.search.priceformatter.CurrencySignFormatter;
import com.calbelor.core.search.priceformatter.PriceFormatter;
import com.calbelor.core.search.progress.SearchProgressBarInteractor;
import com.calbelor.dependencies.navigator.FeatureNavigatorApi;
import com.calbelor.sdk.CalbelorSdkApi;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.hotel.navigator.HotelFeatureExternalNavigator;
import com.calbelor.utils.DistanceFormatter;
import com.calbelor.utils.di.CoreUtilsApi;
import cyvatix.common.navigation.AppRouter;
import com.ixdelia.core.location.LocationProvider;
import com.ixdelia.permissions.MrButler;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.resources.ColorProvider;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.resources.ValueProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Preconditions;

/**
 * Implements HotelDependenciesComponent purely by delegation: no accessor creates, caches or
 * combines objects, so whatever lifetime and sharing a value has is decided by the upstream API
 * that returns it. Adding a method to the interface means adding a forwarding method here and, if
 * it needs a new source, a field, a constructor parameter, a Builder field, a setter and a build()
 * check.
 */
public final class DaggerHotelDependenciesComponent implements HotelDependenciesComponent {

    /**
     * The sixteen fields below are assigned exactly once, in the constructor, and never change
     * afterwards; they are public, so code holding the concrete type can reach an upstream API
     * directly instead of through the accessors.
     */
    public final BaseAnalyticsApi baseAnalyticsApi;

    public final AppAnalyticsApi appAnalyticsApi;

    public final ApplicationApi applicationApi;

    public final CoreUtilsApi coreUtilsApi;

    public final CoreSearchApi coreSearchApi;

    public final CoreDeveloperApi coreDeveloperApi;

    public final FeatureNavigatorApi featureNavigatorApi;

    public final CoreDatabaseApi coreDatabaseApi;

    public final CoreFeedbackEmailApi coreFeedbackEmailApi;

    public final CoreFiltersApi coreFiltersApi;

    public final NetworkApi networkApi;

    public final CoreLocationApi coreLocationApi;

    public final CoreProfileApi coreProfileApi;

    public final RemoteConfigApi remoteConfigApi;

    public final SearchAnalyticsApi searchAnalyticsApi;

    public final CalbelorSdkApi calbelorSdkApi;

    /**
     * Reached only from Builder.build(), which has already checked every argument for null, so no
     * field here is ever null. The parameters come in a different order from the fields, but every
     * parameter has a distinct type, so a wrong order in the build() call fails to compile instead
     * of silently swapping two sources.
     */
    private DaggerHotelDependenciesComponent(AppAnalyticsApi appAnalyticsApiParam, ApplicationApi applicationApiParam, BaseAnalyticsApi baseAnalyticsApiParam, CoreDatabaseApi coreDatabaseApiParam, CoreDeveloperApi coreDeveloperApiParam, CoreFeedbackEmailApi coreFeedbackEmailApiParam, CoreFiltersApi coreFiltersApiParam, CoreLocationApi coreLocationApiParam, CoreProfileApi coreProfileApiParam, CoreSearchApi coreSearchApiParam, CoreUtilsApi coreUtilsApiParam, FeatureNavigatorApi featureNavigatorApiParam, CalbelorSdkApi calbelorSdkApiParam, NetworkApi networkApiParam, RemoteConfigApi remoteConfigApiParam, SearchAnalyticsApi searchAnalyticsApiParam) {

        this.baseAnalyticsApi = baseAnalyticsApiParam;
        this.appAnalyticsApi = appAnalyticsApiParam;
        this.applicationApi = applicationApiParam;
        this.coreUtilsApi = coreUtilsApiParam;
        this.coreSearchApi = coreSearchApiParam;
        this.coreDeveloperApi = coreDeveloperApiParam;
        this.featureNavigatorApi = featureNavigatorApiParam;
        this.coreDatabaseApi = coreDatabaseApiParam;
        this.coreFeedbackEmailApi = coreFeedbackEmailApiParam;
        this.coreFiltersApi = coreFiltersApiParam;
        this.networkApi = networkApiParam;
        this.coreLocationApi = coreLocationApiParam;
        this.coreProfileApi = coreProfileApiParam;
        this.remoteConfigApi = remoteConfigApiParam;
        this.searchAnalyticsApi = searchAnalyticsApiParam;
        this.calbelorSdkApi = calbelorSdkApiParam;

    }

    /**
     * Each call returns a new, empty Builder; nothing is shared between builders.
     */
    public static Builder builder() {
        return new Builder();
    }


    /**
     * Every accessor follows this shape. The value is fetched from the upstream API on each call,
     * so a null from upstream is not caught when the component is built; it surfaces here, the
     * first time the hotel code asks, as a NullPointerException with the message below.
     */
    @Override
    public AmplitudeTracker amplitudeTracker() {
        AmplitudeTracker ret = baseAnalyticsApi.amplitudeTracker();
        if (ret == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return ret;
    }

    /**
     * baseAnalyticsApi backs six accessors: this one and the five tracker accessors, so replacing
     * that one upstream object changes all six values together.
     */
    @Override
    public AnalyticsPreferences analyticsPreferences() {
        AnalyticsPreferences ret = baseAnalyticsApi.analyticsPreferences();
        if (ret == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return ret;
    }

    /**
     * appAnalytics and appAnalyticsData are the only two values taken from appAnalyticsApi.
     */
    @Override
    public AppAnalytics appAnalytics() {
        AppAnalytics ret = appAnalyticsApi.appAnalytics();
        if (ret == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return ret;
    }

    @Override
    public AppAnalyticsData appAnalyticsData() {
        AppAnalyticsData ret = appAnalyticsApi.appAnalyticsData();
        if (ret == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return ret;
    }

    /**
     * applicationApi backs four accessors: application, appRouter, buildInfo and mrButler.
     */
    @Override
    public Application application() {
        Application ret = applicationApi.application();
        if (ret == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return ret;
    }

    @Override
    public AppRouter appRouter() {
        // Like application(), the router is read from applicationApi on every call, so callers
        // that need the same instance rely on applicationApi returning the same one each time.
        AppRouter ret = applicationApi.appRouter();
        if (ret == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return ret;
    }

    @Override
    public AppsflyerTracker appsflyerTracker() {
        AppsflyerTracker ret = baseAnalyticsApi.appsflyerTracker();
        if (ret == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return ret;
    }

    @Override
    public BuildInfo buildInfo() {
        BuildInfo ret = applicationApi.buildInfo();
        if (ret == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return ret;
    }

    @Override
    public ColorProvider colorProvider() {
        ColorProvider ret = coreUtilsApi.colorProvider();
        if (ret == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return ret;
    }

    @Override
    public CurrencySignFormatter currencySignFormatter() {
        CurrencySignFormatter ret = coreSearchApi.currencySignFormatter();
        if (ret == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return ret;
    }

    @Override
    public DeveloperPreferences developerPreferences() {
        DeveloperPreferences ret = coreDeveloperApi.developerPreferences();
        if (ret == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return ret;
    }

    @Override
    public DeviceInfo deviceInfo() {
        DeviceInfo ret = coreUtilsApi.deviceInfo();
        if (ret == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return ret;
    }

    @Override
    public DistanceFormatter distanceFormatter() {
        DistanceFormatter ret = coreUtilsApi.distanceFormatter();
        if (ret == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return ret;
    }

    @Override
    public HotelFeatureExternalNavigator externalNavigator() {
        HotelFeatureExternalNavigator ret = featureNavigatorApi.hotelFeatureNavigator();
        if (ret == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return ret;
    }

    @Override
    public FacebookTracker facebookTracker() {
        FacebookTracker ret = baseAnalyticsApi.facebookTracker();
        if (ret == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return ret;
    }

    @Override
    public FavoritesRepository favoritesRepository() {
        FavoritesRepository ret = coreDatabaseApi.favoritesRepository();
        if (ret == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return ret;
    }

    @Override
    public FeedbackEmailComposer feedbackEmailComposer() {
        FeedbackEmailComposer ret = coreFeedbackEmailApi.feedbackEmailComposer();
        if (ret == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return ret;
    }

    @Override
    public FiltersRepository filtersRepository() {
        FiltersRepository ret = coreFiltersApi.filtersRepository();
        if (ret == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return ret;
    }

    @Override
    public FirebaseTracker firebaseTracker() {
        FirebaseTracker ret = baseAnalyticsApi.firebaseTracker();
        if (ret == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return ret;
    }

    @Override
    public FlurryTracker flurryTracker() {
        FlurryTracker ret = baseAnalyticsApi.flurryTracker();
        if (ret == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return ret;
    }

    @Override
    public GatesAdditionalInfoRepository gatesAdditionalInfoRepository() {
        GatesAdditionalInfoRepository ret = coreDatabaseApi.gatesAdditionalInfoRepository();
        if (ret == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return ret;
    }

    @Override
    public CalbelorApi calbelorApi() {
        // calbelorApi and urlShortener both come from networkApi.
        CalbelorApi ret = networkApi.calbelorApi();
        if (ret == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return ret;
    }

    @Override
    public LastKnownLocationProvider lastKnownLocationProvider() {
        LastKnownLocationProvider ret = coreLocationApi.lastKnownLocationProvider();
        if (ret == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return ret;
    }

    @Override
    public LocationProvider locationProvider() {
        LocationProvider ret = coreLocationApi.locationProvider();
        if (ret == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return ret;
    }

    @Override
    public MrButler mrButler() {
        MrButler ret = applicationApi.mrButler();
        if (ret == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return ret;
    }

    @Override
    public NearestLocationsProvider nearestLocationsProvider() {
        NearestLocationsProvider ret = coreLocationApi.nearestLocationsProvider();
        if (ret == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return ret;
    }

    @Override
    public PriceFormatter priceFormatter() {
        PriceFormatter ret = coreSearchApi.priceFormatter();
        if (ret == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return ret;
    }

    @Override
    public ProfilePreferences profilePreferences() {
        ProfilePreferences ret = coreProfileApi.profilePreferences();
        if (ret == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return ret;
    }

    @Override
    public RemoteConfigRepository remoteConfigRepository() {
        RemoteConfigRepository ret = remoteConfigApi.remoteConfig();
        if (ret == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return ret;
    }

    @Override
    public RxSchedulers rxSchedulers() {
        RxSchedulers ret = coreUtilsApi.rxSchedulers();
        if (ret == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return ret;
    }

    @Override
    public SearchAnalytics searchAnalytics() {
        SearchAnalytics ret = searchAnalyticsApi.searchAnalitics();
        if (ret == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return ret;
    }

    @Override
    public SearchAnalyticsData searchAnalyticsData() {
        SearchAnalyticsData ret = searchAnalyticsApi.searchAnaliticsData();
        if (ret == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return ret;
    }

    @Override
    public SearchProgressBarInteractor searchProgressBarInteractor() {
        SearchProgressBarInteractor ret = coreSearchApi.searchProgressBarInteractor();
        if (ret == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return ret;
    }

    @Override
    public SearchRepository searchRepository() {
        // searchRepository comes from calbelorSdkApi, not coreSearchApi, even though the names
        // look related.
        SearchRepository ret = calbelorSdkApi.searchRepository();
        if (ret == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return ret;
    }

    @Override
    public StringProvider stringProvider() {
        StringProvider ret = coreUtilsApi.stringProvider();
        if (ret == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return ret;
    }

    @Override
    public UrlShortener urlShortener() {
        UrlShortener ret = networkApi.urlShortener();
        if (ret == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return ret;
    }

    @Override
    public ValueProvider valueProvider() {
        ValueProvider ret = coreUtilsApi.valueProvider();
        if (ret == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return ret;
    }

    /**
     * Collects the sixteen upstream APIs before any component exists. Each field starts null and
     * is filled by its setter, and the fields are public, so code can also assign one directly,
     * bypassing the setter's null check. build() still rejects any field left null.
     */
    public static final class Builder {
        public AppAnalyticsApi appAnalyticsApi;

        public ApplicationApi applicationApi;

        public BaseAnalyticsApi baseAnalyticsApi;

        public CoreDatabaseApi coreDatabaseApi;

        public CoreDeveloperApi coreDeveloperApi;

        public CoreFeedbackEmailApi coreFeedbackEmailApi;

        public CoreFiltersApi coreFiltersApi;

        public CoreLocationApi coreLocationApi;

        public CoreProfileApi coreProfileApi;

        public CoreSearchApi coreSearchApi;

        public CoreUtilsApi coreUtilsApi;

        public FeatureNavigatorApi featureNavigatorApi;

        public CalbelorSdkApi calbelorSdkApi;

        public NetworkApi networkApi;

        public RemoteConfigApi remoteConfigApi;

        public SearchAnalyticsApi searchAnalyticsApi;

        /**
         * Private, so builder() is the only way to obtain an instance.
         */
        private Builder() {
        }

        /**
         * Every setter has this shape: a null argument throws NullPointerException at once,
         * through Dagger's Preconditions.checkNotNull, instead of waiting for build(). Calling a
         * setter again replaces the earlier value, and the setter returns the same Builder so
         * calls can be chained.
         */
        public Builder appAnalyticsApi(AppAnalyticsApi api) {
            this.appAnalyticsApi = Preconditions.checkNotNull(api);
            return this;
        }

        public Builder applicationApi(ApplicationApi api) {
            this.applicationApi = Preconditions.checkNotNull(api);
            return this;
        }

        public Builder baseAnalyticsApi(BaseAnalyticsApi api) {
            this.baseAnalyticsApi = Preconditions.checkNotNull(api);
            return this;
        }

        public Builder coreDatabaseApi(CoreDatabaseApi api) {
            this.coreDatabaseApi = Preconditions.checkNotNull(api);
            return this;
        }

        public Builder coreDeveloperApi(CoreDeveloperApi api) {
            this.coreDeveloperApi = Preconditions.checkNotNull(api);
            return this;
        }

        public Builder coreFeedbackEmailApi(CoreFeedbackEmailApi api) {
            this.coreFeedbackEmailApi = Preconditions.checkNotNull(api);
            return this;
        }

        public Builder coreFiltersApi(CoreFiltersApi api) {
            this.coreFiltersApi = Preconditions.checkNotNull(api);
            return this;
        }

        public Builder coreLocationApi(CoreLocationApi api) {
            this.coreLocationApi = Preconditions.checkNotNull(api);
            return this;
        }

        public Builder coreProfileApi(CoreProfileApi api) {
            this.coreProfileApi = Preconditions.checkNotNull(api);
            return this;
        }

        public Builder coreSearchApi(CoreSearchApi api) {
            this.coreSearchApi = Preconditions.checkNotNull(api);
            return this;
        }

        public Builder coreUtilsApi(CoreUtilsApi api) {
            this.coreUtilsApi = Preconditions.checkNotNull(api);
            return this;
        }

        public Builder featureNavigatorApi(FeatureNavigatorApi api) {
            this.featureNavigatorApi = Preconditions.checkNotNull(api);
            return this;
        }

        /**
         * calbelorSdkApi is the source of searchRepository(); leaving it unset fails build() even
         * though only that one accessor uses it.
         */
        public Builder calbelorSdkApi(CalbelorSdkApi api) {
            this.calbelorSdkApi = Preconditions.checkNotNull(api);
            return this;
        }

        /**
         * networkApi supplies both the API client and the URL shortener, so this one setter
         * decides both values.
         */
        public Builder networkApi(NetworkApi api) {
            this.networkApi = Preconditions.checkNotNull(api);
            return this;
        }

        public Builder remoteConfigApi(RemoteConfigApi api) {
            this.remoteConfigApi = Preconditions.checkNotNull(api);
            return this;
        }

        public Builder searchAnalyticsApi(SearchAnalyticsApi api) {
            this.searchAnalyticsApi = Preconditions.checkNotNull(api);
            return this;
        }

        /**
         * Checks all sixteen fields in a fixed order and stops at the first one still null,
         * throwing from Dagger's Preconditions.checkBuilderRequirement with that API's class in
         * the message. For example, a builder given everything except coreFiltersApi and
         * networkApi reports coreFiltersApi, because it is checked earlier. build() leaves the
         * Builder's fields untouched, so calling it twice gives two components holding the same
         * sixteen references.
         */
        public HotelDependenciesComponent build() {
            Preconditions.checkBuilderRequirement(appAnalyticsApi, AppAnalyticsApi.class);
            Preconditions.checkBuilderRequirement(applicationApi, ApplicationApi.class);
            Preconditions.checkBuilderRequirement(baseAnalyticsApi, BaseAnalyticsApi.class);
            Preconditions.checkBuilderRequirement(coreDatabaseApi, CoreDatabaseApi.class);
            Preconditions.checkBuilderRequirement(coreDeveloperApi, CoreDeveloperApi.class);
            Preconditions.checkBuilderRequirement(coreFeedbackEmailApi, CoreFeedbackEmailApi.class);
            Preconditions.checkBuilderRequirement(coreFiltersApi, CoreFiltersApi.class);
            Preconditions.checkBuilderRequirement(coreLocationApi, CoreLocationApi.class);
            Preconditions.checkBuilderRequirement(coreProfileApi, CoreProfileApi.class);
            Preconditions.checkBuilderRequirement(coreSearchApi, CoreSearchApi.class);
            Preconditions.checkBuilderRequirement(coreUtilsApi, CoreUtilsApi.class);
            Preconditions.checkBuilderRequirement(featureNavigatorApi, FeatureNavigatorApi.class);
            Preconditions.checkBuilderRequirement(calbelorSdkApi, CalbelorSdkApi.class);
            Preconditions.checkBuilderRequirement(networkApi, NetworkApi.class);
            Preconditions.checkBuilderRequirement(remoteConfigApi, RemoteConfigApi.class);
            Preconditions.checkBuilderRequirement(searchAnalyticsApi, SearchAnalyticsApi.class);
            // The arguments follow the constructor's parameter order, not the field order, and
            // reach the constructor only after every check above has passed.
            return new DaggerHotelDependenciesComponent(appAnalyticsApi, applicationApi, baseAnalyticsApi, coreDatabaseApi, coreDeveloperApi, coreFeedbackEmailApi, coreFiltersApi, coreLocationApi, coreProfileApi, coreSearchApi, coreUtilsApi, featureNavigatorApi, calbelorSdkApi, networkApi, remoteConfigApi, searchAnalyticsApi);
        }
    }
}
