/*
 * Holds ten providers and builds a HotelScreenRouter from them. The constructor and create only
 * store the providers, so nothing is resolved until get(). Each get() queries every provider once
 * and passes the results to the router constructor by position. Each call therefore yields a new
 * router that holds whatever the providers return at that moment. The parameter order of the
 * constructor, create and the HotelScreenRouter constructor has to stay aligned.
 */
package com.calbelor.ui.screen.hotel;

import cyvatix.common.navigation.AppRouter;

import com.calbelor.core.hotel.HotelExternalRouter;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.ui.screen.hotel.analytics.HotelAnalytics;
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsData;
import com.calbelor.ui.screen.hotel.di.HotelComponent;
import com.calbelor.ui.screen.hotel.di.dependencies.HotelFeatureExternalNavigator;
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

public final class HotelScreenRouter_Factory implements Provider<HotelScreenRouter> {
  public final Provider<HotelAnalytics> analyticsProvider;

  /**
   * If this is backed by HotelScreenModule_ProvideHotelScreenAnalyticsDataFactory without caching,
   * each router built here receives its own fresh HotelAnalyticsData.
   */
  public final Provider<HotelAnalyticsData> analyticsDataProvider;

  public final Provider<AppRouter> appRouterProvider;

  public final Provider<HotelFeatureExternalNavigator> externalNavigatorProvider;

  public final Provider<HotelExternalRouter> externalRouterProvider;

  public final Provider<HotelComponent> hotelComponentProvider;

  public final Provider<HotelOffersRepository> hotelOffersRepositoryProvider;

  public final Provider<ProfilePreferences> profilePreferencesProvider;

  public final Provider<RxSchedulers> rxSchedulersProvider;

  public final Provider<StringProvider> stringsProvider;

  public HotelScreenRouter_Factory(
      Provider<HotelAnalytics> analyticsProvider,
      Provider<HotelAnalyticsData> analyticsDataProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<HotelFeatureExternalNavigator> externalNavigatorProvider,
      Provider<HotelExternalRouter> externalRouterProvider,
      Provider<HotelComponent> hotelComponentProvider,
      Provider<HotelOffersRepository> hotelOffersRepositoryProvider,
      Provider<ProfilePreferences> profilePreferencesProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<StringProvider> stringsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.analyticsDataProvider = analyticsDataProvider;
    this.appRouterProvider = appRouterProvider;
    this.externalNavigatorProvider = externalNavigatorProvider;
    this.externalRouterProvider = externalRouterProvider;
    this.hotelComponentProvider = hotelComponentProvider;
    this.hotelOffersRepositoryProvider = hotelOffersRepositoryProvider;
    this.profilePreferencesProvider = profilePreferencesProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.stringsProvider = stringsProvider;
  }

  /**
   * This is a static alias for the constructor with the same argument order. It is convenient
   * where a method reference or factory call is preferred over new.
   */
  public static HotelScreenRouter_Factory create(Provider<HotelAnalytics> analyticsProvider, Provider<HotelAnalyticsData> analyticsDataProvider, Provider<AppRouter> appRouterProvider, Provider<HotelFeatureExternalNavigator> externalNavigatorProvider, Provider<HotelExternalRouter> externalRouterProvider, Provider<HotelComponent> hotelComponentProvider, Provider<HotelOffersRepository> hotelOffersRepositoryProvider, Provider<ProfilePreferences> profilePreferencesProvider, Provider<RxSchedulers> rxSchedulersProvider, Provider<StringProvider> stringsProvider) {
    return new HotelScreenRouter_Factory(analyticsProvider, analyticsDataProvider, appRouterProvider, externalNavigatorProvider, externalRouterProvider, hotelComponentProvider, hotelOffersRepositoryProvider, profilePreferencesProvider, rxSchedulersProvider, stringsProvider);
  }

  @Override
  public HotelScreenRouter get() {
    // Java evaluates these arguments left to right, so the providers are queried in the listed
    // order. If one of them throws, the later ones are never called and no router is built.
    return new HotelScreenRouter(
        analyticsProvider.get(),
        analyticsDataProvider.get(),
        appRouterProvider.get(),
        externalNavigatorProvider.get(),
        externalRouterProvider.get(),
        hotelComponentProvider.get(),
        hotelOffersRepositoryProvider.get(),
        profilePreferencesProvider.get(),
        rxSchedulersProvider.get(),
        stringsProvider.get());
  }
}
