/*
 * Gathers the objects the search feature needs from seventeen upstream API objects and hands each
 * one out on request. Callers get an empty Builder from builder(), pass each upstream API through
 * its setter, then call build(). build() checks that every API was supplied and creates the
 * component. After that, each accessor forwards to one stored API and rejects a null result at the
 * moment it is asked for. The only state is the set of final API references, and nothing returned
 * by an accessor is cached here.
 */
package com.calbelor.dependencies.impl;

import com.calbelor.analytics.app.AppAnalyticsApi;
import com.calbelor.analytics.app.AppAnalyticsData;
import com.calbelor.analytics.favorites.FavoritesAnalytics;
import com.calbelor.analytics.favorites.FavoritesAnalyticsApi;
import com.calbelor.analytics.filters.FiltersAnalyticsApi;
import com.calbelor.analytics.filters.FiltersAnalyticsInteractor;
import com.calbelor.analytics.search.SearchAnalyticsApi;
import com.calbelor.analytics.search.SearchAnalyticsInteractor;
import com.calbelor.api.CalbelorApi;
import com.calbelor.api.di.NetworkApi;
import com.calbelor.app.ApplicationApi;
import com.calbelor.app.preferences.AppPreferences;
import com.calbelor.config.RemoteConfigApi;
import com.calbelor.core.developer.CoreDeveloperApi;
import com.calbelor.core.developer.preferences.DeveloperPreferences;
import com.calbelor.core.favorites.CoreFavoritesApi;
import com.calbelor.core.favorites.repo.FavoritesRepository;
import com.calbelor.core.filters.CoreFiltersApi;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.location.CoreLocationApi;
import com.calbelor.core.profile.CoreProfileApi;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.core.rateus.CoreRateUsApi;
import com.calbelor.core.rateus.tracker.RateUsConditionsTracker;
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository;
import com.calbelor.core.search.CoreSearchApi;
import com.calbelor.core.search.priceformatter.CurrencySignFormatter;
import com.calbelor.core.search.priceformatter.PriceFormatter;
import com.calbelor.core.search.progress.SearchProgressBarInteractor;
import com.calbelor.dependencies.navigator.FeatureNavigatorApi;
import com.calbelor.sdk.CalbelorSdkApi;
import com.calbelor.sdk.SearchPreferences;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.search.navigator.SearchFeatureExternalNavigator;
import com.calbelor.utils.di.CoreUtilsApi;
import cyvatix.common.navigation.AppRouter;
import com.ixdelia.core.location.LocationProvider;
import com.ixdelia.permissions.MrButler;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.resources.ValueProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import cyvatix.common.navigation.AppRouter;

import dagger.internal.Preconditions;

/**
 * Implements SearchFeatureDependenciesComponent purely by delegation. Each accessor asks the
 * matching API for its object at call time and keeps nothing. Repeated calls return whatever the
 * upstream API returns each time, which may be one shared object or a new one depending on that
 * API.
 */
public final class DaggerSearchFeatureDependenciesComponent implements SearchFeatureDependenciesComponent {
  /**
   * These references are assigned once in the constructor and never reassigned. One source can
   * back several accessors: applicationApi serves appPreferences, appRouter, buildInfo, mrButler
   * and remoteConfigRepository.
   */
  public final AppAnalyticsApi appAnalyticsApi;

  public final ApplicationApi applicationApi;

  public final CoreSearchApi coreSearchApi;

  public final CoreDeveloperApi coreDeveloperApi;

  public final CoreUtilsApi coreUtilsApi;

  public final FeatureNavigatorApi featureNavigatorApi;

  public final FavoritesAnalyticsApi favoritesAnalyticsApi;

  public final CoreFavoritesApi coreFavoritesApi;

  public final FiltersAnalyticsApi filtersAnalyticsApi;

  public final CoreFiltersApi coreFiltersApi;

  public final NetworkApi networkApi;

  public final CoreLocationApi coreLocationApi;

  public final CoreProfileApi coreProfileApi;

  public final CoreRateUsApi coreRateUsApi;

  public final RemoteConfigApi remoteConfigApi;

  public final SearchAnalyticsApi searchAnalyticsApi;

  public final CalbelorSdkApi calbelorSdkApi;

