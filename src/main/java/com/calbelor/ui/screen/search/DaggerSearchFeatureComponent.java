/*
 * Builds the object graph for the search screen with Dagger. The constructor stores the outer
 * SearchFeatureDependencies and wires every provider once; after that, presenter() and router()
 * hand out instances that are built on first use and then reused. Values from outside come through
 * small static adapter providers. Each one calls the matching dependencies method on every get()
 * and rejects null. SearchInitialData and SearchParams are derived once per component from
 * SearchScreenModule and the search repository, and are shared by the top-level presenter, the
 * router and both child graphs. resultsListComponent() and resultsMapComponent() build inner child
 * graphs that read the parent's provider fields directly.
 */
package com.calbelor.ui.screen.search;

import cyvatix.common.navigation.AppRouter;

import com.calbelor.analytics.app.AppAnalyticsData;
import com.calbelor.analytics.favorites.FavoritesAnalytics;
import com.calbelor.analytics.filters.FiltersAnalyticsInteractor;
import com.calbelor.analytics.search.SearchAnalyticsInteractor;
import com.calbelor.api.CalbelorApi;
import com.calbelor.app.preferences.AppPreferences;
import com.calbelor.core.developer.preferences.DeveloperPreferences;
import com.calbelor.core.favorites.repo.FavoritesRepository;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.core.rateus.tracker.RateUsConditionsTracker;
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository;
import com.calbelor.core.search.priceformatter.CurrencySignFormatter;
import com.calbelor.core.search.priceformatter.PriceFormatter;
import com.calbelor.core.search.progress.SearchProgressBarInteractor;
import com.calbelor.sdk.SearchPreferences;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.sdk.model.SearchInitialData;
import com.calbelor.sdk.model.SearchParams;
import com.calbelor.ui.screen.map.UserLocationInteractor;
import com.calbelor.ui.screen.map.UserLocationInteractor_Factory;
import com.calbelor.ui.screen.map.poizone.selector.PoiZoneSelectorInteractor;
import com.calbelor.ui.screen.search.list.ResultsListComponent;
import com.calbelor.ui.screen.search.list.ResultsListPresenter;
import com.calbelor.ui.screen.search.list.ResultsListPresenter_Factory;
import com.calbelor.ui.screen.search.list.interactor.ResultsListInteractor;
import com.calbelor.ui.screen.search.list.interactor.ResultsListInteractor_Factory;
import com.calbelor.ui.screen.search.list.interactor.ResultsProcessor;
import com.calbelor.ui.screen.search.list.interactor.ResultsProcessor_Factory;
import com.calbelor.ui.screen.search.map.ResultsMapComponent;
import com.calbelor.ui.screen.search.map.ResultsMapModule;
import com.calbelor.ui.screen.search.map.ResultsMapModule_ProvidePoiZoneSelectorInteractorFactory;
import com.calbelor.ui.screen.search.map.ResultsMapPresenter;
import com.calbelor.ui.screen.search.map.ResultsMapPresenter_Factory;
import com.calbelor.ui.screen.search.map.ResultsMapRouter;
import com.calbelor.ui.screen.search.map.ResultsMapRouter_Factory;
import com.calbelor.ui.screen.search.map.interactor.ResultsClusterer;
import com.calbelor.ui.screen.search.map.interactor.ResultsClusterer_Factory;
import com.calbelor.ui.screen.search.map.interactor.ResultsMapInteractor;
import com.calbelor.ui.screen.search.map.interactor.ResultsMapInteractor_Factory;
import com.calbelor.ui.screen.search.navigator.SearchFeatureExternalNavigator;
import com.ixdelia.core.location.LocationProvider;
import com.ixdelia.permissions.MrButler;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.resources.ValueProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Graph for one search screen. Memoized objects live as long as this component object, so a new
 * component yields a new SearchPresenter, SearchRouter and SearchParams, while repeated calls on
 * the same component return the same ones.
 */
public final class DaggerSearchFeatureComponent implements SearchFeatureComponent {
  /**
   * Kept as a field because initialize and the map child read it instead of the constructor
   * argument. It is assigned before initialize runs; otherwise every adapter below would capture
   * null.
   */
  public final SearchFeatureDependencies searchFeatureDependencies;

