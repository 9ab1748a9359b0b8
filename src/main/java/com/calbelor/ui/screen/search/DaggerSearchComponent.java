/*
 * Builds the search screen's object graph from a required parent CalbelorComponent and a
 * SearchScreenModule that the builder creates itself. Parent-backed providers ask
 * CalbelorComponent again on every get(). DoubleCheck-wrapped providers build their value on the
 * first get() and return that same instance for the life of this component. presenter() and
 * router() read from memoized providers, so repeated calls return one instance. Each call to
 * resultsListComponent() or resultsMapComponent() creates a fresh subcomponent with its own
 * memoized objects, which still reuse this component's single search params, router and analytics
 * interactors.
 */
package com.calbelor.ui.screen.search;

import com.calbelor.analytics.app.AppAnalyticsData;
import com.calbelor.api.CalbelorApi;
import com.calbelor.common.currency.CurrencySignFormatter;
import com.calbelor.common.currency.PriceFormatter;
import com.calbelor.db.repo.FavoritesRepository;
import com.calbelor.dependencies.CalbelorComponent;
import com.calbelor.location.LocationProvider;
import com.calbelor.preferences.AppPreferences;
import com.calbelor.search.SearchInitialData;
import com.calbelor.search.SearchRepository;
import com.calbelor.search.analytics.SearchAnalyticsInteractor;
import com.calbelor.search.analytics.filters.FiltersAnalyticsInteractor;
import com.calbelor.ui.dialog.rateus.RateUsConditionsTracker;
import com.calbelor.ui.screen.favorite.analytics.FavoriteAnalytics;
import com.calbelor.ui.screen.search.list.ResultsListComponent;
import com.calbelor.ui.screen.search.list.ResultsListPresenter;
import com.calbelor.ui.screen.search.list.ResultsListPresenter_Factory;
import com.calbelor.ui.screen.search.list.interactor.ResultsListInteractor;
import com.calbelor.ui.screen.search.list.interactor.ResultsListInteractor_Factory;
import com.calbelor.ui.screen.search.list.interactor.ResultsProcessor;
import com.calbelor.ui.screen.search.list.interactor.ResultsProcessor_Factory;
import com.calbelor.ui.screen.search.map.ResultsMapComponent;
import com.calbelor.ui.screen.search.map.ResultsMapLocationProvider;
import com.calbelor.ui.screen.search.map.ResultsMapLocationProvider_Factory;
import com.calbelor.ui.screen.search.map.ResultsMapPresenter;
import com.calbelor.ui.screen.search.map.ResultsMapPresenter_Factory;
import com.calbelor.ui.screen.search.map.ResultsMapRouter;
import com.calbelor.ui.screen.search.map.ResultsMapRouter_Factory;
import com.calbelor.ui.screen.search.map.hotelgroup.HotelGroupComponent;
import com.calbelor.ui.screen.search.map.hotelgroup.HotelGroupComponent_DataModule_ProvideInitialDataFactory;
import com.calbelor.ui.screen.search.map.hotelgroup.HotelGroupPresenter;
import com.calbelor.ui.screen.search.map.interactor.ResultsClusterer;
import com.calbelor.ui.screen.search.map.interactor.ResultsClusterer_Factory;
import com.calbelor.ui.screen.search.map.interactor.ResultsMapInteractor;
import com.calbelor.ui.screen.search.map.interactor.ResultsMapInteractor_Factory;
import com.calbelor.ui.screen.search.map.poizone.PoiZonesRepository;
import com.calbelor.ui.screen.search.map.poizone.PoiZonesRepository_Factory;
import com.calbelor.ui.screen.search.map.poizone.selector.PoiZoneSelectorComponent;
import com.calbelor.ui.screen.search.map.poizone.selector.PoiZoneSelectorPresenter;
import com.calbelor.ui.screen.searchform.nested.data.SearchParams;
import com.calbelor.utils.DeviceInfo;
import com.calbelor.utils.StringProvider;
import com.calbelor.utils.ValueProvider;
import cyvatix.common.navigation.AppRouter;
import com.ixdelia.utils.rx.RxSchedulers;
import com.ixdelia.permissions.MrButler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances are created only through builder(); all provider fields are assigned once, in
 * initialize, and are not reassigned afterwards.
 */
