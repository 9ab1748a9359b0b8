/*
 * Supplies a new DistanceTargetCardPresenter on each get, built from the card's interactor and the
 * Rx schedulers. Both values are read from their providers only at that moment.
 */
package com.calbelor.ui.screen.search.list.card.distancetarget;

import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

public final class DistanceTargetCardPresenter_Factory implements Provider {
  public final Provider<DistanceTargetCardContract.Interactor> interactorProvider;

  public final Provider<RxSchedulers> rxSchedulersProvider;

  public DistanceTargetCardPresenter_Factory(
      Provider<DistanceTargetCardContract.Interactor> interactorProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.interactorProvider = interactorProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public Object get() {
    // The interactor is resolved before the schedulers.
    return new DistanceTargetCardPresenter(interactorProvider.get(), rxSchedulersProvider.get());
  }
}
