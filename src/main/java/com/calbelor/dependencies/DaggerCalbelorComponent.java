/*
 * Builds the app-wide object graph behind CalbelorComponent. The Builder collects module
 * instances, the constructor wires one Provider per binding in initialize, and each accessor
 * method hands out objects from those providers. Every provider except the search-engine factory
 * is wrapped in DoubleCheck, so nothing is created while wiring: the first get() builds the object
 * and whatever it depends on, and later calls return that same instance. Later factories receive
 * earlier provider fields, so initialize must assign them in dependency order. A few accessors,
 * such as sharingRepository and calbelorActivityDelegate, build a new object on every call from
 * those shared instances.
 */
package com.calbelor.dependencies;

import android.app.Application;
import android.content.res.Resources;

import com.amplitude.api.AmplitudeClient;
import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.calbelor.CalbelorActivityDelegate;
import com.calbelor.analytics.app.AppAnalytics;
import com.calbelor.analytics.app.AppAnalyticsData;
import com.calbelor.analytics.app.AppAnalyticsInteractor;
import com.calbelor.analytics.app.AppAnalyticsInteractor_Factory;
import com.calbelor.analytics.network.AmplitudeTracker;
import com.calbelor.analytics.network.AppsflyerTracker;
import com.calbelor.analytics.network.FacebookTracker;
import com.calbelor.analytics.network.FirebaseTracker;
import com.calbelor.analytics.network.FlurryTracker;
import com.calbelor.api.ForceABInterceptor;
import com.calbelor.api.CalbelorApi;
import com.calbelor.api.CalbelorApiInterceptor;
import com.calbelor.api.ShortUrlService;
import com.calbelor.common.app.AppLaunchTracker;
import com.calbelor.common.config.RemoteConfigRepository;
import com.calbelor.common.currency.CurrenciesRepository;
import com.calbelor.common.currency.CurrenciesRepository_Factory;
import com.calbelor.common.currency.CurrencySignFormatter;
import com.calbelor.common.currency.CurrencySignFormatter_Factory;
import com.calbelor.common.currency.PriceFormatter;
import com.calbelor.common.currency.PriceFormatter_Factory;
import com.calbelor.db.CalbelorDatabase;
import com.calbelor.db.repo.DestinationHistoryRepository;
import com.calbelor.db.repo.FavoritesRepository;
import com.calbelor.db.repo.GatesAdditionalInfoRepository;
import com.calbelor.deeplink.DeeplinkResolverInteractor;
import com.calbelor.deeplink.DeeplinkResolverInteractor_Factory;
import com.calbelor.deeplink.DeeplinkResolverPresenter;
import com.calbelor.deeplink.DeeplinkResolverRouter;
import com.calbelor.deeplink.DeeplinkResolverRouter_Factory;
import com.calbelor.deeplink.DeeplinkResolverViewDelegate;
import com.calbelor.gates.GatesLogosPrefetcher;
import com.calbelor.gates.GatesLogosPrefetcher_Factory;
import com.calbelor.location.LastKnownLocationProvider;
import com.calbelor.location.LastKnownLocationProvider_Factory;
import com.calbelor.location.LocationProvider;
import com.calbelor.location.NearestLocationsProvider;
import com.calbelor.location.NearestLocationsProvider_Factory;
import com.calbelor.preferences.AnalyticsPreferences;
import com.calbelor.preferences.AppPreferences;
import com.calbelor.search.SearchRepository;
import com.calbelor.search.SearchRepository_Factory;
import com.calbelor.ui.dialog.rateus.RateUsConditionsTracker;
import com.calbelor.ui.screen.favorite.analytics.FavoriteAnalytics;
import com.calbelor.ui.screen.hotel.sharing.SharingRepository;
import com.calbelor.ui.screen.hotel.sharing.shortener.UrlShortener;
import com.calbelor.ui.screen.search.SearchProgressBarInteractor;
import com.calbelor.ui.screen.search.SearchProgressBarInteractor_Factory;
import com.calbelor.ui.view.CurrentLocationView;
import com.calbelor.ui.view.CurrentLocationView_MembersInjector;
import com.calbelor.utils.BuildInfo;
import com.ixdelia.utils.resources.ColorProvider;
import com.calbelor.utils.DeviceInfo;
import com.calbelor.utils.StringProvider;
import com.calbelor.utils.ValueProvider;
import com.ixdelia.utils.rx.RxSchedulers;
import com.ixdelia.memoryleaks.MemoryLeaksTracker;
import cyvatix.common.navigation.AppRouter;
import com.ixdelia.permissions.MrButler;
import com.ixdelia.permissions.PermissionsActivityDelegate;
import com.ixdelia.utils.distance.DistanceFormatter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;