  /**
   * Each provider field is written once in initialize and then read by later factories in the same
   * method and by the inner child components. Nothing in this class reassigns them after
   * construction.
   */
  public Provider<AppAnalyticsData> appAnalyticsDataProvider;

  public Provider<BuildInfo> buildInfoProvider;

  public Provider<DeviceInfo> deviceInfoProvider;

  public Provider<FiltersAnalyticsInteractor> filtersAnalyticsInteractorProvider;

  public Provider<FiltersRepository> filtersRepositoryProvider;

  public Provider<SearchProgressBarInteractor> searchProgressBarInteractorProvider;

  public Provider<RateUsConditionsTracker> rateUsConditionsTrackerProvider;

  public Provider<HlRemoteConfigRepository> remoteConfigRepositoryProvider;

  public Provider<RxSchedulers> rxSchedulersProvider;

  public Provider<SearchAnalyticsInteractor> searchAnalyticsInteractorProvider;

  public Provider<SearchRepository> searchRepositoryProvider;

  /**
   * Memoized per component: the first get() asks SearchScreenModule, using the search repository,
   * for the initial data, and later calls reuse that value.
   */
  public Provider<SearchInitialData> searchInitialDataProvider;

  public Provider<AppRouter> appRouterProvider;

  public Provider<SearchFeatureExternalNavigator> externalNavigatorProvider;

  /**
   * Derived from the single SearchInitialData, so every consumer in the parent and in both child
   * graphs sees one shared SearchParams object.
   */
  public Provider<SearchParams> searchParamsProvider;

  public Provider<StringProvider> stringProvider;

  /**
   * Shared by SearchPresenter, by router(), and by the map router, map presenter and list
   * presenter in the child graphs.
   */
  public Provider<SearchRouter> searchRouterProvider;

  public Provider<SearchPresenter> searchPresenterProvider;

  /**
   * Neither the parent's own presenter nor its router uses this provider or any declared below it.
   * Only the list and map child graphs consume them.
   */
  public Provider<FavoritesRepository> favoritesRepositoryProvider;

  public Provider<ProfilePreferences> profilePreferencesProvider;

  public Provider<AppPreferences> appPreferencesProvider;

  public Provider<DeveloperPreferences> developerPreferencesProvider;

  public Provider<FavoritesAnalytics> favoriteAnalyticsProvider;

  public Provider<ValueProvider> valueProvider;

  public Provider<PriceFormatter> priceFormatterProvider;

  public Provider<CurrencySignFormatter> currencySignFormatterProvider;

  public Provider<CalbelorApi> calbelorApiProvider;

  public Provider<SearchPreferences> searchPreferencesProvider;

  public Provider<MrButler> mrButlerProvider;

  public Provider<LocationProvider> locationProvider;

  public DaggerSearchFeatureComponent(
      SearchScreenModule searchScreenModuleParam,
      SearchFeatureDependencies searchFeatureDependenciesParam) {
    // The field must be set before initialize, because initialize builds every adapter from the
    // field rather than from the parameter.
    this.searchFeatureDependencies = searchFeatureDependenciesParam;
    initialize(searchScreenModuleParam, searchFeatureDependenciesParam);
  }

