/*
 * Wires the city favorites screen from two inputs: a CityDataModule holding the city, and the
 * parent CalbelorComponent. initialize() turns each needed parent accessor into a small provider
 * and wraps the city, the CityFavoritesRouter and the CityFavoritesPresenter in DoubleCheck, so
 * each is built at most once per component; all of them then feed the presenter factory.
 * presenter() and router() return those memoized instances, and the presenter factory receives the
 * same router provider that router() reads. Parent accessors run only when a provider's get() is
 * called, and each result is checked against null.
 */
package com.calbelor.ui.screen.favorite.city;

import com.calbelor.analytics.app.AppAnalyticsData;
import com.calbelor.api.model.City;
import com.calbelor.db.repo.FavoritesRepository;
import com.calbelor.dependencies.CalbelorComponent;
import com.calbelor.preferences.AppPreferences;
import com.calbelor.search.SearchRepository;
import com.calbelor.ui.screen.favorite.analytics.FavoriteAnalytics;
import com.calbelor.utils.DeviceInfo;
import cyvatix.common.navigation.AppRouter;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCityFavoritesComponent implements CityFavoritesComponent {
  /**
   * Memoized presenter; every presenter() call on this component returns the same instance.
   */
  private Provider<CityFavoritesPresenter> cityFavoritesPresenterProvider;

  /**
   * Memoized router, read by router() and also handed to the presenter factory.
   */
  private Provider<CityFavoritesRouter> cityFavoritesRouterProvider;

  /**
   * Memoized city, so this provider asks the module for it at most once.
   */
  private Provider<City> provideCityProvider;

  /**
   * Used by both the router factory and the presenter factory. Unlike the three fields above it is
   * not memoized, so each get() reads the parent again.
   */
  private DeviceInfoProvider deviceInfoProvider;

  private AppRouterProvider appRouterProvider;

  private AppPreferencesProvider getAppPreferencesProvider;

  private FavoritesRepositoryProvider favoritesRepositoryProvider;

  private SearchRepositoryProvider searchRepositoryProvider;

  private RxSchedulersProvider rxSchedulersProvider;

  private AppAnalyticsDataProvider getAppAnalyticsDataProvider;

  private FavoriteAnalyticsProvider getFavoriteAnalyticsProvider;

  private DaggerCityFavoritesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Created first so that the presenter factory at the end can receive it.
    this.provideCityProvider =
        DoubleCheck.provider(
            CityFavoritesComponent_CityDataModule_ProvideCityFactory.create(
                builder.cityDataModule));
    // The device info and app router providers must exist before the router factory that consumes
    // them is created.
    this.deviceInfoProvider = new DeviceInfoProvider(builder.calbelorComponent);
    this.appRouterProvider = new AppRouterProvider(builder.calbelorComponent);
    // Wrapped in DoubleCheck; without it each router() call would build a new router.
    this.cityFavoritesRouterProvider =
        DoubleCheck.provider(
            CityFavoritesRouter_Factory.create(deviceInfoProvider, appRouterProvider));
    this.getAppPreferencesProvider = new AppPreferencesProvider(builder.calbelorComponent);
    this.favoritesRepositoryProvider = new FavoritesRepositoryProvider(builder.calbelorComponent);
    this.searchRepositoryProvider = new SearchRepositoryProvider(builder.calbelorComponent);
    this.rxSchedulersProvider = new RxSchedulersProvider(builder.calbelorComponent);
    this.getAppAnalyticsDataProvider = new AppAnalyticsDataProvider(builder.calbelorComponent);
    this.getFavoriteAnalyticsProvider = new FavoriteAnalyticsProvider(builder.calbelorComponent);
    // Created last because it consumes every provider above. The argument order must match the
    // parameter order of CityFavoritesPresenter_Factory.create.
    this.cityFavoritesPresenterProvider =
        DoubleCheck.provider(
            CityFavoritesPresenter_Factory.create(
                provideCityProvider,
                cityFavoritesRouterProvider,
                getAppPreferencesProvider,
                favoritesRepositoryProvider,
                searchRepositoryProvider,
                rxSchedulersProvider,
                deviceInfoProvider,
                getAppAnalyticsDataProvider,
                getFavoriteAnalyticsProvider));
  }

  /**
   * The first call builds the presenter; later calls return that same instance.
   */
  @Override
  public CityFavoritesPresenter presenter() {
    return cityFavoritesPresenterProvider.get();
  }

  /**
   * Returns the memoized router; calling it before or after presenter() does not change which
   * instance comes back.
   */
  @Override
  public CityFavoritesRouter router() {
    return cityFavoritesRouterProvider.get();
  }

  /**
   * Reads device info from the parent on each get() and throws NullPointerException when it is
   * null. Each provider class below follows the same pattern for its own parent accessor.
   */
  private static class DeviceInfoProvider implements Provider<DeviceInfo> {
    private final CalbelorComponent calbelorComponent;

    DeviceInfoProvider(CalbelorComponent calbelorComponent) {
      this.calbelorComponent = calbelorComponent;
    }

    @Override
    public DeviceInfo get() {
      return Preconditions.checkNotNull(
          calbelorComponent.deviceInfo(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppRouterProvider implements Provider<AppRouter> {
    private final CalbelorComponent calbelorComponent;

    AppRouterProvider(CalbelorComponent calbelorComponent) {
      this.calbelorComponent = calbelorComponent;
    }

    @Override
    public AppRouter get() {
      return Preconditions.checkNotNull(
          calbelorComponent.appRouter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads through getAppPreferences() on the parent, on every get().
   */
  private static class AppPreferencesProvider implements Provider<AppPreferences> {
    private final CalbelorComponent calbelorComponent;

    AppPreferencesProvider(CalbelorComponent calbelorComponent) {
      this.calbelorComponent = calbelorComponent;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(
          calbelorComponent.getAppPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FavoritesRepositoryProvider implements Provider<FavoritesRepository> {
    private final CalbelorComponent calbelorComponent;

    FavoritesRepositoryProvider(CalbelorComponent calbelorComponent) {
      this.calbelorComponent = calbelorComponent;
    }

    @Override
    public FavoritesRepository get() {
      return Preconditions.checkNotNull(
          calbelorComponent.favoritesRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Takes the search repository from the parent component instead of building one locally with
   * SearchRepository_Factory.
   */
  private static class SearchRepositoryProvider implements Provider<SearchRepository> {
    private final CalbelorComponent calbelorComponent;

    SearchRepositoryProvider(CalbelorComponent calbelorComponent) {
      this.calbelorComponent = calbelorComponent;
    }

    @Override
    public SearchRepository get() {
      return Preconditions.checkNotNull(
          calbelorComponent.searchRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxSchedulersProvider implements Provider<RxSchedulers> {
    private final CalbelorComponent calbelorComponent;

    RxSchedulersProvider(CalbelorComponent calbelorComponent) {
      this.calbelorComponent = calbelorComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNull(
          calbelorComponent.rxSchedulers(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppAnalyticsDataProvider implements Provider<AppAnalyticsData> {
    private final CalbelorComponent calbelorComponent;

    AppAnalyticsDataProvider(CalbelorComponent calbelorComponent) {
      this.calbelorComponent = calbelorComponent;
    }

    @Override
    public AppAnalyticsData get() {
      return Preconditions.checkNotNull(
          calbelorComponent.getAppAnalyticsData(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Because null checks run inside get(), a parent that returns null fails when the presenter is
   * built, not at build().
   */
  private static class FavoriteAnalyticsProvider implements Provider<FavoriteAnalytics> {
    private final CalbelorComponent calbelorComponent;

    FavoriteAnalyticsProvider(CalbelorComponent calbelorComponent) {
      this.calbelorComponent = calbelorComponent;
    }

    @Override
    public FavoriteAnalytics get() {
      return Preconditions.checkNotNull(
          calbelorComponent.getFavoriteAnalytics(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Holds both required inputs until build(); each field stays null until its setter runs.
   */
  public static final class Builder {
    private CityDataModule cityDataModule;

    private CalbelorComponent calbelorComponent;

    private Builder() {}

    /**
     * cityDataModule is checked first, so when both inputs are missing the error names
     * CityDataModule.
     */
    public CityFavoritesComponent build() {
      if (cityDataModule == null) {
        throw new IllegalStateException(CityDataModule.class.getCanonicalName() + " must be set");
      }
      if (calbelorComponent == null) {
        throw new IllegalStateException(CalbelorComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCityFavoritesComponent(this);
    }

    /**
     * A null argument is rejected immediately; a second call replaces the earlier module.
     */
    public Builder cityDataModule(CityDataModule cityDataModule) {
      this.cityDataModule = Preconditions.checkNotNull(cityDataModule);
      return this;
    }

    /**
     * A null argument is rejected immediately; a second call replaces the earlier parent
     * component.
     */
    public Builder calbelorComponent(CalbelorComponent calbelorComponent) {
      this.calbelorComponent = Preconditions.checkNotNull(calbelorComponent);
      return this;
    }
  }
}
