/*
 * Creates a new AgenciesFilterPresenter on each get() call from an interactor, schedulers and a
 * router, each fetched from its provider at call time rather than at construction.
 */
package com.calbelor.ui.screen.filters.agencies;

import com.calbelor.ui.screen.filters.FiltersRouter;
import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

public final class AgenciesFilterPresenter_Factory implements Provider {
  /**
   * Typed to the contract interface, so any provider that yields an
   * AgenciesFilterContract.Interactor fits. DaggerAgenciesFilterComponent passes its
   * AgenciesFilterInteractor_Factory here.
   */
  public final Provider<AgenciesFilterContract.Interactor> interactorProvider;

  public final Provider<RxSchedulers> rxSchedulersProvider;

  public final Provider<FiltersRouter> routerProvider;

  public AgenciesFilterPresenter_Factory(Provider<AgenciesFilterContract.Interactor> interactorProvider,
      Provider<RxSchedulers> rxSchedulersProvider, Provider<FiltersRouter> routerProvider) {
    this.interactorProvider = interactorProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public Object get() {
    return new AgenciesFilterPresenter(interactorProvider.get(), rxSchedulersProvider.get(), routerProvider.get());
  }
}