  /**
   * Assignment order matters here. Each factory captures the current value of the provider fields
   * when it is constructed, so a provider must be assigned before any factory that takes it. For
   * example, moving searchRepositoryProvider below searchInitialDataProvider would hand null to
   * that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final SearchScreenModule searchScreenModuleParam,
      final SearchFeatureDependencies searchFeatureDependenciesParam) {
    // Plain adapters are not memoized, so each get() calls the dependencies object again and uses
    // whatever it returns at that moment.
    this.appAnalyticsDataProvider =
        new com_calbelor_ui_screen_search_SearchFeatureDependencies_appAnalyticsData(
            searchFeatureDependencies);
    this.buildInfoProvider =
        new com_calbelor_ui_screen_search_SearchFeatureDependencies_buildInfo(
            searchFeatureDependencies);
    this.deviceInfoProvider =
        new com_calbelor_ui_screen_search_SearchFeatureDependencies_deviceInfo(
            searchFeatureDependencies);
    this.filtersAnalyticsInteractorProvider =
        new com_calbelor_ui_screen_search_SearchFeatureDependencies_filtersAnalyticsInteractor(
            searchFeatureDependencies);
    this.filtersRepositoryProvider =
        new com_calbelor_ui_screen_search_SearchFeatureDependencies_filtersRepository(
            searchFeatureDependencies);
    this.searchProgressBarInteractorProvider =
        new com_calbelor_ui_screen_search_SearchFeatureDependencies_searchProgressBarInteractor(
            searchFeatureDependencies);
    this.rateUsConditionsTrackerProvider =
        new com_calbelor_ui_screen_search_SearchFeatureDependencies_rateUsConditionsTracker(
            searchFeatureDependencies);
    this.remoteConfigRepositoryProvider =
        new com_calbelor_ui_screen_search_SearchFeatureDependencies_remoteConfigRepository(
            searchFeatureDependencies);
    this.rxSchedulersProvider =
        new com_calbelor_ui_screen_search_SearchFeatureDependencies_rxSchedulers(
            searchFeatureDependencies);
    this.searchAnalyticsInteractorProvider =
        new com_calbelor_ui_screen_search_SearchFeatureDependencies_searchAnalyticsInteractor(
            searchFeatureDependencies);
    this.searchRepositoryProvider =
        new com_calbelor_ui_screen_search_SearchFeatureDependencies_searchRepository(
            searchFeatureDependencies);
    // DoubleCheck.provider wraps the factory so the first get() builds the value and later get()
    // calls return that same instance. This step relies on searchRepositoryProvider being assigned
    // just above.
    this.searchInitialDataProvider =
        DoubleCheck.provider(
            new SearchScreenModule_SearchInitialDataFactory(
                searchScreenModuleParam, searchRepositoryProvider));
    this.appRouterProvider =
        new com_calbelor_ui_screen_search_SearchFeatureDependencies_appRouter(
            searchFeatureDependencies);
    this.externalNavigatorProvider =
        new com_calbelor_ui_screen_search_SearchFeatureDependencies_externalNavigator(
            searchFeatureDependencies);
    // Reads searchInitialDataProvider, so the initial data is resolved at most once even though
    // both this factory and SearchPresenter ask for it.
    this.searchParamsProvider =
        DoubleCheck.provider(
            new SearchScreenModule_SearchParamsFactory(
                searchScreenModuleParam, searchInitialDataProvider));
    this.stringProvider =
        new com_calbelor_ui_screen_search_SearchFeatureDependencies_stringProvider(
            searchFeatureDependencies);
    // All five inputs are assigned above. The router is memoized, so router() and every presenter
    // that takes a SearchRouter share one instance per component.
    this.searchRouterProvider =
        DoubleCheck.provider(
            new SearchRouter_Factory(
                appRouterProvider,
                deviceInfoProvider,
                externalNavigatorProvider,
                searchParamsProvider,
                stringProvider));
    // Must follow searchRouterProvider because that provider is one of its inputs. DoubleCheck
    // means no SearchPresenter exists until the first get(), and only one exists per component.
    this.searchPresenterProvider =
        DoubleCheck.provider(
            new SearchPresenter_Factory(
                appAnalyticsDataProvider,
                buildInfoProvider,
                deviceInfoProvider,
                filtersAnalyticsInteractorProvider,
                filtersRepositoryProvider,
                searchProgressBarInteractorProvider,
                rateUsConditionsTrackerProvider,
                remoteConfigRepositoryProvider,
                rxSchedulersProvider,
                searchAnalyticsInteractorProvider,
                searchInitialDataProvider,
                searchRepositoryProvider,
                searchRouterProvider));
    // From here on the parent only stores adapters for the child graphs. No factory in this method
    // reads them, so their order among themselves does not matter.
    this.favoritesRepositoryProvider =
        new com_calbelor_ui_screen_search_SearchFeatureDependencies_favoritesRepository(
            searchFeatureDependencies);
    this.profilePreferencesProvider =
        new com_calbelor_ui_screen_search_SearchFeatureDependencies_profilePreferences(
            searchFeatureDependencies);
    this.appPreferencesProvider =
        new com_calbelor_ui_screen_search_SearchFeatureDependencies_appPreferences(
            searchFeatureDependencies);
    this.developerPreferencesProvider =
        new com_calbelor_ui_screen_search_SearchFeatureDependencies_developerPreferences(
            searchFeatureDependencies);
    this.favoriteAnalyticsProvider =
        new com_calbelor_ui_screen_search_SearchFeatureDependencies_favoriteAnalytics(
            searchFeatureDependencies);
    this.valueProvider =
        new com_calbelor_ui_screen_search_SearchFeatureDependencies_valueProvider(
            searchFeatureDependencies);
    this.priceFormatterProvider =
        new com_calbelor_ui_screen_search_SearchFeatureDependencies_priceFormatter(
            searchFeatureDependencies);
    this.currencySignFormatterProvider =
        new com_calbelor_ui_screen_search_SearchFeatureDependencies_currencySignFormatter(
            searchFeatureDependencies);
    this.calbelorApiProvider =
        new com_calbelor_ui_screen_search_SearchFeatureDependencies_calbelorApi(
            searchFeatureDependencies);
    this.searchPreferencesProvider =
        new com_calbelor_ui_screen_search_SearchFeatureDependencies_searchPreferences(
            searchFeatureDependencies);
    this.mrButlerProvider =
        new com_calbelor_ui_screen_search_SearchFeatureDependencies_mrButler(
            searchFeatureDependencies);
    this.locationProvider =
        new com_calbelor_ui_screen_search_SearchFeatureDependencies_locationProvider(
            searchFeatureDependencies);
  }

  /**
   * The first call builds the presenter. Every later call on this component returns the same
   * object, so screen state held by it survives repeated lookups.
   */
  @Override
  public SearchPresenter presenter() {
    return searchPresenterProvider.get();
  }