  /**
   * Private, so instances come only from Builder.build, which has already rejected any unset API.
   * The constructor does no checks of its own and only copies each argument into its field. The
   * parameter order matches the argument order in build, not the field order. Because each
   * parameter has a distinct type, swapping two arguments fails to compile instead of wiring the
   * wrong API.
   */
  private DaggerSearchFeatureDependenciesComponent(AppAnalyticsApi appAnalyticsApiParam,
      ApplicationApi applicationApiParam, CoreProfileApi coreProfileApiParam,
      CoreUtilsApi coreUtilsApiParam, CoreFavoritesApi coreFavoritesApiParam,
      CoreDeveloperApi coreDeveloperApiParam, CoreLocationApi coreLocationApiParam,
      FavoritesAnalyticsApi favoritesAnalyticsApiParam,
      FeatureNavigatorApi featureNavigatorApiParam,
      FiltersAnalyticsApi filtersAnalyticsApiParam, CoreFiltersApi coreFiltersApiParam,
      CalbelorSdkApi calbelorSdkApiParam, NetworkApi networkApiParam,
      CoreRateUsApi coreRateUsApiParam, RemoteConfigApi remoteConfigApiParam,
      SearchAnalyticsApi searchAnalyticsApiParam, CoreSearchApi coreSearchApiParam) {
    this.appAnalyticsApi = appAnalyticsApiParam;
    this.applicationApi = applicationApiParam;
    this.coreSearchApi = coreSearchApiParam;
    this.coreDeveloperApi = coreDeveloperApiParam;
    this.coreUtilsApi = coreUtilsApiParam;
    this.featureNavigatorApi = featureNavigatorApiParam;
    this.favoritesAnalyticsApi = favoritesAnalyticsApiParam;
    this.coreFavoritesApi = coreFavoritesApiParam;
    this.filtersAnalyticsApi = filtersAnalyticsApiParam;
    this.coreFiltersApi = coreFiltersApiParam;
    this.networkApi = networkApiParam;
    this.coreLocationApi = coreLocationApiParam;
    this.coreProfileApi = coreProfileApiParam;
    this.coreRateUsApi = coreRateUsApiParam;
    this.remoteConfigApi = remoteConfigApiParam;
    this.searchAnalyticsApi = searchAnalyticsApiParam;
    this.calbelorSdkApi = calbelorSdkApiParam;
  }

  /**
   * Returns a new, empty Builder on each call. Builders share nothing, so components from separate
   * builders are independent apart from any API objects passed to both.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public AppAnalyticsData appAnalyticsData() {
    // Every accessor in this class follows this pattern: fetch from one upstream API, then pass
    // the result through checkNotNull. That call throws a NullPointerException with the given
    // message if the API returned null, so a null never reaches search-feature code. The failure
    // shows up at the call site, not when the component is built.
    return Preconditions.checkNotNull(appAnalyticsApi.appAnalyticsData(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AppPreferences appPreferences() {
    return Preconditions.checkNotNull(applicationApi.appPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AppRouter appRouter() {
    return Preconditions.checkNotNull(applicationApi.appRouter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BuildInfo buildInfo() {
    return Preconditions.checkNotNull(applicationApi.buildInfo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CurrencySignFormatter currencySignFormatter() {
    // coreSearchApi backs three accessors: currencySignFormatter, priceFormatter and
    // searchProgressBarInteractor. Passing a different CoreSearchApi to the builder changes all
    // three together.
    return Preconditions.checkNotNull(coreSearchApi.currencySignFormatter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DeveloperPreferences developerPreferences() {
    return Preconditions.checkNotNull(coreDeveloperApi.developerPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DeviceInfo deviceInfo() {
    // coreUtilsApi backs deviceInfo, rxSchedulers, stringProvider and valueProvider. A null from
    // any of them throws only when that specific accessor is called.
    return Preconditions.checkNotNull(coreUtilsApi.deviceInfo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchFeatureExternalNavigator externalNavigator() {
    // The names differ here. externalNavigator is served by
    // featureNavigatorApi.searchFeatureNavigator, so searching the code for one name will not find
    // the other.
    return Preconditions.checkNotNull(featureNavigatorApi.searchFeatureNavigator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FavoritesAnalytics favoriteAnalytics() {
    return Preconditions.checkNotNull(favoritesAnalyticsApi.favoritesAnalytics(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FavoritesRepository favoritesRepository() {
    return Preconditions.checkNotNull(coreFavoritesApi.favoritesRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FiltersAnalyticsInteractor filtersAnalyticsInteractor() {
    return Preconditions.checkNotNull(filtersAnalyticsApi.filtersAnalyticsInteractor(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FiltersRepository filtersRepository() {
    return Preconditions.checkNotNull(coreFiltersApi.filtersRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CalbelorApi calbelorApi() {
    // calbelorApi comes from networkApi, not from calbelorSdkApi, even though both carry the
    // Calbelor name.
    return Preconditions.checkNotNull(networkApi.calbelorApi(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LocationProvider locationProvider() {
    return Preconditions.checkNotNull(coreLocationApi.locationProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MrButler mrButler() {
    // Another object taken from applicationApi. If applicationApi returns null here, the failure
    // is reported only when mrButler is requested, not when the component is built.
    return Preconditions.checkNotNull(applicationApi.mrButler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PriceFormatter priceFormatter() {
    return Preconditions.checkNotNull(coreSearchApi.priceFormatter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ProfilePreferences profilePreferences() {
    return Preconditions.checkNotNull(coreProfileApi.profilePreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RateUsConditionsTracker rateUsConditionsTracker() {
    return Preconditions.checkNotNull(coreRateUsApi.rateUsConditionsTracker(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public HlRemoteConfigRepository remoteConfigRepository() {
    // Like appPreferences and appRouter, the remote config repository is taken from
    // applicationApi.
    return Preconditions.checkNotNull(applicationApi.remoteConfigRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RxSchedulers rxSchedulers() {
    return Preconditions.checkNotNull(coreUtilsApi.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchAnalyticsInteractor searchAnalyticsInteractor() {
    return Preconditions.checkNotNull(searchAnalyticsApi.searchAnaliticsInteractor(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchPreferences searchPreferences() {
    // calbelorSdkApi serves both searchPreferences and searchRepository.
    return Preconditions.checkNotNull(calbelorSdkApi.searchPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchProgressBarInteractor searchProgressBarInteractor() {
    return Preconditions.checkNotNull(coreSearchApi.searchProgressBarInteractor(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchRepository searchRepository() {
    return Preconditions.checkNotNull(calbelorSdkApi.searchRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StringProvider stringProvider() {
    return Preconditions.checkNotNull(coreUtilsApi.stringProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ValueProvider valueProvider() {
    return Preconditions.checkNotNull(coreUtilsApi.valueProvider(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Collects the upstream APIs one at a time. Each setter returns this, so calls can be chained in
   * any order, and calling a setter again for the same API replaces the earlier value. All fields
   * start as null, and build uses null to detect an API that was never supplied.
   */
  public static final class Builder {
    public AppAnalyticsApi appAnalyticsApi;

