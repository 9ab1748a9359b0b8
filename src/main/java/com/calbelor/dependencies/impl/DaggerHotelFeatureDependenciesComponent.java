/*
 * Gathers the seventeen upstream APIs the hotel feature draws on and answers its thirty-five
 * provision requests from them. Setup calls builder(), then the setters in any order, then
 * build(); a setter throws at once on null, and build() throws while any API is still unset. Each
 * provision method calls its upstream method afresh and passes the result through checkNotNull, so
 * an upstream null turns into a NullPointerException at the moment of the request. Whether two
 * calls return one object is therefore up to the upstream, for example CoreFavoritesApi for the
 * favorites repository.
 */
package com.calbelor.dependencies.impl;

import android.app.Application;
import com.calbelor.analytics.BaseAnalyticsApi;
import com.calbelor.analytics.app.AppAnalytics;
import com.calbelor.analytics.app.AppAnalyticsApi;
import com.calbelor.analytics.app.AppAnalyticsData;
import com.calbelor.analytics.search.SearchAnalytics;
import com.calbelor.analytics.search.SearchAnalyticsApi;
import com.calbelor.analytics.search.SearchAnalyticsData;
import com.calbelor.api.CalbelorApi;
import com.calbelor.api.di.NetworkApi;
import com.calbelor.api.di.NetworkKeysApi;
import com.calbelor.app.ApplicationApi;
import com.calbelor.core.account.sync.api.CoreAccountDataSyncApi;
import com.calbelor.core.auth.processor.AuthProcessor;
import com.calbelor.core.developer.CoreDeveloperApi;
import com.calbelor.core.developer.preferences.DeveloperPreferences;
import com.calbelor.core.email.CoreFeedbackEmailApi;
import com.calbelor.core.email.composer.FeedbackEmailComposer;
import com.calbelor.core.favorites.CoreFavoritesApi;
import com.calbelor.core.favorites.repo.FavoritesRepository;
import com.calbelor.core.filters.CoreFiltersApi;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.location.CoreLocationApi;
import com.calbelor.core.location.LastKnownLocationProvider;
import com.calbelor.core.location.NearestLocationsProvider;
import com.calbelor.core.profile.CoreProfileApi;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository;
import com.calbelor.core.search.CoreSearchApi;
import com.calbelor.core.search.priceformatter.CurrencySignFormatter;
import com.calbelor.core.search.priceformatter.PriceFormatter;
import com.calbelor.core.search.progress.SearchProgressBarInteractor;
import com.calbelor.dependencies.navigator.FeatureNavigatorApi;
import com.calbelor.sdk.CalbelorSdkApi;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.hotel.di.HotelFeatureDependencies;
import com.calbelor.ui.screen.hotel.di.dependencies.HotelFeatureExternalNavigator;
import com.calbelor.utils.DistanceFormatter;
import com.calbelor.utils.di.CoreUtilsApi;
import com.ixdelia.core.featureflags.FeatureFlagsRepository;
import com.ixdelia.core.location.LocationProvider;
import com.ixdelia.core.shortener.UrlShortener;
import com.ixdelia.permissions.MrButler;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.resources.ColorProvider;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.resources.ValueProvider;
import com.ixdelia.utils.rx.RxSchedulers;
import cyvatix.common.navigation.AppRouter;
import cyvatix.common.statistics.api.StatisticsTracker;
import ru.cyvatix.abtests.AbTestRepository;

import dagger.internal.Preconditions;

/**
 * Implements HotelFeatureDependenciesComponent by forwarding each provision method to one of
 * seventeen upstream API objects. It holds nothing but those references and caches nothing.
 */
public final class DaggerHotelFeatureDependenciesComponent implements HotelFeatureDependenciesComponent {
  /**
   * Read by appAnalytics() and appAnalyticsData(); the search analytics pair comes from
   * searchAnalyticsApi instead.
   */
  public final AppAnalyticsApi appAnalyticsApi;

  /**
   * Six provision methods read it, a count matched only by coreUtilsApi: appRouter, application,
   * buildInfo, featureFlagsRepository, mrButler and remoteConfigRepository.
   */
  public final ApplicationApi applicationApi;

