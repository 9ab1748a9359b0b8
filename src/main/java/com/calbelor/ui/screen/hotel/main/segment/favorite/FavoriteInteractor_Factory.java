/*
 * Supplies FavoriteInteractor instances to the dagger dependency graph. Seven Providers are
 * captured once, through either the constructor or the static create method. Each call to get then
 * pulls a value from every provider and passes them by position to the FavoriteInteractor
 * constructor. Nothing is cached here, so whether interactors or their dependencies are shared
 * depends entirely on the providers passed in.
 */
package com.calbelor.ui.screen.hotel.main.segment.favorite;

import com.calbelor.analytics.app.AppAnalyticsData;
import com.calbelor.core.favorites.repo.FavoritesRepository;
import com.calbelor.core.hotel.HotelScreenInitialData;
import com.calbelor.ui.screen.hotel.analytics.HotelAnalytics;
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository;
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing dagger's Factory lets this object stand wherever a javax.inject Provider of
 * FavoriteInteractor is expected.
 */
public final class FavoriteInteractor_Factory
    implements Factory<FavoriteInteractor> {
  /**
   * The providers are assigned once in the constructor and never reassigned, so one factory always
   * delegates to the same seven sources.
   */
  public final Provider<HotelScreenInitialData> initialDataProvider;

  public final Provider<HotelInfoRepository> hotelInfoRepositoryProvider;

  public final Provider<FavoritesRepository> favoritesRepositoryProvider;

  public final Provider<HotelOffersRepository> offersRepositoryProvider;

  public final Provider<AppAnalyticsData> appAnalyticsDataProvider;

  public final Provider<HotelAnalytics> hotelAnalyticsProvider;

  public final Provider<RxSchedulers> rxSchedulersProvider;

  public FavoriteInteractor_Factory(
      Provider<HotelScreenInitialData> initialDataProvider,
      Provider<HotelInfoRepository> hotelInfoRepositoryProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<HotelOffersRepository> offersRepositoryProvider,
      Provider<AppAnalyticsData> appAnalyticsDataProvider,
      Provider<HotelAnalytics> hotelAnalyticsProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.initialDataProvider = initialDataProvider;
    this.hotelInfoRepositoryProvider = hotelInfoRepositoryProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.offersRepositoryProvider = offersRepositoryProvider;
    this.appAnalyticsDataProvider = appAnalyticsDataProvider;
    this.hotelAnalyticsProvider = hotelAnalyticsProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public FavoriteInteractor get() {
    // Provider get calls run in argument order, initial data first and schedulers last, and repeat
    // on every invocation. A provider that throws aborts construction before FavoriteInteractor is
    // built.
    return new FavoriteInteractor(
        initialDataProvider.get(),
        hotelInfoRepositoryProvider.get(),
        favoritesRepositoryProvider.get(),
        offersRepositoryProvider.get(),
        appAnalyticsDataProvider.get(),
        hotelAnalyticsProvider.get(),
        rxSchedulersProvider.get());
  }

  /**
   * Equivalent to the constructor with identical argument order. No null checks are made, so a
   * null provider only fails later, when get dereferences it.
   */
  public static FavoriteInteractor_Factory create(
      Provider<HotelScreenInitialData> initialDataProvider,
      Provider<HotelInfoRepository> hotelInfoRepositoryProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<HotelOffersRepository> offersRepositoryProvider,
      Provider<AppAnalyticsData> appAnalyticsDataProvider,
      Provider<HotelAnalytics> hotelAnalyticsProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new FavoriteInteractor_Factory(
        initialDataProvider,
        hotelInfoRepositoryProvider,
        favoritesRepositoryProvider,
        offersRepositoryProvider,
        appAnalyticsDataProvider,
        hotelAnalyticsProvider,
        rxSchedulersProvider);
  }
}
