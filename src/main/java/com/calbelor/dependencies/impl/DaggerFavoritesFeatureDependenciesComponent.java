/*
 * Wires the favorites feature to eight upstream APIs for analytics, application, utilities,
 * favorites storage, profile preferences, search and screen navigation, and exposes what the
 * feature needs through one component. It can be created with factory(), whose create() takes all
 * eight APIs at once, or with builder(), whose setters are called one by one before build(). Both
 * paths end in the same private constructor. Most accessors forward one call to the owning API and
 * reject a null answer, while externalNavigator() joins two screen navigators into a single
 * adapter for the feature.
 */
package com.calbelor.dependencies.impl;

import com.calbelor.analytics.app.AppAnalyticsApi;
import com.calbelor.analytics.app.AppAnalyticsData;
import com.calbelor.analytics.favorites.FavoritesAnalytics;
import com.calbelor.analytics.favorites.FavoritesAnalyticsApi;
import com.calbelor.app.ApplicationApi;
import com.calbelor.core.favorites.CoreFavoritesApi;
import com.calbelor.core.favorites.repo.FavoritesRepository;
import com.calbelor.core.profile.CoreProfileApi;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.sdk.CalbelorSdkApi;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.feature.favorites.di.FavoritesFeatureExternalNavigator;
import androidx.fragment.app.Fragment;
import com.calbelor.core.hotel.HotelExternalRouter;
import com.calbelor.core.hotel.HotelScreenInitialData;
import com.calbelor.navigator.HotelScreenNavigator;
import com.calbelor.navigator.SearchFormScreenNavigator;
import com.calbelor.sdk.model.SearchParams;
import com.calbelor.navigator.ScreenNavigatorApi;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.calbelor.utils.di.CoreUtilsApi;
import cyvatix.common.navigation.AppRouter;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Preconditions;

/**
 * Holds references only and caches nothing, so repeated accessor calls return whatever the
 * upstream APIs return each time.
 */
public final class DaggerFavoritesFeatureDependenciesComponent implements FavoritesFeatureDependenciesComponent {
  public final AppAnalyticsApi appAnalyticsApi;

  public final ApplicationApi applicationApi;

  public final CoreUtilsApi coreUtilsApi;

  public final FavoritesAnalyticsApi favoritesAnalyticsApi;

  public final CoreFavoritesApi coreFavoritesApi;

  public final ScreenNavigatorApi screenNavigatorApi;

  public final CoreProfileApi coreProfileApi;

  public final CalbelorSdkApi calbelorSdkApi;