    public ApplicationApi applicationApi;

    public CoreProfileApi coreProfileApi;

    public CoreUtilsApi coreUtilsApi;

    public CoreFavoritesApi coreFavoritesApi;

    public CoreDeveloperApi coreDeveloperApi;

    public CoreLocationApi coreLocationApi;

    public FavoritesAnalyticsApi favoritesAnalyticsApi;

    public FeatureNavigatorApi featureNavigatorApi;

    public FiltersAnalyticsApi filtersAnalyticsApi;

    public CoreFiltersApi coreFiltersApi;

    public CalbelorSdkApi calbelorSdkApi;

    public NetworkApi networkApi;

    public CoreRateUsApi coreRateUsApi;

    public RemoteConfigApi remoteConfigApi;

    public SearchAnalyticsApi searchAnalyticsApi;

    public CoreSearchApi coreSearchApi;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException. That way a null field at build time can
     * only mean this setter was never called. The other setters below follow the same pattern.
     */
    public Builder appAnalyticsApi(AppAnalyticsApi appAnalyticsApi) {
      this.appAnalyticsApi = Preconditions.checkNotNull(appAnalyticsApi);
      return this;
    }

    public Builder applicationApi(ApplicationApi applicationApi) {
      this.applicationApi = Preconditions.checkNotNull(applicationApi);
      return this;
    }

    public Builder coreProfileApi(CoreProfileApi coreProfileApi) {
      this.coreProfileApi = Preconditions.checkNotNull(coreProfileApi);
      return this;
    }

    public Builder coreUtilsApi(CoreUtilsApi coreUtilsApi) {
      this.coreUtilsApi = Preconditions.checkNotNull(coreUtilsApi);
      return this;
    }

    public Builder coreFavoritesApi(CoreFavoritesApi coreFavoritesApi) {
      this.coreFavoritesApi = Preconditions.checkNotNull(coreFavoritesApi);
      return this;
    }

    public Builder coreDeveloperApi(CoreDeveloperApi coreDeveloperApi) {
      this.coreDeveloperApi = Preconditions.checkNotNull(coreDeveloperApi);
      return this;
    }

    public Builder coreLocationApi(CoreLocationApi coreLocationApi) {
      this.coreLocationApi = Preconditions.checkNotNull(coreLocationApi);
      return this;
    }

    public Builder favoritesAnalyticsApi(FavoritesAnalyticsApi favoritesAnalyticsApi) {
      this.favoritesAnalyticsApi = Preconditions.checkNotNull(favoritesAnalyticsApi);
      return this;
    }