/**
 * Implements every CalbelorComponent accessor. The constructor is private, so the only way to get
 * an instance is builder().build().
 */
public final class DaggerCalbelorComponent implements CalbelorComponent {
  /**
   * Each Provider field is assigned once in initialize and then only read. A scoped provider keeps
   * its single instance for as long as this component lives.
   */
  private Provider<Application> appProvider;
  private Provider<PermissionsActivityDelegate> providePermissionsDelegateProvider;
  private Provider<MrButler> provideMrButlerProvider;
  private Provider<LocationProvider> provideLocationProvider;
  private Provider<RxSchedulers> provideRxSchedulersProvider;
  private Provider<LastKnownLocationProvider> lastKnownLocationProvider;
  private Provider<NearestLocationsProvider> nearestLocationsProvider;
  private Provider<String> appVersionProvider;
  private Provider<Integer> appVersionCodeProvider;
  private Provider<Resources> provideResProvider;
  private Provider<ColorProvider> provideColorProvider;
  private Provider<StringProvider> provideStringProvider;
  private Provider<ValueProvider> provideValueProvider;
  private Provider<BuildInfo> provideBuildInfoProvider;
  private Provider<AppRouter> provideAppRouterProvider;
  private Provider<FirebaseRemoteConfig> provideRemoteConfigProvider;
  private Provider<RemoteConfigRepository> provideRemoteConfigRepositoryProvider;
  private Provider<AppPreferences> provideAppPreferencesProvider;
  private Provider<AnalyticsPreferences> provideStatisticPreferencesProvider;
  private Provider<AppsFlyerLib> provideAppsFlyerAnalyticsProvider;
  private Provider<AppsflyerTracker> provideAppsflyerTrackerProvider;
  private Provider<AppEventsLogger> provideFacebookLoggerProvider;
  private Provider<FacebookTracker> provideFacebookAnalyticsProvider;
  private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;
  private Provider<FirebaseTracker> provideFirebaseTrackerProvider;
  private Provider<FlurryTracker> provideFlurryAnalyticsProvider;
  private Provider<AmplitudeClient> provideAmplitudeClientProvider;
  private Provider<AmplitudeTracker> provideAmplitudeAnalyticsProvider;
  /**
   * One token string shared by the AppsFlyer and Firebase factories, the API interceptor, the API
   * itself and AppAnalyticsInteractor.
   */
  private Provider<String> provideTokenProvider;
  /**
   * The API host is derived from DeviceInfo and BuildInfo, and both the interceptor and
   * CalbelorApi receive it.
   */
  private Provider<String> provideHostProvider;
  private Provider<Cache> provideHttpCacheProvider;
  private Provider<CalbelorApiInterceptor> provideCalbelorApiInterceptorProvider;
  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;
  private Provider<ForceABInterceptor> provideForceABInterceptorProvider;
  private Provider<OkHttpClient> provideOkHttpClientProvider;
  private Provider<AppAnalyticsData> provideAppAnalyticsDataProvider;
  private Provider<AppAnalytics> provideAppAnalyticsProvider;
  private Provider<CallAdapter.Factory> provideCallAdapterFactoryProvider;
  private Provider<CalbelorApi> provideCalbelorApiProvider;
  private Provider<RateUsConditionsTracker> provideRateDialogConditionsTrackerProvider;
  private Provider<ShortUrlService> provideShortUrlServiceProvider;
  private Provider<UrlShortener> provideUrlShortenerProvider;
  private Provider<CalbelorDatabase> provideDataBaseProvider;
  private Provider<FavoritesRepository> provideFavoritesRepositoryProvider;
  private Provider<DestinationHistoryRepository> provideDestinationHistoryRepositoryProvider;
  private Provider<GatesAdditionalInfoRepository> provideGatesAdditionalInfoRepositoryProvider;
  private Provider<GatesLogosPrefetcher> gatesLogosPrefetcherProvider;
  private Provider<CurrenciesRepository> currenciesRepositoryProvider;
  private Provider<DeeplinkResolverInteractor> deeplinkResolverInteractorProvider;
  private Provider<AppAnalyticsInteractor> appAnalyticsInteractorProvider;
  private Provider<FavoriteAnalytics> provideFavoriteAnalyticsProvider;
  private Provider<DeviceInfo> provideDeviceInfoProvider;
  private AnalyticsModule analyticsModule;
  /**
   * Held as a module rather than a provider because distanceFormatter calls the module method
   * directly on every request.
   */
  private UnitSystemModule unitSystemModule;
  private Provider<PriceFormatter> priceFormatterProvider;
  private Provider<CurrencySignFormatter> currencySignFormatterProvider;
  /**
   * Typed as the concrete factory and left unscoped, unlike every other provider field here.
   */
  private SearchModule_ProvideSearchEngineFactory provideSearchEngineProvider;
  private Provider<SearchRepository> searchRepositoryProvider;
  private Provider<SearchProgressBarInteractor> searchProgressBarInteractorProvider;
  private Provider<AppLaunchTracker> provideAppLaunchTrackerProvider;
  private Provider<MemoryLeaksTracker> provideMemoryLeaksTrackerProvider;
  private Provider<DeeplinkResolverRouter> deeplinkResolverRouterProvider;

