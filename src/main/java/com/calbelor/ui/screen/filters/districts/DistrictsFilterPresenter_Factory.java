/*
 * Supplies DistrictsFilterPresenter instances. At each get() it pulls an interactor, RxSchedulers
 * and FiltersRouter from their providers and passes them to the constructor in that order.
 */
package com.calbelor.ui.screen.filters.districts;

import com.calbelor.ui.screen.filters.FiltersRouter;
import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

/**
 * Builds a fresh DistrictsFilterPresenter on every get().
 */
public final class DistrictsFilterPresenter_Factory implements Provider<DistrictsFilterPresenter> {
  /**
   * The wildcard lets a Provider of any DistrictsFilterContract.Interactor subtype be passed in,
   * such as one for a concrete interactor class.
   */
  public final Provider<? extends DistrictsFilterContract.Interactor> interactorProvider;

  public final Provider<RxSchedulers> rxSchedulersProvider;

  public final Provider<FiltersRouter> routerProvider;

  public DistrictsFilterPresenter_Factory(
      Provider<? extends DistrictsFilterContract.Interactor> interactorProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<FiltersRouter> routerProvider) {
    this.interactorProvider = interactorProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public DistrictsFilterPresenter get() {
    return new DistrictsFilterPresenter(
        interactorProvider.get(), rxSchedulersProvider.get(), routerProvider.get());
  }
}