  /**
   * Creates a new list child graph on every call. Two calls therefore give two independent
   * ResultsListPresenter instances, which still share this parent's SearchParams, SearchRouter and
   * adapters.
   */
  @Override
  public ResultsListComponent resultsListComponent() {
    return new ResultsListComponentImpl();
  }

  /**
   * Also creates a new child graph per call, each with its own module, clusterer, POI zone
   * selector, map interactor, map router and map presenter. The parent-scoped objects are shared
   * across all of them.
   */
  @Override
  public ResultsMapComponent resultsMapComponent() {
    return new ResultsMapComponentImpl();
  }

  /**
   * Returns the same router that SearchPresenter and the child presenters received, as long as it
   * is the same component.
   */
  @Override
  public SearchRouter router() {
    return searchRouterProvider.get();
  }

  /**
   * An inner, non-static class, so its initialize can read the parent's provider fields and
   * searchFeatureDependencies directly. Its own memoized providers live only as long as this child
   * object.
   */
  public final class ResultsMapComponentImpl implements ResultsMapComponent {
    /**
     * A fresh module for each map graph. It is used only to build the POI zone selector
     * interactor.
     */
    public final ResultsMapModule resultsMapModule;

    public Provider<ResultsClusterer> resultsClustererProvider;

    public Provider<PoiZoneSelectorInteractor> providePoiZoneSelectorInteractorProvider;

    public Provider<ResultsMapInteractor> resultsMapInteractorProvider;

    public Provider<ResultsMapRouter> resultsMapRouterProvider;

    /**
     * Unlike the other providers in this child, this one is not wrapped in DoubleCheck, so each
     * get() creates a new UserLocationInteractor.
     */
    public Provider<UserLocationInteractor> userLocationInteractorProvider;

    public Provider<ResultsMapPresenter> resultsMapPresenterProvider;