  /**
   * Only wires providers. No dependency is instantiated here, because each factory is wrapped but
   * not called.
   */
  private DaggerCalbelorComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call receives the current value of the provider fields it depends on. If a field
   * is read before it is assigned, the factory gets a null provider, and nothing complains until
   * that object is first requested. Keep new bindings below everything they consume.
   */
  private void initialize(final Builder builder) {
    // The Application binding is the root of most of the graph: location, preferences, analytics,
    // HTTP cache and database all take it.
    this.appProvider =
        DoubleCheck.provider(AppModule_ProvideAppFactory.create(builder.appModule));

    this.providePermissionsDelegateProvider =
        DoubleCheck.provider(
            AppModule_ProvidePermissionsDelegateFactory.create(builder.appModule));

    // MrButler is built from the permissions delegate, which is why that delegate is assigned
    // first.
    this.provideMrButlerProvider =
        DoubleCheck.provider(
            AppModule_ProvideMrButlerFactory.create(builder.appModule,
                providePermissionsDelegateProvider));

    // LocationModule builds the platform location provider from the Application, so appProvider
    // must already be set.
    this.provideLocationProvider =
        DoubleCheck.provider(
            LocationModule_ProvideLocationProviderFactory.create(builder.locationModule,
                appProvider));

    this.provideRxSchedulersProvider =
        DoubleCheck.provider(
            AppModule_ProvideRxSchedulersFactory.create(builder.appModule));

    // Combines the location provider, MrButler and the schedulers, so all three are assigned
    // above. The same instance is later injected into CurrentLocationView and passed to
    // NearestLocationsProvider.
    this.lastKnownLocationProvider =
        DoubleCheck.provider(
            LastKnownLocationProvider_Factory.create(provideLocationProvider,
                provideMrButlerProvider,
                provideRxSchedulersProvider));

    // Version name and version code both come from AppModule. The version name is also passed to
    // AppAnalyticsInteractor.
    this.appVersionProvider =
        DoubleCheck.provider(AppModule_AppVersionFactory.create(builder.appModule));

    this.appVersionCodeProvider =
        DoubleCheck.provider(AppModule_AppVersionCodeFactory.create(builder.appModule));

    // A single Resources instance that the color, string and value providers below all read from.
    this.provideResProvider =
        DoubleCheck.provider(AppModule_ProvideResFactory.create(builder.appModule));

    this.provideColorProvider =
        DoubleCheck.provider(
            AppModule_ProvideColorProviderFactory.create(builder.appModule, provideResProvider));

    this.provideStringProvider =
        DoubleCheck.provider(
            AppModule_ProvideStringProviderFactory.create(builder.appModule, provideResProvider));

    this.provideValueProvider =
        DoubleCheck.provider(
            AppModule_ProvideValueProviderFactory.create(builder.appModule, provideResProvider));

    this.provideAppRouterProvider =
        DoubleCheck.provider(AppModule_ProvideAppRouterFactory.create(builder.appModule));

    this.provideBuildInfoProvider =
        DoubleCheck.provider(AppModule_ProvideBuildInfoFactory.create(builder.appModule));

    // The raw FirebaseRemoteConfig is wrapped by the repository on the next assignment, which also
    // needs the schedulers.
    this.provideRemoteConfigProvider =
        DoubleCheck.provider(AppModule_ProvideRemoteConfigFactory.create(builder.appModule));

    this.provideRemoteConfigRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideRemoteConfigRepositoryFactory.create(builder.appModule,
                provideRemoteConfigProvider,
                provideRxSchedulersProvider));

    // AppPreferences needs BuildInfo, the schedulers and the remote config repository. So the
    // first request for preferences also creates FirebaseRemoteConfig.
    this.provideAppPreferencesProvider =
        DoubleCheck.provider(
            StorageModule_ProvideAppPreferencesFactory.create(builder.storageModule, appProvider,
                provideBuildInfoProvider,
                provideRxSchedulersProvider,
                provideRemoteConfigRepositoryProvider));