  /**
   * Serves flagrAbTestRepository() and statisticsTracker(), so both reach the hotel feature from
   * the base analytics module rather than the app analytics one.
   */
  public final BaseAnalyticsApi baseAnalyticsApi;

  /**
   * Read only by authProcessor().
   */
  public final CoreAccountDataSyncApi coreAccountDataSyncApi;

  /**
   * Read only by developerPreferences().
   */
  public final CoreDeveloperApi coreDeveloperApi;

  /**
   * Read only by favoritesRepository(); when it is a DaggerCoreFavoritesComponent, every call
   * after the first success yields the one repository its DoubleCheck holds.
   */
  public final CoreFavoritesApi coreFavoritesApi;

  /**
   * Read only by feedbackEmailComposer().
   */
  public final CoreFeedbackEmailApi coreFeedbackEmailApi;

  /**
   * Read only by filtersRepository().
   */
  public final CoreFiltersApi coreFiltersApi;

  /**
   * Backs all three location methods: lastKnownLocationProvider(), locationProvider() and
   * nearestLocationsProvider().
   */
  public final CoreLocationApi coreLocationApi;

  /**
   * Read only by profilePreferences().
   */
  public final CoreProfileApi coreProfileApi;

  /**
   * Backs currencySignFormatter(), priceFormatter() and searchProgressBarInteractor().
   */
  public final CoreSearchApi coreSearchApi;

  /**
   * Six provision methods read it, as many as applicationApi: colorProvider, deviceInfo,
   * distanceFormatter, rxSchedulers, stringProvider and valueProvider.
   */
  public final CoreUtilsApi coreUtilsApi;

  /**
   * Read only by externalNavigator(), which calls hotelFeatureNavigator() on it; the two names
   * differ, so search for either when tracing the navigator.
   */
  public final FeatureNavigatorApi featureNavigatorApi;

  /**
   * Read only by searchRepository().
   */
  public final CalbelorSdkApi calbelorSdkApi;

  /**
   * Backs calbelorApi() and urlShortener().
   */
  public final NetworkApi networkApi;

  /**
   * Read only by token().
   */
  public final NetworkKeysApi networkKeysApi;

  /**
   * Backs searchAnalytics() and searchAnalyticsData(), whose upstream methods are spelled
   * searchAnalitics() and searchAnaliticsData().
   */
  public final SearchAnalyticsApi searchAnalyticsApi;

  /**
   * Private, so a component comes only from Builder.build(), after every field has passed
   * checkBuilderRequirement.
   */
  private DaggerHotelFeatureDependenciesComponent(Builder builder) {
    this.appAnalyticsApi = builder.appAnalyticsApi;
    this.applicationApi = builder.applicationApi;
    this.baseAnalyticsApi = builder.baseAnalyticsApi;
    this.coreAccountDataSyncApi = builder.coreAccountDataSyncApi;
    this.coreDeveloperApi = builder.coreDeveloperApi;
    this.coreFavoritesApi = builder.coreFavoritesApi;
    this.coreFeedbackEmailApi = builder.coreFeedbackEmailApi;
    this.coreFiltersApi = builder.coreFiltersApi;
    this.coreLocationApi = builder.coreLocationApi;
    this.coreProfileApi = builder.coreProfileApi;
    this.coreSearchApi = builder.coreSearchApi;
    this.coreUtilsApi = builder.coreUtilsApi;
    this.featureNavigatorApi = builder.featureNavigatorApi;
    this.calbelorSdkApi = builder.calbelorSdkApi;
    this.networkApi = builder.networkApi;
    this.networkKeysApi = builder.networkKeysApi;
    this.searchAnalyticsApi = builder.searchAnalyticsApi;
  }

