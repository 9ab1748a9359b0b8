/*
 * Builds a CalbelorActivityDelegate out of ten API objects passed to the constructor. initialize
 * wraps each API method the graph needs in a small Provider class that calls that method on every
 * get() and rejects a null result. It then feeds those providers into the factories for
 * GatesLogosPrefetcher, SearchResultsNotifier and the delegate. The delegate is built on the first
 * call to calbelorActivityDelegate() and reused after that. Every field handed to a factory must
 * be assigned before that factory is constructed, and this fixes the order of the assignments in
 * initialize.
 */
package com.calbelor;

import android.app.Application;
import android.content.res.Resources;

import cyvatix.common.navigation.AppRouter;
import cyvatix.common.statistics.appsflyer.AppsFlyer;

import com.calbelor.analytics.BaseAnalyticsApi;
import com.calbelor.analytics.app.AppAnalytics;
import com.calbelor.analytics.app.AppAnalyticsApi;
import com.calbelor.analytics.app.AppAnalyticsData;
import com.calbelor.analytics.app.AppAnalyticsInteractor;
import com.calbelor.analytics.search.SearchAnalytics;
import com.calbelor.analytics.search.SearchAnalyticsApi;
import com.calbelor.analytics.search.SearchAnalyticsData;
import com.calbelor.app.ApplicationApi;
import com.calbelor.app.preferences.AppPreferences;
import com.calbelor.core.account.sync.api.CoreAccountDataSyncApi;
import com.calbelor.core.account.sync.api.synchronizer.AccountDataSynchronizer;
import com.calbelor.core.account.sync.api.synchronizer.FavoritesSynchronizer;
import com.calbelor.core.location.CoreLocationApi;
import com.calbelor.core.location.LastKnownLocationProvider;
import com.calbelor.core.location.NearestLocationsProvider;
import com.calbelor.core.profile.CoreProfileApi;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.deeplink.DeeplinkResolverApi;
import com.calbelor.deeplink.DeeplinkResolverInteractor;
import com.calbelor.gates.GatesLogosPrefetcher;
import com.calbelor.gates.GatesLogosPrefetcher_Factory;
import com.calbelor.notifier.SearchResultsNotifier;
import com.calbelor.notifier.SearchResultsNotifier_Factory;
import com.calbelor.sdk.CurrencyRepository;
import com.calbelor.sdk.CalbelorSdkApi;
import com.calbelor.sdk.SearchPreferences;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.utils.AppForegroundStateProvider;
import com.calbelor.utils.di.CoreUtilsApi;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Dagger component that builds CalbelorActivityDelegate from objects exposed by ten dependency
 * APIs. GatesLogosPrefetcher, SearchResultsNotifier and the delegate itself are cached per
 * component instance. Every other dependency is fetched from those APIs on demand.
 */
public final class DaggerCalbelorActivityDelegateComponent implements CalbelorActivityDelegateComponent {
  /**
   * This field and the ten after it, through favoritesSynchronizerProvider, are read in one place:
   * the argument list of the delegate factory at the end of initialize.
   */
  public Provider<AccountDataSynchronizer> accountDataSynchronizerProvider;

  public Provider<AppAnalytics> appAnalyticsProvider;

  public Provider<AppAnalyticsData> appAnalyticsDataProvider;

  public Provider<AppAnalyticsInteractor> appAnalyticsInteractorProvider;

  public Provider<AppPreferences> appPreferencesProvider;

  public Provider<AppRouter> appRouterProvider;

  public Provider<BuildInfo> buildInfoProvider;

  public Provider<AppsFlyer> appsFlyerProvider;

  public Provider<CurrencyRepository> currencyRepositoryProvider;

  public Provider<DeeplinkResolverInteractor> deeplinkResolverInteractorProvider;

  public Provider<FavoritesSynchronizer> favoritesSynchronizerProvider;

  /**
   * This field and deviceInfoProvider are passed only to GatesLogosPrefetcher_Factory and reach
   * the delegate indirectly, through the prefetcher.
   */
  public Provider<Resources> resourcesProvider;

  public Provider<DeviceInfo> deviceInfoProvider;

  /**
   * Wrapped in DoubleCheck, so one GatesLogosPrefetcher is made per component instance, and that
   * prefetcher is what the delegate factory receives.
   */
  public Provider<GatesLogosPrefetcher> gatesLogosPrefetcherProvider;

