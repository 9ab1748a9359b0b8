/*
 * Builds an OffersPresenter from eight providers: its OffersComponent, the confirmation initial
 * data, the router, analytics, the analytics interactor, the offers interactor, strings and Rx
 * schedulers. The constructor and create only store the providers. get resolves them in the
 * declared order and passes the values straight to the presenter's constructor.
 */
package com.calbelor.ui.screen.hotel.offers;

import com.calbelor.ui.screen.hotel.HotelScreenRouter;
import com.calbelor.ui.screen.hotel.analytics.HotelAnalytics;
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsInteractor;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

public final class OffersPresenter_Factory implements Provider {
  public final Provider<OffersComponent> offersComponentProvider;
  /**
   * Typed OffersConfirmInitialData, the type the confirm module factory in this package returns
   * from its offersConfirmData field.
   */
  public final Provider<OffersConfirmInitialData> initialDataProvider;
  public final Provider<HotelScreenRouter> routerProvider;
  public final Provider<HotelAnalytics> analyticsProvider;
  public final Provider<HotelAnalyticsInteractor> analyticsInteractorProvider;
  public final Provider<OffersInteractor> offersInteractorProvider;
  public final Provider<StringProvider> stringProvider;
  public final Provider<RxSchedulers> rxSchedulersProvider;

  public OffersPresenter_Factory(Provider<OffersComponent> offersComponentProvider,
      Provider<OffersConfirmInitialData> initialDataProvider,
      Provider<HotelScreenRouter> routerProvider, Provider<HotelAnalytics> analyticsProvider,
      Provider<HotelAnalyticsInteractor> analyticsInteractorProvider,
      Provider<OffersInteractor> offersInteractorProvider,
      Provider<StringProvider> stringProvider, Provider<RxSchedulers> rxSchedulersProvider) {
    this.offersComponentProvider = offersComponentProvider;
    this.initialDataProvider = initialDataProvider;
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
    this.offersInteractorProvider = offersInteractorProvider;
    this.stringProvider = stringProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  public static OffersPresenter_Factory create(Provider<OffersComponent> offersComponentProvider, Provider<OffersConfirmInitialData> initialDataProvider, Provider<HotelScreenRouter> routerProvider, Provider<HotelAnalytics> analyticsProvider, Provider<HotelAnalyticsInteractor> analyticsInteractorProvider, Provider<OffersInteractor> offersInteractorProvider, Provider<StringProvider> stringProvider, Provider<RxSchedulers> rxSchedulersProvider) {
    return new OffersPresenter_Factory(offersComponentProvider, initialDataProvider, routerProvider, analyticsProvider, analyticsInteractorProvider, offersInteractorProvider, stringProvider, rxSchedulersProvider);
  }

  @Override
  public Object get() {
    // Each call builds a new presenter and resolves the offers interactor provider along with the
    // rest. If that provider is an OffersInteractor_Factory, every presenter gets a freshly built
    // interactor. A null-data check in any provider throws here before the presenter is created.
    return new OffersPresenter(offersComponentProvider.get(), initialDataProvider.get(), routerProvider.get(), analyticsProvider.get(), analyticsInteractorProvider.get(), offersInteractorProvider.get(), stringProvider.get(), rxSchedulersProvider.get());
  }
}