  /**
   * Returns a fresh, empty Builder each time; builders share no state.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public AppAnalytics appAnalytics() {
    // Asks appAnalyticsApi on every call rather than once at build time, so callers always get
    // whatever the upstream currently returns.
    return Preconditions.checkNotNull(appAnalyticsApi.appAnalytics(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AppAnalyticsData appAnalyticsData() {
    return Preconditions.checkNotNull(appAnalyticsApi.appAnalyticsData(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AppRouter appRouter() {
    return Preconditions.checkNotNull(applicationApi.appRouter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Application application() {
    return Preconditions.checkNotNull(applicationApi.application(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AuthProcessor authProcessor() {
    // The exception message is the same in every provision method, so the stack trace, not the
    // text, shows which upstream API returned null.
    return Preconditions.checkNotNull(coreAccountDataSyncApi.authProcessor(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BuildInfo buildInfo() {
    return Preconditions.checkNotNull(applicationApi.buildInfo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CalbelorApi calbelorApi() {
    // calbelorApi() and urlShortener() both go to networkApi, while token() uses networkKeysApi, a
    // separate object.
    return Preconditions.checkNotNull(networkApi.calbelorApi(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ColorProvider colorProvider() {
    return Preconditions.checkNotNull(coreUtilsApi.colorProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CurrencySignFormatter currencySignFormatter() {
    // Sourced from coreSearchApi together with priceFormatter(); both come from the search module,
    // not from core utils.
    return Preconditions.checkNotNull(coreSearchApi.currencySignFormatter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DeveloperPreferences developerPreferences() {
    return Preconditions.checkNotNull(coreDeveloperApi.developerPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DeviceInfo deviceInfo() {
    return Preconditions.checkNotNull(coreUtilsApi.deviceInfo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DistanceFormatter distanceFormatter() {
    return Preconditions.checkNotNull(coreUtilsApi.distanceFormatter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public HotelFeatureExternalNavigator externalNavigator() {
    return Preconditions.checkNotNull(featureNavigatorApi.hotelFeatureNavigator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FavoritesRepository favoritesRepository() {
    // With the Dagger favorites component upstream, the first call here is the one that builds the
    // repository, so a null storage, scheduler or search repository surfaces from this method.
    return Preconditions.checkNotNull(coreFavoritesApi.favoritesRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FeatureFlagsRepository featureFlagsRepository() {
    // Feature flags come from applicationApi, while flagrAbTestRepository() draws on
    // baseAnalyticsApi; the two are separate sources.
    return Preconditions.checkNotNull(applicationApi.featureFlagsRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FeedbackEmailComposer feedbackEmailComposer() {
    return Preconditions.checkNotNull(coreFeedbackEmailApi.feedbackEmailComposer(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FiltersRepository filtersRepository() {
    return Preconditions.checkNotNull(coreFiltersApi.filtersRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AbTestRepository flagrAbTestRepository() {
    return Preconditions.checkNotNull(baseAnalyticsApi.flagrAbTestRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LastKnownLocationProvider lastKnownLocationProvider() {
    return Preconditions.checkNotNull(coreLocationApi.lastKnownLocationProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LocationProvider locationProvider() {
    // Returns the library LocationProvider type, unlike its two neighbours, yet all three come
    // from coreLocationApi.
    return Preconditions.checkNotNull(coreLocationApi.locationProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MrButler mrButler() {
    return Preconditions.checkNotNull(applicationApi.mrButler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NearestLocationsProvider nearestLocationsProvider() {
    return Preconditions.checkNotNull(coreLocationApi.nearestLocationsProvider(), "Cannot return null from a non-@Nullable component method");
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
  public HlRemoteConfigRepository remoteConfigRepository() {
    return Preconditions.checkNotNull(applicationApi.remoteConfigRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RxSchedulers rxSchedulers() {
    // Comes from coreUtilsApi; DaggerCoreFavoritesComponent gets its schedulers through
    // CoreFavoritesDependencies instead, so the two paths are wired separately.
    return Preconditions.checkNotNull(coreUtilsApi.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchAnalytics searchAnalytics() {
    return Preconditions.checkNotNull(searchAnalyticsApi.searchAnalitics(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchAnalyticsData searchAnalyticsData() {
    return Preconditions.checkNotNull(searchAnalyticsApi.searchAnaliticsData(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchProgressBarInteractor searchProgressBarInteractor() {
    return Preconditions.checkNotNull(coreSearchApi.searchProgressBarInteractor(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchRepository searchRepository() {
    // Comes from calbelorSdkApi; the favorites repository receives its SearchRepository through
    // CoreFavoritesDependencies, a separate path.
    return Preconditions.checkNotNull(calbelorSdkApi.searchRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StatisticsTracker statisticsTracker() {
    return Preconditions.checkNotNull(baseAnalyticsApi.statisticsTracker(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StringProvider stringProvider() {
    return Preconditions.checkNotNull(coreUtilsApi.stringProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public String token() {
    // Only null is rejected; the String reaches callers exactly as networkKeysApi returns it, with
    // no other check.
    return Preconditions.checkNotNull(networkKeysApi.token(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UrlShortener urlShortener() {
    return Preconditions.checkNotNull(networkApi.urlShortener(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ValueProvider valueProvider() {
    // As with every method above, an exception thrown inside the upstream call propagates
    // unchanged; only a null return is turned into an exception here.
    return Preconditions.checkNotNull(coreUtilsApi.valueProvider(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Holds the upstream APIs in public mutable fields until build(). A setter may be called again
   * and the last value wins, and the order of setter calls does not matter.
   */
  public static final class Builder {
    public AppAnalyticsApi appAnalyticsApi;