  /**
   * This field, nearestLocationsProvider and profilePreferencesProvider go only to the delegate
   * factory.
   */
  public Provider<LastKnownLocationProvider> lastKnownLocationProvider;

  public Provider<NearestLocationsProvider> nearestLocationsProvider;

  public Provider<ProfilePreferences> profilePreferencesProvider;

  public Provider<RxSchedulers> rxSchedulersProvider;

  /**
   * Passed only to the delegate factory.
   */
  public Provider<SearchPreferences> searchPreferencesProvider;

  /**
   * This field and the five after it, through searchAnaliticsDataProvider, are passed only to
   * SearchResultsNotifier_Factory.
   */
  public Provider<Application> applicationProvider;

  public Provider<SearchRepository> searchRepositoryProvider;

  public Provider<AppForegroundStateProvider> appForegroundStateProvider;

  public Provider<StringProvider> stringProvider;

  public Provider<SearchAnalytics> searchAnaliticsProvider;

  public Provider<SearchAnalyticsData> searchAnaliticsDataProvider;

  /**
   * Scoped through DoubleCheck like the prefetcher, so repeated get() calls return one notifier,
   * and the delegate factory is handed this scoped provider.
   */
  public Provider<SearchResultsNotifier> searchResultsNotifierProvider;

  /**
   * Cached with DoubleCheck, so every get() on this provider returns the same
   * CalbelorActivityDelegate for the lifetime of this component instance. A second component
   * builds a separate delegate.
   */
  public Provider<CalbelorActivityDelegate> calbelorActivityDelegateProvider;

  /**
   * Stores nothing itself and passes all ten APIs to initialize. None of them is checked for null
   * here, so a null API shows up as a NullPointerException only when a bridge that wraps it is
   * first asked for a value.
   */
  public DaggerCalbelorActivityDelegateComponent(AppAnalyticsApi appAnalyticsApi,
      ApplicationApi applicationApi,
      BaseAnalyticsApi baseAnalyticsApi,
      CoreAccountDataSyncApi coreAccountDataSyncApi,
      CoreLocationApi coreLocationApi,
      CoreProfileApi coreProfileApi,
      CoreUtilsApi coreUtilsApi,
      DeeplinkResolverApi deeplinkResolverApi,
      CalbelorSdkApi calbelorSdkApi,
      SearchAnalyticsApi searchAnalyticsApi) {

    initialize(appAnalyticsApi, applicationApi, baseAnalyticsApi, coreAccountDataSyncApi, coreLocationApi, coreProfileApi, coreUtilsApi, deeplinkResolverApi, calbelorSdkApi, searchAnalyticsApi);
  }

  /**
   * The first call makes DoubleCheck run the delegate factory, and later calls return the stored
   * object. If building the delegate throws, for example because a bridge gets null from its API,
   * nothing is stored and the next call tries again.
   */
  @Override
  public CalbelorActivityDelegate calbelorActivityDelegate() {
    return calbelorActivityDelegateProvider.get();
  }

  /**
   * Turns CoreAccountDataSyncApi.accountDataSynchronizer() into a Provider. It keeps no result, so
   * each get() calls the API again, and whether the same object comes back is up to that API.
   */
  public static class com_calbelor_core_account_sync_api_CoreAccountDataSyncApi_accountDataSynchronizer implements Provider<AccountDataSynchronizer> {
    public final CoreAccountDataSyncApi coreAccountDataSyncApi;

    public com_calbelor_core_account_sync_api_CoreAccountDataSyncApi_accountDataSynchronizer(CoreAccountDataSyncApi coreAccountDataSyncApi) {
      this.coreAccountDataSyncApi = coreAccountDataSyncApi;
    }