public final class DaggerSearchComponent implements SearchComponent {
  private SearchRepositoryProvider searchRepositoryProvider;

  private SearchProgressBarInteractorProvider searchProgressBarInteractorProvider;

  /**
   * Memoized, and built from the module and the search repository on its first get(). Everything
   * downstream of search params depends on it, so that first get() happens as soon as any consumer
   * needs SearchParams.
   */
  private Provider<SearchInitialData> searchInitialDataProvider;

  /**
   * Derived from the initial data and memoized, so the router, the presenter, the results
   * processor, the map interactor and every hotel group presenter receive one shared SearchParams
   * instance.
   */
  private Provider<SearchParams> searchParamsProvider;

  private DeviceInfoProvider deviceInfoProvider;

  private AppRouterProvider appRouterProvider;

  private StringProviderProvider stringProvider;

  private Provider<SearchRouter> searchRouterProvider;

  private RxSchedulersProvider rxSchedulersProvider;

  private AppAnalyticsDataProvider getAppAnalyticsDataProvider;

  /**
   * One analytics bundle, taken from the initial data, feeds both the search analytics interactor
   * and the filters analytics interactor, so the two report against the same bundle.
   */
  private Provider<SearchInitialData.AnalyticsBundle> provideAnalyticsBundleProvider;

  private Provider<SearchAnalyticsInteractor> provideSearchAnalyticsInteractorProvider;

  private Provider<FiltersAnalyticsInteractor> provideFiltersAnalyticsInteractorProvider;

  private RateUsConditionsTrackerProvider getRateDialogConditionsTrackerProvider;

  private Provider<SearchPresenter> searchPresenterProvider;

  private FavoritesRepositoryProvider favoritesRepositoryProvider;

  private AppPreferencesProvider getAppPreferencesProvider;

  private FavoriteAnalyticsProvider getFavoriteAnalyticsProvider;

  /**
   * Kept as a plain reference because the nested POI-zone and hotel-group components call parent
   * methods on it directly instead of going through the provider fields.
   */
  private CalbelorComponent calbelorComponent;

  private CalbelorApiProvider getCalbelorApiProvider;

  private ValueProviderProvider valueProvider;

  private PriceFormatterProvider priceFormatterProvider;

  private CurrencySignFormatterProvider currencySignFormatterProvider;

  private MrButlerProvider mrButlerProvider;

  private LocationProviderProvider locationProvider;

  private DaggerSearchComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory receives provider fields as they stand when create is
   * called, so a provider must be assigned before any line that passes it on. For example,
   * searchParamsProvider depends on searchInitialDataProvider, which is assigned just before it;
   * swapping the two would hand a null provider to the params factory. Nothing is instantiated
   * here, because factories and DoubleCheck only create objects when get() is called.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Not memoized: each get() on this provider calls calbelorComponent.searchRepository() again,
    // and the consumers below receive whatever the parent returns at that moment.
    this.searchRepositoryProvider = new SearchRepositoryProvider(builder.calbelorComponent);

    this.searchProgressBarInteractorProvider =
        new SearchProgressBarInteractorProvider(builder.calbelorComponent);

    // DoubleCheck.provider wraps the factory so that the first get() calls it and every later
    // get() returns the cached result, using locking so concurrent first calls still yield one
    // instance.
    this.searchInitialDataProvider =
        DoubleCheck.provider(
            SearchScreenModule_SearchInitialDataFactory.create(
                builder.searchScreenModule, searchRepositoryProvider));

    this.searchParamsProvider =
        DoubleCheck.provider(
            SearchScreenModule_SearchParamsFactory.create(
                builder.searchScreenModule, searchInitialDataProvider));

    this.deviceInfoProvider = new DeviceInfoProvider(builder.calbelorComponent);

    this.appRouterProvider = new AppRouterProvider(builder.calbelorComponent);

    this.stringProvider = new StringProviderProvider(builder.calbelorComponent);

