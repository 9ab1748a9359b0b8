/*
 * Wires the favorites feature's objects from one FavoritesFeatureDependencies instance using
 * Dagger providers. A caller goes through builder(), sets the dependencies and calls build. The
 * private constructor then runs initialize, which wraps each dependency method in a Provider and
 * composes them into a memoized FavoritesPresenter. cityComponentBuilder opens a child component
 * per City. The child binds that city and reuses this component's providers to make its own
 * memoized router and presenter.
 */
package com.calbelor.ui.screen.favorite;

import com.calbelor.analytics.app.AppAnalyticsData;
import com.calbelor.analytics.favorites.FavoritesAnalytics;
import com.calbelor.api.model.City;
import com.calbelor.core.db.FavoritesRepository;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.favorite.city.CityFavoritesComponent;
import com.calbelor.ui.screen.favorite.city.CityFavoritesPresenter;
import com.calbelor.ui.screen.favorite.city.CityFavoritesPresenter_Factory;
import com.calbelor.ui.screen.favorite.city.CityFavoritesRouter;
import com.calbelor.ui.screen.favorite.city.CityFavoritesRouter_Factory;
import com.calbelor.ui.screen.favorite.navigator.FavoritesFeatureExternalNavigator;
import cyvatix.common.navigation.AppRouter;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFavoritesFeatureComponent implements FavoritesFeatureComponent {
    /**
     * Assigned once in initialize and never reassigned. City child components read these fields
     * later through the outer instance, so every one must be set before any child is built.
     */
    public Provider<AppAnalyticsData> appAnalyticsDataProvider;
    public Provider<AppRouter> appRouterProvider;
    public Provider<DeviceInfo> deviceInfoProvider;
    public Provider<FavoritesFeatureExternalNavigator> externalNavigatorProvider;
    public Provider<FavoritesAnalytics> favoriteAnalyticsProvider;
    /**
     * Wraps this component itself, so the FavoritesPresenter receives the component that created
     * it.
     */
    public Provider<FavoritesFeatureComponent> favoritesFeatureComponentProvider;
    /**
     * Memoized by DoubleCheck: the first get builds the presenter, and every later get on this
     * component returns that same instance.
     */
    public Provider<FavoritesPresenter> favoritesPresenterProvider;
    public Provider<FavoritesRepository> favoritesRepositoryProvider;
    public Provider<ProfilePreferences> profilePreferencesProvider;
    public Provider<RxSchedulers> rxSchedulersProvider;
    public Provider<SearchRepository> searchRepositoryProvider;

    /**
     * Holds the single required input until build hands it to the private constructor.
     */
    public static final class Builder {
        public FavoritesFeatureDependencies favoritesFeatureDependencies;

        private Builder() {
        }

        /**
         * Throws IllegalStateException when favoritesFeatureDependencies was never set, so no
         * component exists without its dependencies.
         */
        public FavoritesFeatureComponent build() {
            Preconditions.checkBuilderRequirement(favoritesFeatureDependencies, FavoritesFeatureDependencies.class);
            return new DaggerFavoritesFeatureComponent(favoritesFeatureDependencies);
        }

        /**
         * Rejects null at once with a NullPointerException; calling it again replaces the earlier
         * value.
         */
        public Builder favoritesFeatureDependencies(FavoritesFeatureDependencies favoritesFeatureDependencies2) {
            Preconditions.checkNotNull(favoritesFeatureDependencies2);
            this.favoritesFeatureDependencies = favoritesFeatureDependencies2;
            return this;
        }
    }

    /**
     * The only way to obtain this component, since its constructor is private.
     */
    public static Builder builder() {
        return new Builder();
    }

    private DaggerFavoritesFeatureComponent(FavoritesFeatureDependencies favoritesFeatureDependencies) {
        initialize(favoritesFeatureDependencies);
    }

    /**
     * Order matters: FavoritesPresenter_Factory.create reads the component, router, repository and
     * scheduler providers from their fields at that moment, so those four must be assigned first
     * or the factory would capture nulls. The remaining five are needed only by city child
     * components, which read them after initialize has finished.
     */
    public final void initialize(FavoritesFeatureDependencies favoritesFeatureDependencies) {
        this.favoritesFeatureComponentProvider = InstanceFactory.create(this);
        this.appRouterProvider = new AppRouterProvider(favoritesFeatureDependencies);
        this.favoritesRepositoryProvider = new FavoritesRepositoryProvider(favoritesFeatureDependencies);
        this.rxSchedulersProvider = new RxSchedulersProvider(favoritesFeatureDependencies);
        // The presenter is created lazily on the first get; at that point router, repository and
        // schedulers are each fetched once from the dependencies.
        this.favoritesPresenterProvider = DoubleCheck.provider(FavoritesPresenter_Factory.create(this.favoritesFeatureComponentProvider, this.appRouterProvider, this.favoritesRepositoryProvider, this.rxSchedulersProvider));
        this.deviceInfoProvider = new DeviceInfoProvider(favoritesFeatureDependencies);
        this.externalNavigatorProvider = new ExternalNavigatorProvider(favoritesFeatureDependencies);
        this.profilePreferencesProvider = new ProfilePreferencesProvider(favoritesFeatureDependencies);
        this.searchRepositoryProvider = new SearchRepositoryProvider(favoritesFeatureDependencies);
        this.appAnalyticsDataProvider = new AppAnalyticsDataProvider(favoritesFeatureDependencies);
        this.favoriteAnalyticsProvider = new FavoriteAnalyticsProvider(favoritesFeatureDependencies);
    }

    /**
     * Two calls on the same component return the same presenter; a component built from a new
     * Builder gets its own.
     */
    public FavoritesPresenter presenter() {
        return this.favoritesPresenterProvider.get();
    }

    /**
     * Each call returns a fresh builder, and each build on it makes a separate child with its own
     * City, router and presenter.
     */
    public CityFavoritesComponent.Builder cityComponentBuilder() {
        return new CityFavoritesComponentBuilder();
    }

    /**
     * Each adapter class below follows the same pattern. Its get calls the matching dependencies
     * method on every call, with no caching. If that method returns null, it throws
     * NullPointerException with the given message.
     */
    private static class FavoriteAnalyticsProvider implements Provider<FavoritesAnalytics> {
        public final FavoritesFeatureDependencies favoritesFeatureDependencies;

        public FavoriteAnalyticsProvider(FavoritesFeatureDependencies favoritesFeatureDependencies2) {
            this.favoritesFeatureDependencies = favoritesFeatureDependencies2;
        }

        /**
         * Used only by the city presenter.
         */
        public FavoritesAnalytics get() {
            return (FavoritesAnalytics) Preconditions.checkNotNull(this.favoritesFeatureDependencies.favoriteAnalytics(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppAnalyticsDataProvider implements Provider<AppAnalyticsData> {
        public final FavoritesFeatureDependencies favoritesFeatureDependencies;

        public AppAnalyticsDataProvider(FavoritesFeatureDependencies favoritesFeatureDependencies2) {
            this.favoritesFeatureDependencies = favoritesFeatureDependencies2;
        }

        /**
         * Used only by the city presenter.
         */
        public AppAnalyticsData get() {
            return (AppAnalyticsData) Preconditions.checkNotNull(this.favoritesFeatureDependencies.appAnalyticsData(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class SearchRepositoryProvider implements Provider<SearchRepository> {
        public final FavoritesFeatureDependencies favoritesFeatureDependencies;

        public SearchRepositoryProvider(FavoritesFeatureDependencies favoritesFeatureDependencies2) {
            this.favoritesFeatureDependencies = favoritesFeatureDependencies2;
        }

        /**
         * Used only by the city presenter.
         */
        public SearchRepository get() {
            return (SearchRepository) Preconditions.checkNotNull(this.favoritesFeatureDependencies.searchRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ProfilePreferencesProvider implements Provider<ProfilePreferences> {
        public final FavoritesFeatureDependencies favoritesFeatureDependencies;

        public ProfilePreferencesProvider(FavoritesFeatureDependencies favoritesFeatureDependencies2) {
            this.favoritesFeatureDependencies = favoritesFeatureDependencies2;
        }

        /**
         * Used only by the city presenter.
         */
        public ProfilePreferences get() {
            return (ProfilePreferences) Preconditions.checkNotNull(this.favoritesFeatureDependencies.profilePreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ExternalNavigatorProvider implements Provider<FavoritesFeatureExternalNavigator> {
        public final FavoritesFeatureDependencies favoritesFeatureDependencies;

        public ExternalNavigatorProvider(FavoritesFeatureDependencies favoritesFeatureDependencies2) {
            this.favoritesFeatureDependencies = favoritesFeatureDependencies2;
        }

        /**
         * Used only by the city router.
         */
        public FavoritesFeatureExternalNavigator get() {
            return (FavoritesFeatureExternalNavigator) Preconditions.checkNotNull(this.favoritesFeatureDependencies.externalNavigator(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class DeviceInfoProvider implements Provider<DeviceInfo> {
        public final FavoritesFeatureDependencies favoritesFeatureDependencies;

        public DeviceInfoProvider(FavoritesFeatureDependencies favoritesFeatureDependencies2) {
            this.favoritesFeatureDependencies = favoritesFeatureDependencies2;
        }

        /**
         * Shared by the city router and the city presenter.
         */
        public DeviceInfo get() {
            return (DeviceInfo) Preconditions.checkNotNull(this.favoritesFeatureDependencies.deviceInfo(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxSchedulersProvider implements Provider<RxSchedulers> {
        public final FavoritesFeatureDependencies favoritesFeatureDependencies;

        public RxSchedulersProvider(FavoritesFeatureDependencies favoritesFeatureDependencies2) {
            this.favoritesFeatureDependencies = favoritesFeatureDependencies2;
        }

        /**
         * Shared by FavoritesPresenter and the city presenter.
         */
        public RxSchedulers get() {
            return (RxSchedulers) Preconditions.checkNotNull(this.favoritesFeatureDependencies.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class FavoritesRepositoryProvider implements Provider<FavoritesRepository> {
        public final FavoritesFeatureDependencies favoritesFeatureDependencies;

        public FavoritesRepositoryProvider(FavoritesFeatureDependencies favoritesFeatureDependencies2) {
            this.favoritesFeatureDependencies = favoritesFeatureDependencies2;
        }

        /**
         * Shared by FavoritesPresenter and the city presenter.
         */
        public FavoritesRepository get() {
            return (FavoritesRepository) Preconditions.checkNotNull(this.favoritesFeatureDependencies.favoritesRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppRouterProvider implements Provider<AppRouter> {
        public final FavoritesFeatureDependencies favoritesFeatureDependencies;

        public AppRouterProvider(FavoritesFeatureDependencies favoritesFeatureDependencies2) {
            this.favoritesFeatureDependencies = favoritesFeatureDependencies2;
        }

        /**
         * Shared by FavoritesPresenter and the city router.
         */
        public AppRouter get() {
            return (AppRouter) Preconditions.checkNotNull(this.favoritesFeatureDependencies.appRouter(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * An inner, non-static class, so each child it builds is tied to the outer component that
     * created the builder.
     */
    private final class CityFavoritesComponentBuilder implements CityFavoritesComponent.Builder {
        public City bindCity;

        private CityFavoritesComponentBuilder() {
        }

        /**
         * Satisfies the interface's return type by delegating to setCity, which returns the
         * concrete builder; both reject a null city with NullPointerException.
         */
        public CityFavoritesComponent.Builder bindCity(City bindCity2) {
            setCity(bindCity2);
            return this;
        }

        public CityFavoritesComponentBuilder setCity(City bindCity2) {
            this.bindCity = (City) Preconditions.checkNotNull(bindCity2);
            return this;
        }

        /**
         * Throws IllegalStateException when no city was bound; otherwise each build makes a new
         * child.
         */
        public CityFavoritesComponent build() {
            Preconditions.checkBuilderRequirement(this.bindCity, City.class);
            return new CityFavoritesComponentImpl(this.bindCity);
        }
    }

    /**
     * Scoped to one City. Its router and presenter are created once per child, while everything
     * else comes from the outer component's unmemoized adapters.
     */
    private final class CityFavoritesComponentImpl implements CityFavoritesComponent {
        public Provider<City> bindCityProvider;
        public Provider<CityFavoritesPresenter> cityFavoritesPresenterProvider;
        public Provider<CityFavoritesRouter> cityFavoritesRouterProvider;

        private CityFavoritesComponentImpl(City bindCity) {
            initialize(bindCity);
        }

        /**
         * The router provider is assigned before the presenter factory is created, because that
         * factory captures it. Reversing the order would hand the presenter a null provider.
         */
        public final void initialize(City bindCity) {
            this.bindCityProvider = InstanceFactory.create(bindCity);
            // Memoized, so the presenter and router() share one router instance within this child.
            this.cityFavoritesRouterProvider = DoubleCheck.provider(CityFavoritesRouter_Factory.create(DaggerFavoritesFeatureComponent.this.deviceInfoProvider, DaggerFavoritesFeatureComponent.this.externalNavigatorProvider, DaggerFavoritesFeatureComponent.this.appRouterProvider));
            // The presenter receives the bound city, the shared router and seven parent providers.
            // Each parent adapter's get is called when the presenter is first created, so each
            // underlying dependency method runs then.
            this.cityFavoritesPresenterProvider = DoubleCheck.provider(CityFavoritesPresenter_Factory.create(this.bindCityProvider, this.cityFavoritesRouterProvider, DaggerFavoritesFeatureComponent.this.profilePreferencesProvider, DaggerFavoritesFeatureComponent.this.favoritesRepositoryProvider, DaggerFavoritesFeatureComponent.this.searchRepositoryProvider, DaggerFavoritesFeatureComponent.this.rxSchedulersProvider, DaggerFavoritesFeatureComponent.this.deviceInfoProvider, DaggerFavoritesFeatureComponent.this.appAnalyticsDataProvider, DaggerFavoritesFeatureComponent.this.favoriteAnalyticsProvider));
        }

        /**
         * Lazily creates the presenter on the first call and returns that same instance
         * afterwards.
         */
        public CityFavoritesPresenter presenter() {
            return this.cityFavoritesPresenterProvider.get();
        }

        /**
         * Returns the same router the presenter was built with, creating it first if neither
         * method has run yet.
         */
        public CityFavoritesRouter router() {
            return this.cityFavoritesRouterProvider.get();
        }
    }
}
