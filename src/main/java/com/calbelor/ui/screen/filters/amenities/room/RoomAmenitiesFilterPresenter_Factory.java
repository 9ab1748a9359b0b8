/*
 * Creates a new RoomAmenitiesFilterPresenter on each get(), resolving the interactor and
 * schedulers from the providers passed in at construction.
 */
package com.calbelor.ui.screen.filters.amenities.room;

import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

public final class RoomAmenitiesFilterPresenter_Factory
    implements Provider<RoomAmenitiesFilterPresenter> {
  public final Provider<RoomAmenitiesFilterContract.Interactor> interactorProvider;

  public final Provider<RxSchedulers> rxSchedulersProvider;

  public RoomAmenitiesFilterPresenter_Factory(
      Provider<RoomAmenitiesFilterContract.Interactor> interactorProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.interactorProvider = interactorProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public RoomAmenitiesFilterPresenter get() {
    return new RoomAmenitiesFilterPresenter(interactorProvider.get(), rxSchedulersProvider.get());
  }
}