  /**
   * The constructor's argument order differs from both the field order and the order of
   * Factory.create. create() and Builder.build() map their values into this order by name, so
   * reordering any of these signatures means checking both call sites.
   */
  private DaggerFavoritesFeatureDependenciesComponent(AppAnalyticsApi appAnalyticsApi,
      ApplicationApi applicationApi, CoreProfileApi coreProfileApi, CoreUtilsApi coreUtilsApi,
      CoreFavoritesApi coreFavoritesApi, FavoritesAnalyticsApi favoritesAnalyticsApi,
      ScreenNavigatorApi screenNavigatorApi, CalbelorSdkApi calbelorSdkApi) {
    this.appAnalyticsApi = appAnalyticsApi;
    this.applicationApi = applicationApi;
    this.coreUtilsApi = coreUtilsApi;
    this.favoritesAnalyticsApi = favoritesAnalyticsApi;
    this.coreFavoritesApi = coreFavoritesApi;
    this.screenNavigatorApi = screenNavigatorApi;
    this.coreProfileApi = coreProfileApi;
    this.calbelorSdkApi = calbelorSdkApi;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * This is a second creation path beside builder(). The returned Factory holds no state, so one
   * instance can create any number of components.
   */
  public static FavoritesFeatureDependenciesComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements FavoritesFeatureDependenciesComponent.Factory {
    @Override
    public FavoritesFeatureDependenciesComponent create(AppAnalyticsApi appAnalyticsApi,
        ApplicationApi applicationApi, CoreFavoritesApi coreFavoritesApi,
        CoreProfileApi coreProfileApi, CoreUtilsApi coreUtilsApi,
        FavoritesAnalyticsApi favoritesAnalyticsApi, CalbelorSdkApi calbelorSdkApi,
        ScreenNavigatorApi screenNavigatorApi) {
      // Unlike Builder.build(), this path reports a missing API as a NullPointerException rather
      // than an IllegalStateException, and it checks all eight before constructing anything.
      Preconditions.checkNotNull(appAnalyticsApi);
      Preconditions.checkNotNull(applicationApi);
      Preconditions.checkNotNull(coreFavoritesApi);
      Preconditions.checkNotNull(coreProfileApi);
      Preconditions.checkNotNull(coreUtilsApi);
      Preconditions.checkNotNull(favoritesAnalyticsApi);
      Preconditions.checkNotNull(calbelorSdkApi);
      Preconditions.checkNotNull(screenNavigatorApi);
      // create() receives coreFavoritesApi before coreProfileApi and calbelorSdkApi before
      // screenNavigatorApi, so both pairs are swapped here to match the constructor.
      return new DaggerFavoritesFeatureDependenciesComponent(appAnalyticsApi, applicationApi, coreProfileApi, coreUtilsApi, coreFavoritesApi, favoritesAnalyticsApi, screenNavigatorApi, calbelorSdkApi);
    }
  }

  @Override
  public BuildInfo buildInfo() {
    BuildInfo result = applicationApi.buildInfo();
    // A null from the upstream API becomes a NullPointerException with this message at the call
    // site; every other accessor in this class applies the same guard to its result.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
  }

  @Override
  public StringProvider stringProvider() {
    StringProvider result = coreUtilsApi.stringProvider();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
  }

  @Override
  public AppAnalyticsData appAnalyticsData() {
    AppAnalyticsData result = appAnalyticsApi.appAnalyticsData();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
  }

  @Override
  public AppRouter appRouter() {
    // The router comes from the application API, the same source as buildInfo(), not from the
    // screen navigator API.
    AppRouter result = applicationApi.appRouter();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
  }

  @Override
  public DeviceInfo deviceInfo() {
    DeviceInfo result = coreUtilsApi.deviceInfo();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
  }

  @Override
  public FavoritesAnalytics favoriteAnalytics() {
    FavoritesAnalytics result = favoritesAnalyticsApi.favoritesAnalytics();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
  }

  @Override
  public FavoritesRepository favoritesRepository() {
    FavoritesRepository result = coreFavoritesApi.favoritesRepository();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
  }

  @Override
  public FavoritesFeatureExternalNavigator externalNavigator() {
    // The hotel screen and the search form come from the screen navigators.
    HotelScreenNavigator hotelScreenNavigator = screenNavigatorApi.hotelScreenNavigator();
    // Both navigators are fetched and null-checked when externalNavigator() is called, so a
    // missing navigator fails here rather than on the feature's first navigation.
    SearchFormScreenNavigator searchFormScreenNavigator = screenNavigatorApi.searchFormScreenNavigator();
    Preconditions.checkNotNull(hotelScreenNavigator, "Cannot return null from a non-@Nullable component method");
    Preconditions.checkNotNull(searchFormScreenNavigator, "Cannot return null from a non-@Nullable component method");
    // Each call builds a new adapter that captures the two navigator instances obtained above.
    // Later changes to what the screen navigator API returns do not reach an adapter already
    // handed out.
    FavoritesFeatureExternalNavigator result = new FavoritesFeatureExternalNavigator() {
      @Override
      public Fragment createHotelScreen(HotelScreenInitialData initialData, HotelExternalRouter router) {
        // Passes the initial data and router straight through and returns the hotel navigator's
        // Fragment unchanged.
        return hotelScreenNavigator.createHotelScreen(initialData, router);
      }

      @Override
      public void openSearchForm(SearchParams searchParams, boolean fromBack) {
        // The fromBack flag is forwarded untouched, and this adapter adds no logic of its own.
        searchFormScreenNavigator.openSearchForm(searchParams, fromBack);
      }
    };
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
  }

  @Override
  public ProfilePreferences profilePreferences() {
    ProfilePreferences result = coreProfileApi.profilePreferences();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
  }

  @Override
  public RxSchedulers rxSchedulers() {
    RxSchedulers result = coreUtilsApi.rxSchedulers();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
  }

  @Override
  public SearchRepository searchRepository() {
    // Search data comes from the SDK API; this is the only accessor that uses calbelorSdkApi.
    SearchRepository result = calbelorSdkApi.searchRepository();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
  }

  public static final class Builder {
    public AppAnalyticsApi appAnalyticsApi;

    public ApplicationApi applicationApi;

    public CoreProfileApi coreProfileApi;

    public CoreUtilsApi coreUtilsApi;

    public CoreFavoritesApi coreFavoritesApi;

    public FavoritesAnalyticsApi favoritesAnalyticsApi;

    public ScreenNavigatorApi screenNavigatorApi;

    public CalbelorSdkApi calbelorSdkApi;

    private Builder() {
    }

    public Builder appAnalyticsApi(AppAnalyticsApi appAnalyticsApi) {
      // Setters reject null at once with a NullPointerException and return this for chaining.
      // Calling a setter twice keeps the last value.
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

    public Builder favoritesAnalyticsApi(FavoritesAnalyticsApi favoritesAnalyticsApi) {
      this.favoritesAnalyticsApi = Preconditions.checkNotNull(favoritesAnalyticsApi);
      return this;
    }

    public Builder screenNavigatorApi(ScreenNavigatorApi screenNavigatorApi) {
      this.screenNavigatorApi = Preconditions.checkNotNull(screenNavigatorApi);
      return this;
    }

    public Builder calbelorSdkApi(CalbelorSdkApi calbelorSdkApi) {
      this.calbelorSdkApi = Preconditions.checkNotNull(calbelorSdkApi);
      return this;
    }

    public FavoritesFeatureDependenciesComponent build() {
      // Every API is mandatory. build() throws IllegalStateException naming the first unset API in
      // this order, then passes the values to the constructor in its own parameter order.
      Preconditions.checkBuilderRequirement(appAnalyticsApi, AppAnalyticsApi.class);
      Preconditions.checkBuilderRequirement(applicationApi, ApplicationApi.class);
      Preconditions.checkBuilderRequirement(coreProfileApi, CoreProfileApi.class);
      Preconditions.checkBuilderRequirement(coreUtilsApi, CoreUtilsApi.class);
      Preconditions.checkBuilderRequirement(coreFavoritesApi, CoreFavoritesApi.class);
      Preconditions.checkBuilderRequirement(favoritesAnalyticsApi, FavoritesAnalyticsApi.class);
      Preconditions.checkBuilderRequirement(screenNavigatorApi, ScreenNavigatorApi.class);
      Preconditions.checkBuilderRequirement(calbelorSdkApi, CalbelorSdkApi.class);
      return new DaggerFavoritesFeatureDependenciesComponent(appAnalyticsApi, applicationApi, coreProfileApi, coreUtilsApi, coreFavoritesApi, favoritesAnalyticsApi, screenNavigatorApi, calbelorSdkApi);
    }
  }
}