    public ApplicationApi applicationApi;

    public BaseAnalyticsApi baseAnalyticsApi;

    public CoreAccountDataSyncApi coreAccountDataSyncApi;

    public CoreDeveloperApi coreDeveloperApi;

    public CoreFavoritesApi coreFavoritesApi;

    public CoreFeedbackEmailApi coreFeedbackEmailApi;

    public CoreFiltersApi coreFiltersApi;

    public CoreLocationApi coreLocationApi;

    public CoreProfileApi coreProfileApi;

    public CoreSearchApi coreSearchApi;

    public CoreUtilsApi coreUtilsApi;

    public FeatureNavigatorApi featureNavigatorApi;

    public CalbelorSdkApi calbelorSdkApi;

    public NetworkApi networkApi;

    public NetworkKeysApi networkKeysApi;

    public SearchAnalyticsApi searchAnalyticsApi;

    /**
     * Private, so builder() is the only way to get a Builder.
     */
    private Builder() {
    }

    /**
     * checkNotNull with no message throws NullPointerException on a null argument, so an absent
     * API is caught at the setter that received it. Returning this lets the calls chain, and every
     * setter below follows the same pattern.
     */
    public Builder appAnalyticsComponent(AppAnalyticsApi appAnalyticsApi) {
      this.appAnalyticsApi = Preconditions.checkNotNull(appAnalyticsApi);
      return this;
    }

    /**
     * The setter names end in Component while the fields and parameters end in Api; the argument
     * only needs to implement the API interface.
     */
    public Builder applicationComponent(ApplicationApi applicationApi) {
      this.applicationApi = Preconditions.checkNotNull(applicationApi);
      return this;
    }

    public Builder baseAnalyticsComponent(BaseAnalyticsApi baseAnalyticsApi) {
      this.baseAnalyticsApi = Preconditions.checkNotNull(baseAnalyticsApi);
      return this;
    }

    public Builder coreAccountDataSyncComponent(CoreAccountDataSyncApi coreAccountDataSyncApi) {
      this.coreAccountDataSyncApi = Preconditions.checkNotNull(coreAccountDataSyncApi);
      return this;
    }

    public Builder coreDeveloperComponent(CoreDeveloperApi coreDeveloperApi) {
      this.coreDeveloperApi = Preconditions.checkNotNull(coreDeveloperApi);
      return this;
    }

    public Builder coreFavoritesComponent(CoreFavoritesApi coreFavoritesApi) {
      this.coreFavoritesApi = Preconditions.checkNotNull(coreFavoritesApi);
      return this;
    }

    public Builder coreFeedbackEmailComponent(CoreFeedbackEmailApi coreFeedbackEmailApi) {
      this.coreFeedbackEmailApi = Preconditions.checkNotNull(coreFeedbackEmailApi);
      return this;
    }

    public Builder coreFiltersComponent(CoreFiltersApi coreFiltersApi) {
      this.coreFiltersApi = Preconditions.checkNotNull(coreFiltersApi);
      return this;
    }

