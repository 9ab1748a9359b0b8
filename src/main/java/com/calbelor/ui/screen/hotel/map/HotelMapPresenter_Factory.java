/*
 * Builds a HotelMapPresenter from six providers: the router, build info, user location, the map
 * interactor, Rx schedulers and a HotelMapComponent. Construction and create only store the
 * providers. All resolution happens in get, which passes the values to the presenter's constructor
 * in the declared order.
 */
package com.calbelor.ui.screen.hotel.map;

import com.calbelor.ui.screen.hotel.HotelScreenRouter;
import com.calbelor.ui.screen.map.UserLocationInteractor;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

public final class HotelMapPresenter_Factory implements Provider {
  public final Provider<HotelScreenRouter> routerProvider;
  public final Provider<BuildInfo> buildInfoProvider;
  public final Provider<UserLocationInteractor> userLocationInteractorProvider;
  public final Provider<HotelMapInteractor> hotelMapInteractorProvider;
  public final Provider<RxSchedulers> rxSchedulersProvider;
  /**
   * Yields a HotelMapComponent, so the presenter is handed a component object as well as the
   * separate dependencies above.
   */
  public final Provider<HotelMapComponent> componentProvider;

  public HotelMapPresenter_Factory(Provider<HotelScreenRouter> routerProvider,
      Provider<BuildInfo> buildInfoProvider,
      Provider<UserLocationInteractor> userLocationInteractorProvider,
      Provider<HotelMapInteractor> hotelMapInteractorProvider,
      Provider<RxSchedulers> rxSchedulersProvider, Provider<HotelMapComponent> componentProvider) {
    this.routerProvider = routerProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.userLocationInteractorProvider = userLocationInteractorProvider;
    this.hotelMapInteractorProvider = hotelMapInteractorProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.componentProvider = componentProvider;
  }

  public static HotelMapPresenter_Factory create(Provider<HotelScreenRouter> routerProvider, Provider<BuildInfo> buildInfoProvider, Provider<UserLocationInteractor> userLocationInteractorProvider, Provider<HotelMapInteractor> hotelMapInteractorProvider, Provider<RxSchedulers> rxSchedulersProvider, Provider<HotelMapComponent> componentProvider) {
    return new HotelMapPresenter_Factory(routerProvider, buildInfoProvider, userLocationInteractorProvider, hotelMapInteractorProvider, rxSchedulersProvider, componentProvider);
  }

  @Override
  public Object get() {
    // Each call resolves all six providers left to right and returns a new presenter. If the
    // interactor provider builds a fresh interactor, each presenter gets its own. A failure in any
    // provider aborts before the presenter exists.
    return new HotelMapPresenter(routerProvider.get(), buildInfoProvider.get(), userLocationInteractorProvider.get(), hotelMapInteractorProvider.get(), rxSchedulersProvider.get(), componentProvider.get());
  }
}