    // Analytics preferences depend only on the Application. Both the Amplitude tracker and
    // AppAnalytics read them.
    this.provideStatisticPreferencesProvider =
        DoubleCheck.provider(
            StorageModule_ProvideStatisticPreferencesFactory.create(builder.storageModule,
                appProvider));

    // The token is assigned here because the AppsFlyer and Firebase factories right below take it.
    this.provideTokenProvider =
        DoubleCheck.provider(ApiModule_ProvideTokenFactory.create(builder.apiModule, appProvider));

    // The AppsFlyerLib instance is configured from BuildInfo and the token. The tracker on the
    // next assignment wraps that same instance.
    this.provideAppsFlyerAnalyticsProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideAppsFlyerAnalyticsFactory.create(builder.analyticsModule,
                appProvider, provideBuildInfoProvider,
                provideTokenProvider));

    this.provideAppsflyerTrackerProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideAppsflyerTrackerFactory.create(builder.analyticsModule,
                appProvider,
                provideAppsFlyerAnalyticsProvider));

    // The Facebook logger and its tracker are not inputs to AppAnalytics. In this component the
    // tracker is handed out only by facebookAnalytics().
    this.provideFacebookLoggerProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideFacebookLoggerFactory.create(builder.analyticsModule,
                appProvider));

    this.provideFacebookAnalyticsProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideFacebookAnalyticsFactory.create(builder.analyticsModule,
                provideFacebookLoggerProvider));

    // FirebaseAnalytics and FirebaseTracker both receive the token, the tracker directly as well
    // as through the analytics instance.
    this.provideFirebaseAnalyticsProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideFirebaseAnalyticsFactory.create(builder.analyticsModule,
                appProvider, provideTokenProvider));

    this.provideFirebaseTrackerProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideFirebaseTrackerFactory.create(
                builder.analyticsModule, provideFirebaseAnalyticsProvider, provideTokenProvider));

    // The Flurry tracker is built from the Application and BuildInfo, with no separate client
    // binding.
    this.provideFlurryAnalyticsProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideFlurryAnalyticsFactory.create(builder.analyticsModule,
                appProvider, provideBuildInfoProvider));

    // The Amplitude client is wrapped by AmplitudeTracker, which also reads analytics preferences.
    // FavoriteAnalytics and the API interceptor share that tracker.
    this.provideAmplitudeClientProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideAmplitudeClientFactory.create(builder.analyticsModule,
                appProvider));

    this.provideAmplitudeAnalyticsProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideAmplitudeAnalyticsFactory.create(builder.analyticsModule,
                appProvider, provideAmplitudeClientProvider,
                provideStatisticPreferencesProvider));

    // The HTTP cache is built from the Application and belongs to the single OkHttpClient below.
    this.provideHttpCacheProvider =
        DoubleCheck.provider(
            ApiModule_ProvideHttpCacheFactory.create(builder.apiModule, appProvider));

    // DeviceInfo is assigned here, not with the other AppModule bindings, because the host
    // provider on the next assignment needs it.
    this.provideDeviceInfoProvider =
        DoubleCheck.provider(AppModule_ProvideDeviceInfoFactory.create(builder.appModule));

    this.provideHostProvider =
        DoubleCheck.provider(
            ApiModule_ProvideHostFactory.create(builder.apiModule, provideDeviceInfoProvider,
                provideBuildInfoProvider));

    // The API interceptor takes the token, the host, and the Amplitude and Firebase trackers.
    // Building the OkHttpClient therefore also builds both trackers.
    this.provideCalbelorApiInterceptorProvider =
        DoubleCheck.provider(ApiModule_ProvideCalbelorApiInterceptorFactory.create(
            builder.apiModule, appProvider, provideTokenProvider, provideHostProvider,
            provideAmplitudeAnalyticsProvider, provideFirebaseTrackerProvider));

    this.provideHttpLoggingInterceptorProvider =
        DoubleCheck.provider(
            ApiModule_ProvideHttpLoggingInterceptorFactory.create(builder.apiModule));

    // The ForceAB interceptor reads AppPreferences, so preferences are created together with the
    // HTTP client.
    this.provideForceABInterceptorProvider =
        DoubleCheck.provider(
            ApiModule_ProvideForceABInterceptorFactory.create(builder.apiModule,
                provideAppPreferencesProvider));

    // A single client that combines the cache with the API, logging and ForceAB interceptors.
    // okHttpClient() returns this same instance.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(ApiModule_ProvideOkHttpClientFactory.create(builder.apiModule,
            provideHttpCacheProvider,
            provideCalbelorApiInterceptorProvider,
            provideHttpLoggingInterceptorProvider,
            provideForceABInterceptorProvider));

    // AppAnalyticsData has no dependencies. AppAnalytics, FavoriteAnalytics,
    // AppAnalyticsInteractor and CalbelorActivityDelegate all share it.
    this.provideAppAnalyticsDataProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideAppAnalyticsDataFactory.create(builder.analyticsModule));

    // The CallAdapter factory depends on AppAnalytics, so AppAnalytics must be assigned first. As
    // a result, the first call through CalbelorApi also instantiates the Amplitude, Firebase,
    // Flurry and AppsFlyer trackers.
    this.provideAppAnalyticsProvider =
        DoubleCheck.provider(AnalyticsModule_ProvideAppAnalyticsFactory.create(builder.analyticsModule,
            appProvider, provideBuildInfoProvider,
            provideAppAnalyticsDataProvider,
            provideStatisticPreferencesProvider,
            provideAmplitudeAnalyticsProvider,
            provideFirebaseTrackerProvider, provideFlurryAnalyticsProvider,
            provideAppsflyerTrackerProvider));

    // The Retrofit call adapter factory combines the schedulers with AppAnalytics. Both API
    // services receive it.
    this.provideCallAdapterFactoryProvider =
        DoubleCheck.provider(ApiModule_ProvideCallAdapterFactoryFactory.create(builder.apiModule,
            provideRxSchedulersProvider,
            provideAppAnalyticsProvider));

    // CalbelorApi and ShortUrlService share one OkHttpClient and one CallAdapter factory. They
    // therefore share the same HTTP cache and interceptors.
    this.provideCalbelorApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvideCalbelorApiFactory.create(builder.apiModule, provideOkHttpClientProvider,
                provideCallAdapterFactoryProvider,
                provideTokenProvider, provideHostProvider));

    // The rate-us conditions tracker reads only AppPreferences.
    this.provideRateDialogConditionsTrackerProvider =
        DoubleCheck.provider(
            StorageModule_ProvideRateDialogConditionsTrackerFactory.create(builder.storageModule,
                provideAppPreferencesProvider));

    // The short-URL service gets the same client and call adapter factory as CalbelorApi.
    // UrlShortener on the next assignment wraps it.
    this.provideShortUrlServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideShortUrlServiceFactory.create(builder.apiModule, provideOkHttpClientProvider,
                provideCallAdapterFactoryProvider));

    this.provideUrlShortenerProvider =
        DoubleCheck.provider(
            ApiModule_ProvideUrlShortenerFactory.create(builder.apiModule, provideShortUrlServiceProvider));

    // The database takes CalbelorApi as a dependency. Opening it for the first time therefore
    // builds the whole network and analytics graph above.
    this.provideDataBaseProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideDataBaseFactory.create(builder.databaseModule, appProvider,
                provideAppPreferencesProvider,
                provideCalbelorApiProvider));

    // Both the favorites and destination-history repositories read from the one database instance
    // and the shared schedulers.
    this.provideFavoritesRepositoryProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideFavoritesRepositoryFactory.create(builder.databaseModule,
                provideDataBaseProvider,
                provideRxSchedulersProvider));

    this.provideDestinationHistoryRepositoryProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideDestinationHistoryRepositoryFactory.create(builder.databaseModule,
                provideDataBaseProvider, provideRxSchedulersProvider));

    // Assigned before AppAnalyticsInteractor, which takes it as a dependency. It resolves deep
    // links through CalbelorApi and AppPreferences.
    this.deeplinkResolverInteractorProvider =
        DoubleCheck.provider(
            DeeplinkResolverInteractor_Factory.create(provideCalbelorApiProvider,
                provideAppPreferencesProvider,
                provideRxSchedulersProvider));

    // Takes ten dependencies. AppAnalytics, the AppsFlyer tracker and the deep-link interactor are
    // the scoped instances wired above, so no second copy is created.
    this.appAnalyticsInteractorProvider =
        DoubleCheck.provider(AppAnalyticsInteractor_Factory.create(appProvider,
            provideAppAnalyticsDataProvider,
            provideAppAnalyticsProvider,
            provideAppsflyerTrackerProvider,
            provideAppPreferencesProvider,
            provideStatisticPreferencesProvider,
            provideBuildInfoProvider,
            deeplinkResolverInteractorProvider,
            appVersionProvider, provideTokenProvider));

    // Shares the AppAnalyticsData and Amplitude tracker instances with AppAnalytics instead of
    // creating its own.
    this.provideFavoriteAnalyticsProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideFavoriteAnalyticsFactory.create(builder.analyticsModule,
                provideAppAnalyticsDataProvider,
                provideAmplitudeAnalyticsProvider));

    // The logo prefetcher depends only on the Application. Only calbelorActivityDelegate consumes
    // it.
    this.gatesLogosPrefetcherProvider =
        DoubleCheck.provider(GatesLogosPrefetcher_Factory.create(appProvider));

    // Needs lastKnownLocationProvider and CalbelorApi, so the first request builds both the
    // location chain and the network graph.
    this.nearestLocationsProvider =
        DoubleCheck.provider(
            NearestLocationsProvider_Factory.create(lastKnownLocationProvider,
                provideCalbelorApiProvider,
                provideAppPreferencesProvider,
                provideRxSchedulersProvider));

    // Copied out of the builder because the builder is not kept after the constructor returns.
    this.unitSystemModule = builder.unitSystemModule;

    // One currencies repository, fed by CalbelorApi. Both formatters and the search engine share
    // it.
    this.currenciesRepositoryProvider =
        DoubleCheck.provider(CurrenciesRepository_Factory.create(provideCalbelorApiProvider));

    // PriceFormatter and CurrencySignFormatter take the same three inputs, so their currency data
    // comes from one shared repository.
    this.priceFormatterProvider =
        DoubleCheck.provider(PriceFormatter_Factory.create(provideBuildInfoProvider,
            provideAppPreferencesProvider,
            currenciesRepositoryProvider));

    this.currencySignFormatterProvider =
        DoubleCheck.provider(CurrencySignFormatter_Factory.create(provideBuildInfoProvider,
            provideAppPreferencesProvider,
            currenciesRepositoryProvider));

    this.analyticsModule = builder.analyticsModule;

    // Must come before the search engine factory, which takes this repository as an argument.
    this.provideGatesAdditionalInfoRepositoryProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideGatesAdditionalInfoRepositoryFactory.create(builder.databaseModule,
                provideDataBaseProvider,
                provideRxSchedulersProvider));

    // Not wrapped in DoubleCheck, so this binding is not scoped. Its inputs are the API,
    // schedulers, preferences, currencies, build info, gates repository and remote config.
    this.provideSearchEngineProvider =
        SearchModule_ProvideSearchEngineFactory.create(builder.searchModule,
            provideCalbelorApiProvider,
            provideRxSchedulersProvider, provideAppPreferencesProvider,
            currenciesRepositoryProvider,
            provideBuildInfoProvider,
            provideGatesAdditionalInfoRepositoryProvider, provideRemoteConfigRepositoryProvider);

    // Also depends on the favorites repository, so building SearchRepository opens the database
    // through DatabaseModule.
    this.searchRepositoryProvider =
        DoubleCheck.provider(SearchRepository_Factory.create(provideAppPreferencesProvider,
            provideSearchEngineProvider, provideFavoritesRepositoryProvider,
            provideRxSchedulersProvider));

    // The progress bar interactor depends only on SearchRepository and the schedulers, so it must
    // follow the repository assignment.
    this.searchProgressBarInteractorProvider =
        DoubleCheck.provider(SearchProgressBarInteractor_Factory.create(searchRepositoryProvider,
            provideRxSchedulersProvider));

    // The launch and memory-leak trackers come straight from AppModule and have no inputs from
    // this graph.
    this.provideAppLaunchTrackerProvider =
        DoubleCheck.provider(AppModule_ProvideAppLaunchTrackerFactory.create(builder.appModule));

    this.provideMemoryLeaksTrackerProvider =
        DoubleCheck.provider(AppModule_ProvideMemoryLeaksTrackerFactory.create(builder.appModule));

    // Assigned last because it needs searchRepositoryProvider and the destination-history
    // repository, both set above.
    this.deeplinkResolverRouterProvider =
        DoubleCheck.provider(DeeplinkResolverRouter_Factory.create(provideAppPreferencesProvider,
            provideAppRouterProvider,
            provideBuildInfoProvider,
            provideDestinationHistoryRepositoryProvider,
            searchRepositoryProvider));
  }

  /**
   * Fills the members of a view that was created elsewhere. The returned instance is discarded.
   */
  @Override
  public void inject(CurrentLocationView currentLocationView) {
    injectCurrentLocationView(currentLocationView);
  }

  @Override
  public Application app() {
    return appProvider.get();
  }

  @Override
  public String appVersion() {
    return appVersionProvider.get();
  }

  /**
   * Unboxes the Integer from the provider. A null value from AppModule would throw
   * NullPointerException here.
   */
  @Override
  public int appVersionCode() {
    return appVersionCodeProvider.get();
  }

  @Override
  public Resources res() {
    return provideResProvider.get();
  }

  @Override
  public ColorProvider colorProvider() {
    return provideColorProvider.get();
  }

  @Override
  public StringProvider stringProvider() {
    return provideStringProvider.get();
  }

  @Override
  public ValueProvider valueProvider() {
    return provideValueProvider.get();
  }

  @Override
  public AppRouter appRouter() {
    return provideAppRouterProvider.get();
  }

  @Override
  public AppPreferences getAppPreferences() {
    return provideAppPreferencesProvider.get();
  }

  @Override
  public AnalyticsPreferences getAnalyticsPreferences() {
    return provideStatisticPreferencesProvider.get();
  }

  @Override
  public AmplitudeTracker amplitudeAnalytics() {
    return provideAmplitudeAnalyticsProvider.get();
  }

  @Override
  public FlurryTracker flurryAnalytics() {
    return provideFlurryAnalyticsProvider.get();
  }

  @Override
  public FirebaseTracker firebaseAnalytics() {
    return provideFirebaseTrackerProvider.get();
  }

  @Override
  public FacebookTracker facebookAnalytics() {
    return provideFacebookAnalyticsProvider.get();
  }

  @Override
  public AppsflyerTracker appsflyerAnalytics() {
    return provideAppsflyerTrackerProvider.get();
  }

  /**
   * Returns the scoped API. The first call builds the shared OkHttpClient, the interceptors and
   * the call adapter factory.
   */
  @Override
  public CalbelorApi getCalbelorApi() {
    return provideCalbelorApiProvider.get();
  }

  @Override
  public RateUsConditionsTracker getRateDialogConditionsTracker() {
    return provideRateDialogConditionsTrackerProvider.get();
  }

  /**
   * Unscoped: each call creates a new SharingRepository. Its BuildInfo, UrlShortener and
   * schedulers are still the shared instances.
   */
  @Override
  public SharingRepository sharingRepository() {
    return new SharingRepository(
        provideBuildInfoProvider.get(),
        provideUrlShortenerProvider.get(),
        provideRxSchedulersProvider.get());
  }

  @Override
  public FavoritesRepository favoritesRepository() {
    return provideFavoritesRepositoryProvider.get();
  }

  @Override
  public DestinationHistoryRepository destinationHistoryRepository() {
    return provideDestinationHistoryRepositoryProvider.get();
  }

  @Override
  public AppAnalyticsInteractor getAppAnalyticsInteractor() {
    return appAnalyticsInteractorProvider.get();
  }

  @Override
  public AppAnalyticsData getAppAnalyticsData() {
    return provideAppAnalyticsDataProvider.get();
  }

  @Override
  public AppAnalytics getAppAnalytics() {
    return provideAppAnalyticsProvider.get();
  }

  @Override
  public FavoriteAnalytics getFavoriteAnalytics() {
    return provideFavoriteAnalyticsProvider.get();
  }

  @Override
  public DeviceInfo deviceInfo() {
    return provideDeviceInfoProvider.get();
  }

  @Override
  public BuildInfo buildInfo() {
    return provideBuildInfoProvider.get();
  }

  /**
   * This is the same instance that injectCurrentLocationView places in the view, and that
   * NearestLocationsProvider uses.
   */
  @Override
  public LastKnownLocationProvider lastKnownLocationProvider() {
    return lastKnownLocationProvider.get();
  }

  @Override
  public NearestLocationsProvider nearestLocationsProvider() {
    return nearestLocationsProvider.get();
  }

  /**
   * Returns the same token string the interceptor, the API and the analytics bindings were built
   * with.
   */
  @Override
  public String token() {
    return provideTokenProvider.get();
  }

  /**
   * This is the client both CalbelorApi and the short-URL service were built on, so any caller
   * gets the same cache and interceptors.
   */
  @Override
  public OkHttpClient okHttpClient() {
    return provideOkHttpClientProvider.get();
  }

  @Override
  public LocationProvider locationProvider() {
    return provideLocationProvider.get();
  }

  /**
   * Creates a new formatter on every call through the module's proxy method. It reads the current
   * shared Application and AppPreferences.
   */
  @Override
  public DistanceFormatter distanceFormatter() {
    return UnitSystemModule_ProvideDistanceFormatterFactory.proxyProvideDistanceFormatter(unitSystemModule,
        appProvider.get(),
        provideAppPreferencesProvider.get());
  }

  @Override
  public CurrenciesRepository currenciesRepository() {
    return currenciesRepositoryProvider.get();
  }

  @Override
  public RemoteConfigRepository remoteConfig() {
    return provideRemoteConfigRepositoryProvider.get();
  }

  @Override
  public PriceFormatter priceFormatter() {
    return priceFormatterProvider.get();
  }

  @Override
  public CurrencySignFormatter currencySignFormatter() {
    return currencySignFormatterProvider.get();
  }

  @Override
  public PermissionsActivityDelegate permissionsDelegate() {
    return providePermissionsDelegateProvider.get();
  }

  @Override
  public MrButler mrButler() {
    return provideMrButlerProvider.get();
  }

  @Override
  public RxSchedulers rxSchedulers() {
    return provideRxSchedulersProvider.get();
  }

  @Override
  public SearchRepository searchRepository() {
    return searchRepositoryProvider.get();
  }

  @Override
  public SearchProgressBarInteractor searchProgressBarInteractor() {
    return searchProgressBarInteractorProvider.get();
  }

  @Override
  public AppLaunchTracker appLaunchTracker() {
    return provideAppLaunchTrackerProvider.get();
  }

  @Override
  public MemoryLeaksTracker memoryLeaksTracker() {
    return provideMemoryLeaksTrackerProvider.get();
  }

  /**
   * Creates a new delegate on every call from twelve shared instances. The first call can build
   * the search repository, the database, the location chain and the whole analytics graph.
   */
  @Override
  public CalbelorActivityDelegate calbelorActivityDelegate() {
    return new CalbelorActivityDelegate(
        provideAppRouterProvider.get(),
        provideAppAnalyticsProvider.get(),
        provideAppAnalyticsDataProvider.get(),
        appAnalyticsInteractorProvider.get(),
        provideAppPreferencesProvider.get(),
        provideBuildInfoProvider.get(),
        provideRxSchedulersProvider.get(),
        searchRepositoryProvider.get(),
        gatesLogosPrefetcherProvider.get(),
        currenciesRepositoryProvider.get(),
        nearestLocationsProvider.get(),
        lastKnownLocationProvider.get());
  }

  /**
   * Each call builds a new view delegate around a new presenter.
   */
  @Override
  public DeeplinkResolverViewDelegate deeplinkResolverViewDelegate() {
    return new DeeplinkResolverViewDelegate(getDeeplinkResolverPresenter());
  }

  /**
   * A new presenter per call, built on the scoped deep-link interactor and router, so every
   * presenter shares them.
   */
  private DeeplinkResolverPresenter getDeeplinkResolverPresenter() {
    return new DeeplinkResolverPresenter(
        deeplinkResolverInteractorProvider.get(),
        deeplinkResolverRouterProvider.get(),
        provideRxSchedulersProvider.get());
  }

  @Override
  public GatesAdditionalInfoRepository gatesAdditionalInfoRepository() {
    return provideGatesAdditionalInfoRepositoryProvider.get();
  }

  /**
   * The view's location field receives the LastKnownLocationProvider instance, not the raw
   * LocationProvider binding. Returning the instance lets a caller chain calls; inject ignores it.
   */
  private CurrentLocationView injectCurrentLocationView(CurrentLocationView instance) {
    CurrentLocationView_MembersInjector.injectMrButler(instance, provideMrButlerProvider.get());
    CurrentLocationView_MembersInjector.injectLocationProvider(instance,
        lastKnownLocationProvider.get());
    return instance;
  }

  /**
   * Collects module instances. Only AppModule is mandatory; build() creates default instances for
   * the rest.
   */
  public static final class Builder {
    private ApiModule apiModule;

    private StorageModule storageModule;

    private LocationModule locationModule;

    private DatabaseModule databaseModule;

    private AppModule appModule;

    private AnalyticsModule analyticsModule;

    private SearchModule searchModule;

    private UnitSystemModule unitSystemModule;

    /**
     * Private, so a Builder can only be obtained through DaggerCalbelorComponent.builder().
     */
    private Builder() {
    }

    /**
     * Throws IllegalStateException, naming AppModule, when appModule was never set. Every other
     * module missing at this point is default-constructed.
     */
    public CalbelorComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Location, storage, database, unit-system and search modules have no setter on this
      // builder, so they are always default instances.
      if (locationModule == null) {
        this.locationModule = new LocationModule();
      }
      if (storageModule == null) {
        this.storageModule = new StorageModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (unitSystemModule == null) {
        this.unitSystemModule = new UnitSystemModule();
      }
      if (searchModule == null) {
        this.searchModule = new SearchModule();
      }
      return new DaggerCalbelorComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a missing AppModule is
     * reported at build() rather than here.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Replaces the default ApiModule. Null is rejected with NullPointerException.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * Replaces the default AnalyticsModule. Null is rejected the same way as the other setters.
     */
    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }
  }
}