    public Builder coreLocationComponent(CoreLocationApi coreLocationApi) {
      this.coreLocationApi = Preconditions.checkNotNull(coreLocationApi);
      return this;
    }

    public Builder coreProfileComponent(CoreProfileApi coreProfileApi) {
      this.coreProfileApi = Preconditions.checkNotNull(coreProfileApi);
      return this;
    }

    public Builder coreSearchComponent(CoreSearchApi coreSearchApi) {
      this.coreSearchApi = Preconditions.checkNotNull(coreSearchApi);
      return this;
    }

    public Builder coreUtilsComponent(CoreUtilsApi coreUtilsApi) {
      this.coreUtilsApi = Preconditions.checkNotNull(coreUtilsApi);
      return this;
    }

    public Builder featureNavigatorComponent(FeatureNavigatorApi featureNavigatorApi) {
      this.featureNavigatorApi = Preconditions.checkNotNull(featureNavigatorApi);
      return this;
    }

    public Builder calbelorSdkComponent(CalbelorSdkApi calbelorSdkApi) {
      this.calbelorSdkApi = Preconditions.checkNotNull(calbelorSdkApi);
      return this;
    }

    public Builder networkComponent(NetworkApi networkApi) {
      this.networkApi = Preconditions.checkNotNull(networkApi);
      return this;
    }

    public Builder networkKeysComponent(NetworkKeysApi networkKeysApi) {
      this.networkKeysApi = Preconditions.checkNotNull(networkKeysApi);
      return this;
    }

    public Builder searchAnalyticsComponent(SearchAnalyticsApi searchAnalyticsApi) {
      this.searchAnalyticsApi = Preconditions.checkNotNull(searchAnalyticsApi);
      return this;
    }

    /**
     * Checks the fields in declaration order and throws IllegalStateException naming the class of
     * the first unset one, so a component is never built with a null upstream.
     */
    public HotelFeatureDependenciesComponent build() {
      // Since the setters already reject null, these checks fire only for APIs whose setter was
      // never called, or for fields assigned null directly.
      Preconditions.checkBuilderRequirement(appAnalyticsApi, AppAnalyticsApi.class);
      Preconditions.checkBuilderRequirement(applicationApi, ApplicationApi.class);
      Preconditions.checkBuilderRequirement(baseAnalyticsApi, BaseAnalyticsApi.class);
      Preconditions.checkBuilderRequirement(coreAccountDataSyncApi, CoreAccountDataSyncApi.class);
      Preconditions.checkBuilderRequirement(coreDeveloperApi, CoreDeveloperApi.class);
      Preconditions.checkBuilderRequirement(coreFavoritesApi, CoreFavoritesApi.class);
      Preconditions.checkBuilderRequirement(coreFeedbackEmailApi, CoreFeedbackEmailApi.class);
      Preconditions.checkBuilderRequirement(coreFiltersApi, CoreFiltersApi.class);
      Preconditions.checkBuilderRequirement(coreLocationApi, CoreLocationApi.class);
      Preconditions.checkBuilderRequirement(coreProfileApi, CoreProfileApi.class);
      Preconditions.checkBuilderRequirement(coreSearchApi, CoreSearchApi.class);
      Preconditions.checkBuilderRequirement(coreUtilsApi, CoreUtilsApi.class);
      Preconditions.checkBuilderRequirement(featureNavigatorApi, FeatureNavigatorApi.class);
      Preconditions.checkBuilderRequirement(calbelorSdkApi, CalbelorSdkApi.class);
      Preconditions.checkBuilderRequirement(networkApi, NetworkApi.class);
      Preconditions.checkBuilderRequirement(networkKeysApi, NetworkKeysApi.class);
      Preconditions.checkBuilderRequirement(searchAnalyticsApi, SearchAnalyticsApi.class);
      // The constructor copies every reference out of the builder, so the builder may be changed
      // or build() called again without touching this component; a second build() gives a new
      // component sharing the same upstream objects.
      return new DaggerHotelFeatureDependenciesComponent(this);
    }
  }
}