    // The router takes search params, device info, the app router and strings; because it is
    // memoized, router(), the search presenter and both subcomponents' routers and presenters all
    // share it.
    this.searchRouterProvider =
        DoubleCheck.provider(
            SearchRouter_Factory.create(
                searchParamsProvider, deviceInfoProvider, appRouterProvider, stringProvider));

    this.rxSchedulersProvider = new RxSchedulersProvider(builder.calbelorComponent);

    this.getAppAnalyticsDataProvider = new AppAnalyticsDataProvider(builder.calbelorComponent);

    // Both analytics interactors below take this provider, so the bundle is computed once even
    // when both interactors are requested.
    this.provideAnalyticsBundleProvider =
        DoubleCheck.provider(
            SearchScreenModule_ProvideAnalyticsBundleFactory.create(
                builder.searchScreenModule, searchInitialDataProvider));

    this.provideSearchAnalyticsInteractorProvider =
        DoubleCheck.provider(
            SearchScreenModule_ProvideSearchAnalyticsInteractorFactory.create(
                builder.searchScreenModule, provideAnalyticsBundleProvider));

    this.provideFiltersAnalyticsInteractorProvider =
        DoubleCheck.provider(
            SearchScreenModule_ProvideFiltersAnalyticsInteractorFactory.create(
                builder.searchScreenModule, provideAnalyticsBundleProvider));

    this.getRateDialogConditionsTrackerProvider =
        new RateUsConditionsTrackerProvider(builder.calbelorComponent);

    // Nothing runs until presenter() is first called. At that point the factory calls get() on all
    // ten providers, which in turn builds the router, params and initial data if they do not exist
    // yet.
    this.searchPresenterProvider =
        DoubleCheck.provider(
            SearchPresenter_Factory.create(
                searchRepositoryProvider,
                searchProgressBarInteractorProvider,
                searchRouterProvider,
                searchParamsProvider,
                rxSchedulersProvider,
                deviceInfoProvider,
                getAppAnalyticsDataProvider,
                provideSearchAnalyticsInteractorProvider,
                provideFiltersAnalyticsInteractorProvider,
                getRateDialogConditionsTrackerProvider));

    this.favoritesRepositoryProvider = new FavoritesRepositoryProvider(builder.calbelorComponent);

    this.getAppPreferencesProvider = new AppPreferencesProvider(builder.calbelorComponent);

    this.getFavoriteAnalyticsProvider = new FavoriteAnalyticsProvider(builder.calbelorComponent);

    // Only the nested component classes read this field, and they can only be created after
    // construction has finished, so assigning it this late has no effect on them.
    this.calbelorComponent = builder.calbelorComponent;

    this.getCalbelorApiProvider = new CalbelorApiProvider(builder.calbelorComponent);

    this.valueProvider = new ValueProviderProvider(builder.calbelorComponent);

    this.priceFormatterProvider = new PriceFormatterProvider(builder.calbelorComponent);

    this.currencySignFormatterProvider =
        new CurrencySignFormatterProvider(builder.calbelorComponent);

    this.mrButlerProvider = new MrButlerProvider(builder.calbelorComponent);