    @Override
    public AccountDataSynchronizer get() {
      AccountDataSynchronizer instance = coreAccountDataSyncApi.accountDataSynchronizer();
      // A null from the API fails right here with the component-method message. It is not handed
      // on to the delegate factory as an empty dependency.
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  /**
   * Same pattern as the account-sync bridge, for AppAnalyticsApi.appAnalytics(). It holds only the
   * API reference, queries it on each get() and throws NullPointerException on a null result.
   */
  public static class com_calbelor_analytics_app_AppAnalyticsApi_appAnalytics implements Provider<AppAnalytics> {
    public final AppAnalyticsApi appAnalyticsApi;

    public com_calbelor_analytics_app_AppAnalyticsApi_appAnalytics(AppAnalyticsApi appAnalyticsApi) {
      this.appAnalyticsApi = appAnalyticsApi;
    }

    @Override
    public AppAnalytics get() {
      AppAnalytics instance = appAnalyticsApi.appAnalytics();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  /**
   * Bridge for AppAnalyticsApi.appAnalyticsData(). It shares the same AppAnalyticsApi instance as
   * the two other analytics bridges, because initialize passes one parameter to all three.
   */
  public static class com_calbelor_analytics_app_AppAnalyticsApi_appAnalyticsData implements Provider<AppAnalyticsData> {
    public final AppAnalyticsApi appAnalyticsApi;

    public com_calbelor_analytics_app_AppAnalyticsApi_appAnalyticsData(AppAnalyticsApi appAnalyticsApi) {
      this.appAnalyticsApi = appAnalyticsApi;
    }

    @Override
    public AppAnalyticsData get() {
      AppAnalyticsData instance = appAnalyticsApi.appAnalyticsData();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  /**
   * Bridge for AppAnalyticsApi.appAnalyticsInteractor(). It calls the API per request and treats a
   * null return as an error.
   */
  public static class com_calbelor_analytics_app_AppAnalyticsApi_appAnalyticsInteractor implements Provider<AppAnalyticsInteractor> {
    public final AppAnalyticsApi appAnalyticsApi;

    public com_calbelor_analytics_app_AppAnalyticsApi_appAnalyticsInteractor(AppAnalyticsApi appAnalyticsApi) {
      this.appAnalyticsApi = appAnalyticsApi;
    }

    @Override
    public AppAnalyticsInteractor get() {
      AppAnalyticsInteractor instance = appAnalyticsApi.appAnalyticsInteractor();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  /**
   * Bridge for ApplicationApi.appPreferences(). ApplicationApi backs five bridges in this
   * component, and each of them holds its own reference to the same object.
   */
  public static class com_calbelor_app_ApplicationApi_appPreferences implements Provider<AppPreferences> {
    public final ApplicationApi applicationApi;

    public com_calbelor_app_ApplicationApi_appPreferences(ApplicationApi applicationApi) {
      this.applicationApi = applicationApi;
    }

    @Override
    public AppPreferences get() {
      AppPreferences instance = applicationApi.appPreferences();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  /**
   * Bridge for ApplicationApi.appRouter(). The router is fetched anew on each get() and is not
   * cached here.
   */
  public static class com_calbelor_app_ApplicationApi_appRouter implements Provider<AppRouter> {
    public final ApplicationApi applicationApi;

    public com_calbelor_app_ApplicationApi_appRouter(ApplicationApi applicationApi) {
      this.applicationApi = applicationApi;
    }

    @Override
    public AppRouter get() {
      AppRouter instance = applicationApi.appRouter();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  /**
   * Bridge for ApplicationApi.buildInfo(). It uses the same call-then-null-check pattern as the
   * other bridges.
   */
  public static class com_calbelor_app_ApplicationApi_buildInfo implements Provider<BuildInfo> {
    public final ApplicationApi applicationApi;

    public com_calbelor_app_ApplicationApi_buildInfo(ApplicationApi applicationApi) {
      this.applicationApi = applicationApi;
    }

    @Override
    public BuildInfo get() {
      BuildInfo instance = applicationApi.buildInfo();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  /**
   * Bridge for BaseAnalyticsApi.appsFlyer(). It is the one place where the BaseAnalyticsApi
   * constructor argument is used.
   */
  public static class com_calbelor_analytics_BaseAnalyticsApi_appsFlyer implements Provider<AppsFlyer> {
    public final BaseAnalyticsApi baseAnalyticsApi;

    public com_calbelor_analytics_BaseAnalyticsApi_appsFlyer(BaseAnalyticsApi baseAnalyticsApi) {
      this.baseAnalyticsApi = baseAnalyticsApi;
    }

    @Override
    public AppsFlyer get() {
      AppsFlyer instance = baseAnalyticsApi.appsFlyer();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  /**
   * Bridge for CalbelorSdkApi.currencyRepository(). The same CalbelorSdkApi instance also backs
   * the searchPreferences and searchRepository bridges.
   */
  public static class com_calbelor_sdk_CalbelorSdkApi_currencyRepository implements Provider<CurrencyRepository> {
    public final CalbelorSdkApi calbelorSdkApi;

    public com_calbelor_sdk_CalbelorSdkApi_currencyRepository(CalbelorSdkApi calbelorSdkApi) {
      this.calbelorSdkApi = calbelorSdkApi;
    }

    @Override
    public CurrencyRepository get() {
      CurrencyRepository instance = calbelorSdkApi.currencyRepository();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  /**
   * Bridge for DeeplinkResolverApi.deeplinkResolverInteractor(). It is the one place where the
   * DeeplinkResolverApi argument is used.
   */
  public static class com_calbelor_deeplink_DeeplinkResolverApi_deeplinkResolverInteractor implements Provider<DeeplinkResolverInteractor> {
    public final DeeplinkResolverApi deeplinkResolverApi;

    public com_calbelor_deeplink_DeeplinkResolverApi_deeplinkResolverInteractor(DeeplinkResolverApi deeplinkResolverApi) {
      this.deeplinkResolverApi = deeplinkResolverApi;
    }

    @Override
    public DeeplinkResolverInteractor get() {
      DeeplinkResolverInteractor instance = deeplinkResolverApi.deeplinkResolverInteractor();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  /**
   * Second bridge over CoreAccountDataSyncApi, for favoritesSynchronizer(). Its result is checked
   * for null independently of the accountDataSynchronizer bridge.
   */
  public static class com_calbelor_core_account_sync_api_CoreAccountDataSyncApi_favoritesSynchronizer implements Provider<FavoritesSynchronizer> {
    public final CoreAccountDataSyncApi coreAccountDataSyncApi;

    public com_calbelor_core_account_sync_api_CoreAccountDataSyncApi_favoritesSynchronizer(CoreAccountDataSyncApi coreAccountDataSyncApi) {
      this.coreAccountDataSyncApi = coreAccountDataSyncApi;
    }

    @Override
    public FavoritesSynchronizer get() {
      FavoritesSynchronizer instance = coreAccountDataSyncApi.favoritesSynchronizer();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  /**
   * Bridge for ApplicationApi.resources(). Its only consumer is GatesLogosPrefetcher_Factory, so
   * its API call runs only as part of getting the prefetcher.
   */
  public static class com_calbelor_app_ApplicationApi_resources implements Provider<Resources> {
    public final ApplicationApi applicationApi;

    public com_calbelor_app_ApplicationApi_resources(ApplicationApi applicationApi) {
      this.applicationApi = applicationApi;
    }

    @Override
    public Resources get() {
      Resources instance = applicationApi.resources();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  /**
   * Bridge for CoreUtilsApi.deviceInfo(). Like the resources bridge, it feeds only the prefetcher
   * factory.
   */
  public static class com_calbelor_utils_di_CoreUtilsApi_deviceInfo implements Provider<DeviceInfo> {
    public final CoreUtilsApi coreUtilsApi;

    public com_calbelor_utils_di_CoreUtilsApi_deviceInfo(CoreUtilsApi coreUtilsApi) {
      this.coreUtilsApi = coreUtilsApi;
    }

    @Override
    public DeviceInfo get() {
      DeviceInfo instance = coreUtilsApi.deviceInfo();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  /**
   * Bridge for CoreLocationApi.lastKnownLocationProvider(). It returns whatever location provider
   * the API gives at the time of each get().
   */
  public static class com_calbelor_core_location_CoreLocationApi_lastKnownLocationProvider implements Provider<LastKnownLocationProvider> {
    public final CoreLocationApi coreLocationApi;

    public com_calbelor_core_location_CoreLocationApi_lastKnownLocationProvider(CoreLocationApi coreLocationApi) {
      this.coreLocationApi = coreLocationApi;
    }

    @Override
    public LastKnownLocationProvider get() {
      LastKnownLocationProvider instance = coreLocationApi.lastKnownLocationProvider();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  /**
   * Bridge for CoreLocationApi.nearestLocationsProvider(). It is built from the same
   * CoreLocationApi parameter as the last-known-location bridge.
   */
  public static class com_calbelor_core_location_CoreLocationApi_nearestLocationsProvider implements Provider<NearestLocationsProvider> {
    public final CoreLocationApi coreLocationApi;

    public com_calbelor_core_location_CoreLocationApi_nearestLocationsProvider(CoreLocationApi coreLocationApi) {
      this.coreLocationApi = coreLocationApi;
    }

    @Override
    public NearestLocationsProvider get() {
      NearestLocationsProvider instance = coreLocationApi.nearestLocationsProvider();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  /**
   * Bridge for CoreProfileApi.profilePreferences(). It is the one place where the CoreProfileApi
   * argument is used.
   */
  public static class com_calbelor_core_profile_CoreProfileApi_profilePreferences implements Provider<ProfilePreferences> {
    public final CoreProfileApi coreProfileApi;

    public com_calbelor_core_profile_CoreProfileApi_profilePreferences(CoreProfileApi coreProfileApi) {
      this.coreProfileApi = coreProfileApi;
    }

    @Override
    public ProfilePreferences get() {
      ProfilePreferences instance = coreProfileApi.profilePreferences();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  /**
   * Bridge for CoreUtilsApi.rxSchedulers(). Because it caches nothing, the notifier factory and
   * the delegate factory each trigger their own call to the API.
   */
  public static class com_calbelor_utils_di_CoreUtilsApi_rxSchedulers implements Provider<RxSchedulers> {
    public final CoreUtilsApi coreUtilsApi;

    public com_calbelor_utils_di_CoreUtilsApi_rxSchedulers(CoreUtilsApi coreUtilsApi) {
      this.coreUtilsApi = coreUtilsApi;
    }

    @Override
    public RxSchedulers get() {
      RxSchedulers instance = coreUtilsApi.rxSchedulers();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  /**
   * Bridge for CalbelorSdkApi.searchPreferences(). It is passed straight to the delegate factory.
   */
  public static class com_calbelor_sdk_CalbelorSdkApi_searchPreferences implements Provider<SearchPreferences> {
    public final CalbelorSdkApi calbelorSdkApi;

    public com_calbelor_sdk_CalbelorSdkApi_searchPreferences(CalbelorSdkApi calbelorSdkApi) {
      this.calbelorSdkApi = calbelorSdkApi;
    }

    @Override
    public SearchPreferences get() {
      SearchPreferences instance = calbelorSdkApi.searchPreferences();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  /**
   * Bridge for ApplicationApi.application(). Its only consumer is SearchResultsNotifier_Factory.
   */
  public static class com_calbelor_app_ApplicationApi_application implements Provider<Application> {
    public final ApplicationApi applicationApi;

    public com_calbelor_app_ApplicationApi_application(ApplicationApi applicationApi) {
      this.applicationApi = applicationApi;
    }

    @Override
    public Application get() {
      Application instance = applicationApi.application();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  /**
   * Bridge for CalbelorSdkApi.searchRepository(). It feeds only the notifier factory.
   */
  public static class com_calbelor_sdk_CalbelorSdkApi_searchRepository implements Provider<SearchRepository> {
    public final CalbelorSdkApi calbelorSdkApi;

    public com_calbelor_sdk_CalbelorSdkApi_searchRepository(CalbelorSdkApi calbelorSdkApi) {
      this.calbelorSdkApi = calbelorSdkApi;
    }

    @Override
    public SearchRepository get() {
      SearchRepository instance = calbelorSdkApi.searchRepository();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  /**
   * Bridge for CoreUtilsApi.appForegroundStateProvider(). It is read only by the notifier factory,
   * so the API is asked when a notifier is first built.
   */
  public static class com_calbelor_utils_di_CoreUtilsApi_appForegroundStateProvider implements Provider<AppForegroundStateProvider> {
    public final CoreUtilsApi coreUtilsApi;

    public com_calbelor_utils_di_CoreUtilsApi_appForegroundStateProvider(CoreUtilsApi coreUtilsApi) {
      this.coreUtilsApi = coreUtilsApi;
    }

    @Override
    public AppForegroundStateProvider get() {
      AppForegroundStateProvider instance = coreUtilsApi.appForegroundStateProvider();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  /**
   * Bridge for CoreUtilsApi.stringProvider(). It is one of four CoreUtilsApi bridges, and each
   * calls a different method on the same API object.
   */
  public static class com_calbelor_utils_di_CoreUtilsApi_stringProvider implements Provider<StringProvider> {
    public final CoreUtilsApi coreUtilsApi;

    public com_calbelor_utils_di_CoreUtilsApi_stringProvider(CoreUtilsApi coreUtilsApi) {
      this.coreUtilsApi = coreUtilsApi;
    }

    @Override
    public StringProvider get() {
      StringProvider instance = coreUtilsApi.stringProvider();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  /**
   * Bridge for SearchAnalyticsApi.searchAnalitics(). The method and field names are used exactly
   * as that API declares them.
   */
  public static class com_calbelor_analytics_search_SearchAnalyticsApi_searchAnalitics implements Provider<SearchAnalytics> {
    public final SearchAnalyticsApi searchAnalyticsApi;

    public com_calbelor_analytics_search_SearchAnalyticsApi_searchAnalitics(SearchAnalyticsApi searchAnalyticsApi) {
      this.searchAnalyticsApi = searchAnalyticsApi;
    }

    @Override
    public SearchAnalytics get() {
      SearchAnalytics instance = searchAnalyticsApi.searchAnalitics();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  /**
   * Bridge for SearchAnalyticsApi.searchAnaliticsData(). It is the last bridge, and like the
   * others it throws NullPointerException if the API returns null.
   */
  public static class com_calbelor_analytics_search_SearchAnalyticsApi_searchAnaliticsData implements Provider<SearchAnalyticsData> {
    public final SearchAnalyticsApi searchAnalyticsApi;

    public com_calbelor_analytics_search_SearchAnalyticsApi_searchAnaliticsData(SearchAnalyticsApi searchAnalyticsApi) {
      this.searchAnalyticsApi = searchAnalyticsApi;
    }

    @Override
    public SearchAnalyticsData get() {
      SearchAnalyticsData instance = searchAnalyticsApi.searchAnaliticsData();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  /**
   * Runs once, from the constructor, and assigns every provider field. Java passes each field's
   * current value when a factory is constructed. So the bridges come first, then the two
   * DoubleCheck-wrapped factories, and last the delegate factory that consumes both.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppAnalyticsApi appAnalyticsApiParam,
      final ApplicationApi applicationApiParam,
      final BaseAnalyticsApi baseAnalyticsApiParam, final CoreAccountDataSyncApi coreAccountDataSyncApiParam,
      final CoreLocationApi coreLocationApiParam,
      final CoreProfileApi coreProfileApiParam, final CoreUtilsApi coreUtilsApiParam,
      final DeeplinkResolverApi deeplinkResolverApiParam,
      final CalbelorSdkApi calbelorSdkApiParam, final SearchAnalyticsApi searchAnalyticsApiParam) {
    // Constructing a bridge does not call its API. The API method runs only when get() is invoked,
    // so these assignments cannot fail on a null result.
    this.accountDataSynchronizerProvider = new com_calbelor_core_account_sync_api_CoreAccountDataSyncApi_accountDataSynchronizer(coreAccountDataSyncApiParam);
    this.appAnalyticsProvider = new com_calbelor_analytics_app_AppAnalyticsApi_appAnalytics(appAnalyticsApiParam);
    this.appAnalyticsDataProvider = new com_calbelor_analytics_app_AppAnalyticsApi_appAnalyticsData(appAnalyticsApiParam);
    this.appAnalyticsInteractorProvider = new com_calbelor_analytics_app_AppAnalyticsApi_appAnalyticsInteractor(appAnalyticsApiParam);
    this.appPreferencesProvider = new com_calbelor_app_ApplicationApi_appPreferences(applicationApiParam);
    this.appRouterProvider = new com_calbelor_app_ApplicationApi_appRouter(applicationApiParam);
    this.buildInfoProvider = new com_calbelor_app_ApplicationApi_buildInfo(applicationApiParam);
    this.appsFlyerProvider = new com_calbelor_analytics_BaseAnalyticsApi_appsFlyer(baseAnalyticsApiParam);
    this.currencyRepositoryProvider = new com_calbelor_sdk_CalbelorSdkApi_currencyRepository(calbelorSdkApiParam);
    this.deeplinkResolverInteractorProvider = new com_calbelor_deeplink_DeeplinkResolverApi_deeplinkResolverInteractor(deeplinkResolverApiParam);
    this.favoritesSynchronizerProvider = new com_calbelor_core_account_sync_api_CoreAccountDataSyncApi_favoritesSynchronizer(coreAccountDataSyncApiParam);
    this.resourcesProvider = new com_calbelor_app_ApplicationApi_resources(applicationApiParam);
    this.deviceInfoProvider = new com_calbelor_utils_di_CoreUtilsApi_deviceInfo(coreUtilsApiParam);
    // resourcesProvider and deviceInfoProvider are assigned on the two lines just above, as this
    // factory needs. DoubleCheck then keeps the first prefetcher it builds and returns that same
    // object on later get() calls, from any thread.
    this.gatesLogosPrefetcherProvider = DoubleCheck.provider(new GatesLogosPrefetcher_Factory(resourcesProvider, deviceInfoProvider));
    // From here to the notifier line, the bridges for the delegate factory and for
    // SearchResultsNotifier_Factory are created. They have no dependencies on each other, so their
    // order among themselves does not matter.
    this.lastKnownLocationProvider = new com_calbelor_core_location_CoreLocationApi_lastKnownLocationProvider(coreLocationApiParam);
    this.nearestLocationsProvider = new com_calbelor_core_location_CoreLocationApi_nearestLocationsProvider(coreLocationApiParam);
    this.profilePreferencesProvider = new com_calbelor_core_profile_CoreProfileApi_profilePreferences(coreProfileApiParam);
    // This is the one bridge passed to two factories, SearchResultsNotifier_Factory and
    // CalbelorActivityDelegate_Factory, so it must stay ahead of both.
    this.rxSchedulersProvider = new com_calbelor_utils_di_CoreUtilsApi_rxSchedulers(coreUtilsApiParam);
    this.searchPreferencesProvider = new com_calbelor_sdk_CalbelorSdkApi_searchPreferences(calbelorSdkApiParam);
    this.applicationProvider = new com_calbelor_app_ApplicationApi_application(applicationApiParam);
    this.searchRepositoryProvider = new com_calbelor_sdk_CalbelorSdkApi_searchRepository(calbelorSdkApiParam);
    this.appForegroundStateProvider = new com_calbelor_utils_di_CoreUtilsApi_appForegroundStateProvider(coreUtilsApiParam);
    this.stringProvider = new com_calbelor_utils_di_CoreUtilsApi_stringProvider(coreUtilsApiParam);
    this.searchAnaliticsProvider = new com_calbelor_analytics_search_SearchAnalyticsApi_searchAnalitics(searchAnalyticsApiParam);
    this.searchAnaliticsDataProvider = new com_calbelor_analytics_search_SearchAnalyticsApi_searchAnaliticsData(searchAnalyticsApiParam);
    // Seven providers go in, and all of them are assigned above. If one of these lines moved below
    // this one, the factory would receive null for it. Wrapping in DoubleCheck means every get()
    // after the first returns the same notifier.
    this.searchResultsNotifierProvider = DoubleCheck.provider(new SearchResultsNotifier_Factory(applicationProvider, searchRepositoryProvider, appForegroundStateProvider, stringProvider, rxSchedulersProvider, searchAnaliticsProvider, searchAnaliticsDataProvider));
    // Built last because CalbelorActivityDelegate_Factory keeps the eighteen provider references
    // it is handed. Every field passed here, including the two scoped ones created above, must
    // already be assigned, or the factory would hold null and fail on first use. Argument order
    // follows the factory constructor's parameter order. DoubleCheck makes the delegate a single
    // instance per component, so the factory builds it only once, when it is first requested.
    this.calbelorActivityDelegateProvider = DoubleCheck.provider(new CalbelorActivityDelegate_Factory(accountDataSynchronizerProvider, appAnalyticsProvider, appAnalyticsDataProvider, appAnalyticsInteractorProvider, appPreferencesProvider, appRouterProvider, buildInfoProvider, appsFlyerProvider, currencyRepositoryProvider, deeplinkResolverInteractorProvider, favoritesSynchronizerProvider, gatesLogosPrefetcherProvider, lastKnownLocationProvider, nearestLocationsProvider, profilePreferencesProvider, rxSchedulersProvider, searchPreferencesProvider, searchResultsNotifierProvider));
  }
}