    public Builder featureNavigatorApi(FeatureNavigatorApi featureNavigatorApi) {
      this.featureNavigatorApi = Preconditions.checkNotNull(featureNavigatorApi);
      return this;
    }

    public Builder filtersAnalyticsApi(FiltersAnalyticsApi filtersAnalyticsApi) {
      this.filtersAnalyticsApi = Preconditions.checkNotNull(filtersAnalyticsApi);
      return this;
    }

    public Builder coreFiltersApi(CoreFiltersApi coreFiltersApi) {
      this.coreFiltersApi = Preconditions.checkNotNull(coreFiltersApi);
      return this;
    }

    public Builder calbelorSdkApi(CalbelorSdkApi calbelorSdkApi) {
      this.calbelorSdkApi = Preconditions.checkNotNull(calbelorSdkApi);
      return this;
    }

    public Builder networkApi(NetworkApi networkApi) {
      this.networkApi = Preconditions.checkNotNull(networkApi);
      return this;
    }

    public Builder coreRateUsApi(CoreRateUsApi coreRateUsApi) {
      this.coreRateUsApi = Preconditions.checkNotNull(coreRateUsApi);
      return this;
    }

    public Builder remoteConfigApi(RemoteConfigApi remoteConfigApi) {
      this.remoteConfigApi = Preconditions.checkNotNull(remoteConfigApi);
      return this;
    }

    public Builder searchAnalyticsApi(SearchAnalyticsApi searchAnalyticsApi) {
      this.searchAnalyticsApi = Preconditions.checkNotNull(searchAnalyticsApi);
      return this;
    }

    public Builder coreSearchApi(CoreSearchApi coreSearchApi) {
      this.coreSearchApi = Preconditions.checkNotNull(coreSearchApi);
      return this;
    }

    /**
     * Checks each required API in the listed order. checkBuilderRequirement throws
     * IllegalStateException naming the type of the first one still null, so no component is
     * created. For example, if only coreSearchApi were missing, the first sixteen checks would
     * pass and the last would throw. With several gaps, only the earliest in this list is
     * reported.
     */
    public SearchFeatureDependenciesComponent build() {
      Preconditions.checkBuilderRequirement(appAnalyticsApi, AppAnalyticsApi.class);
      Preconditions.checkBuilderRequirement(applicationApi, ApplicationApi.class);
      Preconditions.checkBuilderRequirement(coreProfileApi, CoreProfileApi.class);
      Preconditions.checkBuilderRequirement(coreUtilsApi, CoreUtilsApi.class);
      Preconditions.checkBuilderRequirement(coreFavoritesApi, CoreFavoritesApi.class);
      Preconditions.checkBuilderRequirement(coreDeveloperApi, CoreDeveloperApi.class);
      Preconditions.checkBuilderRequirement(coreLocationApi, CoreLocationApi.class);
      Preconditions.checkBuilderRequirement(favoritesAnalyticsApi, FavoritesAnalyticsApi.class);
      Preconditions.checkBuilderRequirement(featureNavigatorApi, FeatureNavigatorApi.class);
      Preconditions.checkBuilderRequirement(filtersAnalyticsApi, FiltersAnalyticsApi.class);
      Preconditions.checkBuilderRequirement(coreFiltersApi, CoreFiltersApi.class);
      Preconditions.checkBuilderRequirement(calbelorSdkApi, CalbelorSdkApi.class);
      Preconditions.checkBuilderRequirement(networkApi, NetworkApi.class);
      Preconditions.checkBuilderRequirement(coreRateUsApi, CoreRateUsApi.class);
      Preconditions.checkBuilderRequirement(remoteConfigApi, RemoteConfigApi.class);
      Preconditions.checkBuilderRequirement(searchAnalyticsApi, SearchAnalyticsApi.class);
      Preconditions.checkBuilderRequirement(coreSearchApi, CoreSearchApi.class);
      // Each call to build makes a new component holding the builder's current references. The
      // values are copied into final fields, so later setter calls on the same builder do not
      // affect components already built. Calling build again yields a separate component that
      // shares the same API objects.
      return new DaggerSearchFeatureDependenciesComponent(appAnalyticsApi, applicationApi, coreProfileApi, coreUtilsApi, coreFavoritesApi, coreDeveloperApi, coreLocationApi, favoritesAnalyticsApi, featureNavigatorApi, filtersAnalyticsApi, coreFiltersApi, calbelorSdkApi, networkApi, coreRateUsApi, remoteConfigApi, searchAnalyticsApi, coreSearchApi);
    }
  }
}
