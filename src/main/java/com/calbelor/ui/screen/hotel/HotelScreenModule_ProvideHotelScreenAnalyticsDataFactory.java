/*
 * Supplies HotelAnalyticsData for the hotel screen. get() checks only that the module reference is
 * non-null and never calls the module.
 */
package com.calbelor.ui.screen.hotel;

import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsData;

import java.util.Objects;

import javax.inject.Provider;

public final class HotelScreenModule_ProvideHotelScreenAnalyticsDataFactory
    implements Provider<HotelAnalyticsData> {
  public final HotelScreenModule module;

  public HotelScreenModule_ProvideHotelScreenAnalyticsDataFactory(HotelScreenModule module) {
    this.module = module;
  }

  public static HotelScreenModule_ProvideHotelScreenAnalyticsDataFactory create(HotelScreenModule module) {
    return new HotelScreenModule_ProvideHotelScreenAnalyticsDataFactory(module);
  }

  @Override
  public HotelAnalyticsData get() {
    // A null module throws NullPointerException here; otherwise each call returns a fresh instance
    // from the no-argument constructor.
    Objects.requireNonNull(module);
    return new HotelAnalyticsData();
  }
}
