/*
 * Creates a new HotelAmenitiesFilterPresenter on each get(), resolving the interactor and
 * schedulers from providers given at construction.
 */
package com.calbelor.ui.screen.filters.amenities.hotel;

import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

public final class HotelAmenitiesFilterPresenter_Factory
    implements Provider<HotelAmenitiesFilterPresenter> {
  public final Provider<HotelAmenitiesFilterContract.Interactor> interactorProvider;

  public final Provider<RxSchedulers> rxSchedulersProvider;

  public HotelAmenitiesFilterPresenter_Factory(
      Provider<HotelAmenitiesFilterContract.Interactor> interactorProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.interactorProvider = interactorProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public HotelAmenitiesFilterPresenter get() {
    return new HotelAmenitiesFilterPresenter(interactorProvider.get(), rxSchedulersProvider.get());
  }
}
