/*
 * Produces SharingDelegate instances from five providers, resolving each one and constructing a
 * new delegate on every get call, with no caching in between.
 */
package com.calbelor.ui.screen.hotel.main.sharing;

import com.calbelor.ui.screen.hotel.HotelScreenRouter;
import com.calbelor.ui.screen.hotel.analytics.HotelAnalytics;
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsData;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

public final class SharingDelegate_Factory implements Provider {
   /**
    * Field declaration order differs from the constructor's, which starts with the schedulers
    * provider; create and get follow the constructor order.
    */
   public final Provider<HotelAnalyticsData> analyticsDataProvider;
   public final Provider<HotelAnalytics> analyticsProvider;
   public final Provider<BuildInfo> buildInfoProvider;
   public final Provider<HotelScreenRouter> hotelScreenRouterProvider;
   public final Provider<RxSchedulers> rxSchedulersProvider;

   /**
    * A null provider is accepted here and fails only with a NullPointerException when get
    * dereferences it.
    */
   public SharingDelegate_Factory(Provider<RxSchedulers> rxSchedulersProvider, Provider<BuildInfo> buildInfoProvider, Provider<HotelAnalytics> analyticsProvider, Provider<HotelAnalyticsData> analyticsDataProvider, Provider<HotelScreenRouter> hotelScreenRouterProvider) {
      this.rxSchedulersProvider = rxSchedulersProvider;
      this.buildInfoProvider = buildInfoProvider;
      this.analyticsProvider = analyticsProvider;
      this.analyticsDataProvider = analyticsDataProvider;
      this.hotelScreenRouterProvider = hotelScreenRouterProvider;
   }

   public static SharingDelegate_Factory create(Provider<RxSchedulers> rxSchedulersProvider, Provider<BuildInfo> buildInfoProvider, Provider<HotelAnalytics> analyticsProvider, Provider<HotelAnalyticsData> analyticsDataProvider, Provider<HotelScreenRouter> hotelScreenRouterProvider) {
      return new SharingDelegate_Factory(rxSchedulersProvider, buildInfoProvider, analyticsProvider, analyticsDataProvider, hotelScreenRouterProvider);
   }

   @Override
   public Object get() {
      // Providers are invoked left to right, schedulers first and router last, matching the
      // constructor order; the raw Provider type makes the return type Object.
      return new SharingDelegate(this.rxSchedulersProvider.get(), this.buildInfoProvider.get(), this.analyticsProvider.get(), this.analyticsDataProvider.get(), this.hotelScreenRouterProvider.get());
   }
}