    // favoritesRepositoryProvider and the providers assigned after it are not used by the search
    // presenter; only the results list and results map subcomponents consume them.
    this.locationProvider = new LocationProviderProvider(builder.calbelorComponent);
  }

  @Override
  public SearchPresenter presenter() {
    // The first call builds the presenter and its dependency chain; later calls return the same
    // cached SearchPresenter.
    return searchPresenterProvider.get();
  }

  @Override
  public SearchRouter router() {
    // Returns the same memoized router that was injected into the presenter, so callers and the
    // presenter act on one instance.
    return searchRouterProvider.get();
  }

  @Override
  public ResultsListComponent resultsListComponent() {
    // A new subcomponent on each call: two calls yield two distinct ResultsListPresenter
    // instances, both of which still read the one shared SearchParams and SearchRouter.
    return new ResultsListComponentImpl();
  }

  @Override
  public ResultsMapComponent resultsMapComponent() {
    // Also new on each call, so the map interactor, clusterer and map presenter are not shared
    // between two map components.
    return new ResultsMapComponentImpl();
  }

  /**
   * Can be reused: each build() returns a new component, and the module stored on the first
   * build() is passed to every later one.
   */
  public static final class Builder {
    private SearchScreenModule searchScreenModule;

    private CalbelorComponent calbelorComponent;

    private Builder() {}

    @SuppressWarnings("deprecation")
    public SearchComponent build() {
      // The module is created here when none is held yet, so callers never need to supply one.
      if (searchScreenModule == null) {
        this.searchScreenModule = new SearchScreenModule();
      }
      // The parent component is mandatory. Building without it throws IllegalStateException naming
      // the CalbelorComponent class.
      if (calbelorComponent == null) {
        throw new IllegalStateException(
            CalbelorComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchComponent(this);
    }

    public Builder calbelorComponent(CalbelorComponent calbelorComponent) {
      // A null argument is rejected here with NullPointerException, so the IllegalStateException
      // in build() only occurs when this method was never called.
      this.calbelorComponent = Preconditions.checkNotNull(calbelorComponent);
      return this;
    }
  }

  /**
   * Each provider of this kind caches nothing. Every get() calls calbelorComponent again, and a
   * null result throws NullPointerException with the message below at that moment, not when this
   * component is built.
   */
  private static class SearchRepositoryProvider implements Provider<SearchRepository> {
    private final CalbelorComponent calbelorComponent;

    SearchRepositoryProvider(CalbelorComponent calbelorComponent) {
      this.calbelorComponent = calbelorComponent;
    }

    @Override
    public SearchRepository get() {
      // Every parent-backed provider uses the same message, so the stack trace, not the message,
      // tells which parent method returned null.
      return Preconditions.checkNotNull(
          calbelorComponent.searchRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SearchProgressBarInteractorProvider
      implements Provider<SearchProgressBarInteractor> {
    private final CalbelorComponent calbelorComponent;

    SearchProgressBarInteractorProvider(CalbelorComponent calbelorComponent) {
      this.calbelorComponent = calbelorComponent;
    }

    @Override
    public SearchProgressBarInteractor get() {
      return Preconditions.checkNotNull(
          calbelorComponent.searchProgressBarInteractor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DeviceInfoProvider implements Provider<DeviceInfo> {
    private final CalbelorComponent calbelorComponent;

    DeviceInfoProvider(CalbelorComponent calbelorComponent) {
      this.calbelorComponent = calbelorComponent;
    }

    @Override
    public DeviceInfo get() {
      return Preconditions.checkNotNull(
          calbelorComponent.deviceInfo(), "Cannot return null from a non-@Nullable component method");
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
          calbelorComponent.appRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class StringProviderProvider implements Provider<StringProvider> {
    private final CalbelorComponent calbelorComponent;

    StringProviderProvider(CalbelorComponent calbelorComponent) {
      this.calbelorComponent = calbelorComponent;
    }

    @Override
    public StringProvider get() {
      return Preconditions.checkNotNull(
          calbelorComponent.stringProvider(), "Cannot return null from a non-@Nullable component method");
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
          calbelorComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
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
          calbelorComponent.getAppAnalyticsData(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RateUsConditionsTrackerProvider
      implements Provider<RateUsConditionsTracker> {
    private final CalbelorComponent calbelorComponent;

    RateUsConditionsTrackerProvider(CalbelorComponent calbelorComponent) {
      this.calbelorComponent = calbelorComponent;
    }

    @Override
    public RateUsConditionsTracker get() {
      return Preconditions.checkNotNull(
          calbelorComponent.getRateDialogConditionsTracker(),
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

  private static class AppPreferencesProvider implements Provider<AppPreferences> {
    private final CalbelorComponent calbelorComponent;

    AppPreferencesProvider(CalbelorComponent calbelorComponent) {
      this.calbelorComponent = calbelorComponent;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(
          calbelorComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  private static class CalbelorApiProvider implements Provider<CalbelorApi> {
    private final CalbelorComponent calbelorComponent;

    CalbelorApiProvider(CalbelorComponent calbelorComponent) {
      this.calbelorComponent = calbelorComponent;
    }

    @Override
    public CalbelorApi get() {
      return Preconditions.checkNotNull(
          calbelorComponent.getCalbelorApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ValueProviderProvider implements Provider<ValueProvider> {
    private final CalbelorComponent calbelorComponent;

    ValueProviderProvider(CalbelorComponent calbelorComponent) {
      this.calbelorComponent = calbelorComponent;
    }

    @Override
    public ValueProvider get() {
      return Preconditions.checkNotNull(
          calbelorComponent.valueProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PriceFormatterProvider implements Provider<PriceFormatter> {
    private final CalbelorComponent calbelorComponent;

    PriceFormatterProvider(CalbelorComponent calbelorComponent) {
      this.calbelorComponent = calbelorComponent;
    }

    @Override
    public PriceFormatter get() {
      return Preconditions.checkNotNull(
          calbelorComponent.priceFormatter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CurrencySignFormatterProvider implements Provider<CurrencySignFormatter> {
    private final CalbelorComponent calbelorComponent;

    CurrencySignFormatterProvider(CalbelorComponent calbelorComponent) {
      this.calbelorComponent = calbelorComponent;
    }

    @Override
    public CurrencySignFormatter get() {
      return Preconditions.checkNotNull(
          calbelorComponent.currencySignFormatter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MrButlerProvider implements Provider<MrButler> {
    private final CalbelorComponent calbelorComponent;

    MrButlerProvider(CalbelorComponent calbelorComponent) {
      this.calbelorComponent = calbelorComponent;
    }

    @Override
    public MrButler get() {
      return Preconditions.checkNotNull(
          calbelorComponent.mrButler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LocationProviderProvider implements Provider<LocationProvider> {
    private final CalbelorComponent calbelorComponent;

    LocationProviderProvider(CalbelorComponent calbelorComponent) {
      this.calbelorComponent = calbelorComponent;
    }

    @Override
    public LocationProvider get() {
      return Preconditions.checkNotNull(
          calbelorComponent.locationProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * A non-static inner class, so it reads the enclosing component's provider fields directly and
   * shares the memoized ones with it.
   */
  private final class ResultsListComponentImpl implements ResultsListComponent {
    private Provider<ResultsProcessor> resultsProcessorProvider;

    private Provider<ResultsListInteractor> resultsListInteractorProvider;

    private Provider<ResultsListPresenter> resultsListPresenterProvider;

    private ResultsListComponentImpl() {
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      // The chain runs presenter to interactor to processor; each is memoized per subcomponent, so
      // one list component holds exactly one of each.
      this.resultsProcessorProvider =
          DoubleCheck.provider(
              ResultsProcessor_Factory.create(
                  deviceInfoProvider,
                  searchParamsProvider,
                  favoritesRepositoryProvider,
                  getAppPreferencesProvider,
                  searchRepositoryProvider,
                  stringProvider));

      // Receives the memoized processor provider assigned just above, which is why the processor
      // must be assigned first.
      this.resultsListInteractorProvider =
          DoubleCheck.provider(
              ResultsListInteractor_Factory.create(
                  searchRepositoryProvider,
                  favoritesRepositoryProvider,
                  rxSchedulersProvider,
                  getAppPreferencesProvider,
                  resultsProcessorProvider));

      // Mixes this subcomponent's interactor with the parent's shared analytics interactor and
      // router, so list events and navigation go through the same objects the search screen uses.
      this.resultsListPresenterProvider =
          DoubleCheck.provider(
              ResultsListPresenter_Factory.create(
                  resultsListInteractorProvider,
                  provideSearchAnalyticsInteractorProvider,
                  searchRepositoryProvider,
                  favoritesRepositoryProvider,
                  getAppPreferencesProvider,
                  rxSchedulersProvider,
                  searchRouterProvider,
                  getAppAnalyticsDataProvider,
                  getFavoriteAnalyticsProvider));
    }

    @Override
    public ResultsListPresenter presenter() {
      // The first call builds the whole list chain; later calls on this subcomponent return the
      // cached presenter.
      return resultsListPresenterProvider.get();
    }
  }

  /**
   * Holds the map screen's graph. The interactor is shared by the map presenter and by every
   * POI-zone selector presenter created from this subcomponent.
   */
  private final class ResultsMapComponentImpl implements ResultsMapComponent {
    private Provider<PoiZonesRepository> poiZonesRepositoryProvider;

    private Provider<ResultsClusterer> resultsClustererProvider;

    private Provider<ResultsMapInteractor> resultsMapInteractorProvider;

    private Provider<HotelGroupComponent.Builder> hotelGroupComponentBuilderProvider;

    private Provider<ResultsMapRouter> resultsMapRouterProvider;

    private Provider<ResultsMapLocationProvider> resultsMapLocationProvider;

    private Provider<ResultsMapPresenter> resultsMapPresenterProvider;

    private ResultsMapComponentImpl() {
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      // The POI zones repository is built from the API client once per map component and then
      // cached.
      this.poiZonesRepositoryProvider =
          DoubleCheck.provider(PoiZonesRepository_Factory.create(getCalbelorApiProvider));

      // The clusterer is memoized per map component, and the map interactor below receives this
      // one instance.
      this.resultsClustererProvider = DoubleCheck.provider(ResultsClusterer_Factory.create(valueProvider));

      // Nine dependencies, memoized; the POI-zone selector presenter calls get() on this same
      // provider, so it shares the interactor with the map presenter.
      this.resultsMapInteractorProvider =
          DoubleCheck.provider(
              ResultsMapInteractor_Factory.create(
                  poiZonesRepositoryProvider,
                  searchRepositoryProvider,
                  searchParamsProvider,
                  stringProvider,
                  resultsClustererProvider,
                  getAppPreferencesProvider,
                  favoritesRepositoryProvider,
                  priceFormatterProvider,
                  currencySignFormatterProvider));

      // Deliberately not memoized: each get() returns a fresh HotelGroupComponentBuilder, so every
      // hotel group the router opens starts from an empty builder with no data module.
      this.hotelGroupComponentBuilderProvider =
          new Provider<HotelGroupComponent.Builder>() {
            @Override
            public HotelGroupComponent.Builder get() {
              return new HotelGroupComponentBuilder();
            }
          };

      // The map router combines the search router, the app router and the hotel group builder
      // provider; it is cached, but the builders it obtains are not.
      this.resultsMapRouterProvider =
          DoubleCheck.provider(
              ResultsMapRouter_Factory.create(
                  searchParamsProvider,
                  deviceInfoProvider,
                  searchRouterProvider,
                  searchRepositoryProvider,
                  rxSchedulersProvider,
                  hotelGroupComponentBuilderProvider,
                  appRouterProvider,
                  stringProvider));

      // Location access for the map combines MrButler, the parent's LocationProvider and the Rx
      // schedulers, and is cached per map component.
      this.resultsMapLocationProvider =
          DoubleCheck.provider(
              ResultsMapLocationProvider_Factory.create(
                  mrButlerProvider, locationProvider, rxSchedulersProvider));

      // Assigned last because it consumes the interactor, router and location providers set above.
      this.resultsMapPresenterProvider =
          DoubleCheck.provider(
              ResultsMapPresenter_Factory.create(
                  resultsMapInteractorProvider,
                  rxSchedulersProvider,
                  getAppPreferencesProvider,
                  appRouterProvider,
                  searchRouterProvider,
                  resultsMapRouterProvider,
                  searchParamsProvider,
                  deviceInfoProvider,
                  resultsMapLocationProvider));
    }

    @Override
    public ValueProvider valueProvider() {
      // Bypasses the valueProvider field and calls the parent directly, so each call may yield a
      // different object and a null throws NullPointerException at that point.
      return Preconditions.checkNotNull(
          calbelorComponent.valueProvider(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ResultsMapPresenter presenter() {
      // Cached per map component; the first call triggers creation of the interactor, router,
      // location provider and their dependencies.
      return resultsMapPresenterProvider.get();
    }

    @Override
    public PoiZoneSelectorComponent.Builder poiZoneSelectorComponentBuilder() {
      // A new builder on each call; the builder holds no state, so build() on it always succeeds.
      return new PoiZoneSelectorComponentBuilder();
    }

    private final class PoiZoneSelectorComponentBuilder
        implements PoiZoneSelectorComponent.Builder {
      @Override
      public PoiZoneSelectorComponent build() {
        // No module is required, so there is no null check before building.
        return new PoiZoneSelectorComponentImpl(this);
      }
    }

    private final class PoiZoneSelectorComponentImpl implements PoiZoneSelectorComponent {
      private PoiZoneSelectorComponentImpl(PoiZoneSelectorComponentBuilder builder) {}

      @Override
      public PoiZoneSelectorPresenter presenter() {
        // A new presenter on each call. The app router and schedulers are fetched from the parent
        // every time, while the interactor is this map component's cached one.
        return new PoiZoneSelectorPresenter(
            Preconditions.checkNotNull(
                DaggerSearchComponent.this.calbelorComponent.appRouter(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                DaggerSearchComponent.this.calbelorComponent.rxSchedulers(),
                "Cannot return null from a non-@Nullable component method"),
            ResultsMapComponentImpl.this.resultsMapInteractorProvider.get());
      }
    }

    /**
     * Unlike the selector builder, this one requires a data module before build().
     */
    private final class HotelGroupComponentBuilder implements HotelGroupComponent.Builder {
      private HotelGroupComponent.DataModule dataModule;

      @Override
      public HotelGroupComponent build() {
        // Reached when dataModule(...) was never called; build() then throws IllegalStateException
        // naming the DataModule class.
        if (dataModule == null) {
          throw new IllegalStateException(
              HotelGroupComponent.DataModule.class.getCanonicalName() + " must be set");
        }
        return new HotelGroupComponentImpl(this);
      }

      @Override
      public HotelGroupComponentBuilder dataModule(HotelGroupComponent.DataModule module) {
        // Null is rejected here with NullPointerException, so a stored module is never null.
        this.dataModule = Preconditions.checkNotNull(module);
        return this;
      }
    }

    private final class HotelGroupComponentImpl implements HotelGroupComponent {
      /**
       * The module reference is copied from the builder at construction, so calling
       * dataModule(...) on the builder afterwards does not change an already built component.
       */
      private DataModule dataModule;

      private HotelGroupComponentImpl(HotelGroupComponentBuilder builder) {
        initialize(builder);
      }

      private void initialize(final HotelGroupComponentBuilder builder) {

        this.dataModule = builder.dataModule;
      }

      @Override
      public HotelGroupPresenter presenter() {
        // A new HotelGroupPresenter is built on every call. The analytics interactor, search
        // params and search router come from this component's memoized providers, so they are the
        // same instances the search screen uses. The repositories, preferences, schedulers and
        // analytics objects are fetched from calbelorComponent again on each call, and a null
        // from any of them throws NullPointerException here.
        return new HotelGroupPresenter(
            DaggerSearchComponent.this.provideSearchAnalyticsInteractorProvider.get(),
            Preconditions.checkNotNull(
                DaggerSearchComponent.this.calbelorComponent.favoritesRepository(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                DaggerSearchComponent.this.calbelorComponent.searchRepository(),
                "Cannot return null from a non-@Nullable component method"),
            DaggerSearchComponent.this.searchParamsProvider.get(),
            HotelGroupComponent_DataModule_ProvideInitialDataFactory.proxyProvideInitialData(
                dataModule),
            Preconditions.checkNotNull(
                DaggerSearchComponent.this.calbelorComponent.getAppPreferences(),
                "Cannot return null from a non-@Nullable component method"),
            DaggerSearchComponent.this.searchRouterProvider.get(),
            Preconditions.checkNotNull(
                DaggerSearchComponent.this.calbelorComponent.rxSchedulers(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                DaggerSearchComponent.this.calbelorComponent.getAppAnalyticsData(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                DaggerSearchComponent.this.calbelorComponent.getFavoriteAnalytics(),
                "Cannot return null from a non-@Nullable component method"));
      }
    }
  }
}