    public ResultsMapComponentImpl() {

      // The module must exist before initialize, because the POI selector factory captures this
      // field when it is constructed.
      this.resultsMapModule = new ResultsMapModule();
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The clusterer is fed into ResultsMapInteractor below, so it has to be assigned first. It
      // is memoized, so that interactor gets one clusterer per map graph.
      this.resultsClustererProvider =
          DoubleCheck.provider(new ResultsClusterer_Factory(valueProvider));
      // One POI zone selector per map graph. ResultsMapInteractor and ResultsMapRouter both
      // receive this same memoized provider, so they work on a single selector instance.
      this.providePoiZoneSelectorInteractorProvider =
          DoubleCheck.provider(
              new ResultsMapModule_ProvidePoiZoneSelectorInteractorFactory(
                  resultsMapModule, calbelorApiProvider, searchParamsProvider, stringProvider));
      // Takes ten providers; the two assigned just above are local to this child and the rest come
      // from the parent. It is memoized, so the presenter below always sees the same interactor.
      this.resultsMapInteractorProvider =
          DoubleCheck.provider(
              new ResultsMapInteractor_Factory(
                  searchRepositoryProvider,
                  filtersRepositoryProvider,
                  searchParamsProvider,
                  stringProvider,
                  resultsClustererProvider,
                  profilePreferencesProvider,
                  favoritesRepositoryProvider,
                  priceFormatterProvider,
                  currencySignFormatterProvider,
                  providePoiZoneSelectorInteractorProvider));
      // searchRouterProvider is passed in two argument positions, so both of those parameters
      // receive the same memoized parent router.
      this.resultsMapRouterProvider =
          DoubleCheck.provider(
              new ResultsMapRouter_Factory(
                  appAnalyticsDataProvider,
                  appRouterProvider,
                  buildInfoProvider,
                  deviceInfoProvider,
                  favoriteAnalyticsProvider,
                  favoritesRepositoryProvider,
                  filtersRepositoryProvider,
                  providePoiZoneSelectorInteractorProvider,
                  profilePreferencesProvider,
                  searchRouterProvider,
                  rxSchedulersProvider,
                  searchAnalyticsInteractorProvider,
                  searchParamsProvider,
                  searchRepositoryProvider,
                  searchRouterProvider,
                  stringProvider));
      // Built from the permission and location adapters. Because it is unscoped, whichever
      // consumer asks for it gets a new instance on each get().
      this.userLocationInteractorProvider =
          new UserLocationInteractor_Factory(mrButlerProvider, locationProvider);
      // Assigned last because it consumes the map interactor, the map router and the user location
      // provider built just above.
      this.resultsMapPresenterProvider =
          DoubleCheck.provider(
              new ResultsMapPresenter_Factory(
                  resultsMapInteractorProvider,
                  buildInfoProvider,
                  rxSchedulersProvider,
                  searchPreferencesProvider,
                  appRouterProvider,
                  searchRouterProvider,
                  resultsMapRouterProvider,
                  searchParamsProvider,
                  deviceInfoProvider,
                  userLocationInteractorProvider));
    }

    @Override
    public ResultsMapPresenter presenter() {
      // The first call builds the presenter for this map graph. A different
      // ResultsMapComponentImpl yields a different presenter.
      return resultsMapPresenterProvider.get();
    }

