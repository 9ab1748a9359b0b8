/*
 * Builds a HotelNameFilterPresenter from providers of the filters router, the contract-typed
 * interactor and the schedulers.
 */
package com.calbelor.ui.screen.filters.name;

import com.calbelor.ui.screen.filters.FiltersRouter;
import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

public final class HotelNameFilterPresenter_Factory implements Provider<HotelNameFilterPresenter> {
  public final Provider<FiltersRouter> routerProvider;

  public final Provider<HotelNameFilterContract.Interactor> interactorProvider;

  public final Provider<RxSchedulers> rxSchedulersProvider;

  public HotelNameFilterPresenter_Factory(Provider<FiltersRouter> routerProvider,
      Provider<HotelNameFilterContract.Interactor> interactorProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.routerProvider = routerProvider;
    this.interactorProvider = interactorProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public HotelNameFilterPresenter get() {
    // Each call creates a new presenter and reads all three providers at that moment, in argument
    // order. Whether presenters share an interactor depends on whether the provider passed in
    // caches, as the component's DoubleCheck-wrapped provider does.
    return new HotelNameFilterPresenter(routerProvider.get(), interactorProvider.get(), rxSchedulersProvider.get());
  }
}