    @Override
    public ValueProvider valueProvider() {
      // Reads the dependency directly instead of going through the parent's valueProvider field,
      // so each call asks SearchFeatureDependencies again. A null result throws
      // NullPointerException with the given message.
      return Objects.requireNonNull(
          searchFeatureDependencies.valueProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The list child graph. It is inner so it can read the parent's providers, and it needs no
   * module of its own, so its constructor only runs initialize.
   */
  public final class ResultsListComponentImpl implements ResultsListComponent {
    public Provider<ResultsProcessor> resultsProcessorProvider;

    public Provider<ResultsListInteractor> resultsListInteractorProvider;

    public Provider<ResultsListPresenter> resultsListPresenterProvider;

    public ResultsListComponentImpl() {

      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // ResultsProcessor is consumed only by ResultsListInteractor, so it is assigned first. It is
      // memoized per list graph.
      this.resultsProcessorProvider =
          DoubleCheck.provider(
              new ResultsProcessor_Factory(
                  buildInfoProvider,
                  deviceInfoProvider,
                  searchParamsProvider,
                  favoritesRepositoryProvider,
                  profilePreferencesProvider,
                  searchRepositoryProvider,
                  filtersRepositoryProvider,
                  stringProvider));
      // Must follow resultsProcessorProvider, which is its last input. One interactor per list
      // graph.
      this.resultsListInteractorProvider =
          DoubleCheck.provider(
              new ResultsListInteractor_Factory(
                  deviceInfoProvider,
                  filtersRepositoryProvider,
                  favoritesRepositoryProvider,
                  rxSchedulersProvider,
                  profilePreferencesProvider,
                  resultsProcessorProvider));
      // Reads the interactor above together with several parent adapters and the shared
      // SearchRouter. It must be assigned after the interactor.
      this.resultsListPresenterProvider =
          DoubleCheck.provider(
              new ResultsListPresenter_Factory(
                  resultsListInteractorProvider,
                  searchAnalyticsInteractorProvider,
                  searchRepositoryProvider,
                  filtersRepositoryProvider,
                  favoritesRepositoryProvider,
                  externalNavigatorProvider,
                  appPreferencesProvider,
                  developerPreferencesProvider,
                  rxSchedulersProvider,
                  searchRouterProvider,
                  appAnalyticsDataProvider,
                  favoriteAnalyticsProvider));
    }

    @Override
    public ResultsListPresenter presenter() {
      // Repeated calls on one list graph return the same presenter. A new graph from
      // resultsListComponent() returns a new one.
      return resultsListPresenterProvider.get();
    }
  }

  /**
   * Adapts one method of SearchFeatureDependencies to a Provider. The class is static, so it holds
   * only the dependencies object and no reference to the component. SearchPresenter,
   * ResultsMapRouter and ResultsListPresenter consume it.
   */
  public static class com_calbelor_ui_screen_search_SearchFeatureDependencies_appAnalyticsData
      implements Provider<AppAnalyticsData> {
    public final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_appAnalyticsData(
        SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public AppAnalyticsData get() {
      // requireNonNull turns a null from the dependencies into a NullPointerException at the point
      // of lookup, instead of letting null reach the consumer. The same check is in every adapter
      // below.
      return Objects.requireNonNull(
          searchFeatureDependencies.appAnalyticsData(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed by SearchPresenter, ResultsMapRouter, ResultsMapPresenter and ResultsProcessor. It is
   * not memoized here, so its identity depends entirely on what the dependencies object returns.
   */
  public static class com_calbelor_ui_screen_search_SearchFeatureDependencies_buildInfo
      implements Provider<BuildInfo> {
    public final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_buildInfo(
        SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public BuildInfo get() {
      return Objects.requireNonNull(
          searchFeatureDependencies.buildInfo(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The most widely used adapter. It feeds SearchRouter, SearchPresenter, the map router and
   * presenter, ResultsProcessor and ResultsListInteractor.
   */
  public static class com_calbelor_ui_screen_search_SearchFeatureDependencies_deviceInfo
      implements Provider<DeviceInfo> {
    public final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_deviceInfo(
        SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public DeviceInfo get() {
      return Objects.requireNonNull(
          searchFeatureDependencies.deviceInfo(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by SearchPresenter. Neither child graph reads it.
   */
  public static class com_calbelor_ui_screen_search_SearchFeatureDependencies_filtersAnalyticsInteractor
      implements Provider<FiltersAnalyticsInteractor> {
    public final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_filtersAnalyticsInteractor(
        SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public FiltersAnalyticsInteractor get() {
      return Objects.requireNonNull(
          searchFeatureDependencies.filtersAnalyticsInteractor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds SearchPresenter, the map interactor and router, ResultsProcessor, ResultsListInteractor
   * and ResultsListPresenter. If the dependencies object returns one repository, all of them share
   * it.
   */
  public static class com_calbelor_ui_screen_search_SearchFeatureDependencies_filtersRepository
      implements Provider<FiltersRepository> {
    public final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_filtersRepository(
        SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public FiltersRepository get() {
      return Objects.requireNonNull(
          searchFeatureDependencies.filtersRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by SearchPresenter.
   */
  public static class com_calbelor_ui_screen_search_SearchFeatureDependencies_searchProgressBarInteractor
      implements Provider<SearchProgressBarInteractor> {
    public final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_searchProgressBarInteractor(
        SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public SearchProgressBarInteractor get() {
      return Objects.requireNonNull(
          searchFeatureDependencies.searchProgressBarInteractor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by SearchPresenter.
   */
  public static class com_calbelor_ui_screen_search_SearchFeatureDependencies_rateUsConditionsTracker
      implements Provider<RateUsConditionsTracker> {
    public final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_rateUsConditionsTracker(
        SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public RateUsConditionsTracker get() {
      return Objects.requireNonNull(
          searchFeatureDependencies.rateUsConditionsTracker(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by SearchPresenter, even though it is created together with the other parent
   * adapters.
   */
  public static class com_calbelor_ui_screen_search_SearchFeatureDependencies_remoteConfigRepository
      implements Provider<HlRemoteConfigRepository> {
    public final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_remoteConfigRepository(
        SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public HlRemoteConfigRepository get() {
      return Objects.requireNonNull(
          searchFeatureDependencies.remoteConfigRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds SearchPresenter, the map router and presenter, ResultsListInteractor and
   * ResultsListPresenter.
   */
  public static class com_calbelor_ui_screen_search_SearchFeatureDependencies_rxSchedulers
      implements Provider<RxSchedulers> {
    public final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_rxSchedulers(
        SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public RxSchedulers get() {
      return Objects.requireNonNull(
          searchFeatureDependencies.rxSchedulers(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds SearchPresenter, ResultsMapRouter and ResultsListPresenter.
   */
  public static class com_calbelor_ui_screen_search_SearchFeatureDependencies_searchAnalyticsInteractor
      implements Provider<SearchAnalyticsInteractor> {
    public final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_searchAnalyticsInteractor(
        SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public SearchAnalyticsInteractor get() {
      return Objects.requireNonNull(
          searchFeatureDependencies.searchAnalyticsInteractor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read first by the SearchInitialData factory and then by SearchPresenter, the map interactor
   * and router, ResultsProcessor and ResultsListPresenter.
   */
  public static class com_calbelor_ui_screen_search_SearchFeatureDependencies_searchRepository
      implements Provider<SearchRepository> {
    public final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_searchRepository(
        SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public SearchRepository get() {
      return Objects.requireNonNull(
          searchFeatureDependencies.searchRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds SearchRouter, ResultsMapRouter and ResultsMapPresenter.
   */
  public static class com_calbelor_ui_screen_search_SearchFeatureDependencies_appRouter
      implements Provider<AppRouter> {
    public final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_appRouter(
        SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public AppRouter get() {
      return Objects.requireNonNull(
          searchFeatureDependencies.appRouter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds SearchRouter and ResultsListPresenter.
   */
  public static class com_calbelor_ui_screen_search_SearchFeatureDependencies_externalNavigator
      implements Provider<SearchFeatureExternalNavigator> {
    public final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_externalNavigator(
        SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public SearchFeatureExternalNavigator get() {
      return Objects.requireNonNull(
          searchFeatureDependencies.externalNavigator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds SearchRouter, the POI zone selector, the map interactor and router, and
   * ResultsProcessor.
   */
  public static class com_calbelor_ui_screen_search_SearchFeatureDependencies_stringProvider
      implements Provider<StringProvider> {
    public final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_stringProvider(
        SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public StringProvider get() {
      return Objects.requireNonNull(
          searchFeatureDependencies.stringProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Unused by the parent's own objects. It feeds the map interactor and router, ResultsProcessor,
   * ResultsListInteractor and ResultsListPresenter.
   */
  public static class com_calbelor_ui_screen_search_SearchFeatureDependencies_favoritesRepository
      implements Provider<FavoritesRepository> {
    public final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_favoritesRepository(
        SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public FavoritesRepository get() {
      return Objects.requireNonNull(
          searchFeatureDependencies.favoritesRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the map interactor and router, ResultsProcessor and ResultsListInteractor.
   */
  public static class com_calbelor_ui_screen_search_SearchFeatureDependencies_profilePreferences
      implements Provider<ProfilePreferences> {
    public final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_profilePreferences(
        SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public ProfilePreferences get() {
      return Objects.requireNonNull(
          searchFeatureDependencies.profilePreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by ResultsListPresenter.
   */
  public static class com_calbelor_ui_screen_search_SearchFeatureDependencies_appPreferences
      implements Provider<AppPreferences> {
    public final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_appPreferences(
        SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public AppPreferences get() {
      return Objects.requireNonNull(
          searchFeatureDependencies.appPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by ResultsListPresenter.
   */
  public static class com_calbelor_ui_screen_search_SearchFeatureDependencies_developerPreferences
      implements Provider<DeveloperPreferences> {
    public final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_developerPreferences(
        SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public DeveloperPreferences get() {
      return Objects.requireNonNull(
          searchFeatureDependencies.developerPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds ResultsMapRouter and ResultsListPresenter.
   */
  public static class com_calbelor_ui_screen_search_SearchFeatureDependencies_favoriteAnalytics
      implements Provider<FavoritesAnalytics> {
    public final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_favoriteAnalytics(
        SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public FavoritesAnalytics get() {
      return Objects.requireNonNull(
          searchFeatureDependencies.favoriteAnalytics(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by ResultsClusterer through the parent field. ResultsMapComponentImpl.valueProvider()
   * bypasses this adapter and calls the dependencies object itself.
   */
  public static class com_calbelor_ui_screen_search_SearchFeatureDependencies_valueProvider
      implements Provider<ValueProvider> {
    public final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_valueProvider(
        SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public ValueProvider get() {
      return Objects.requireNonNull(
          searchFeatureDependencies.valueProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by ResultsMapInteractor.
   */
  public static class com_calbelor_ui_screen_search_SearchFeatureDependencies_priceFormatter
      implements Provider<PriceFormatter> {
    public final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_priceFormatter(
        SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public PriceFormatter get() {
      return Objects.requireNonNull(
          searchFeatureDependencies.priceFormatter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by ResultsMapInteractor, alongside the price formatter.
   */
  public static class com_calbelor_ui_screen_search_SearchFeatureDependencies_currencySignFormatter
      implements Provider<CurrencySignFormatter> {
    public final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_currencySignFormatter(
        SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public CurrencySignFormatter get() {
      return Objects.requireNonNull(
          searchFeatureDependencies.currencySignFormatter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the POI zone selector factory in the map graph.
   */
  public static class com_calbelor_ui_screen_search_SearchFeatureDependencies_calbelorApi
      implements Provider<CalbelorApi> {
    public final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_calbelorApi(
        SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public CalbelorApi get() {
      return Objects.requireNonNull(
          searchFeatureDependencies.calbelorApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by ResultsMapPresenter.
   */
  public static class com_calbelor_ui_screen_search_SearchFeatureDependencies_searchPreferences
      implements Provider<SearchPreferences> {
    public final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_searchPreferences(
        SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public SearchPreferences get() {
      return Objects.requireNonNull(
          searchFeatureDependencies.searchPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by UserLocationInteractor. Because that provider is unscoped, this adapter may be
   * asked again each time a new interactor is built.
   */
  public static class com_calbelor_ui_screen_search_SearchFeatureDependencies_mrButler
      implements Provider<MrButler> {
    public final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_mrButler(
        SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public MrButler get() {
      return Objects.requireNonNull(
          searchFeatureDependencies.mrButler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by UserLocationInteractor, together with the adapter above.
   */
  public static class com_calbelor_ui_screen_search_SearchFeatureDependencies_locationProvider
      implements Provider<LocationProvider> {
    public final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_locationProvider(
        SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public LocationProvider get() {
      return Objects.requireNonNull(
          searchFeatureDependencies.locationProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
