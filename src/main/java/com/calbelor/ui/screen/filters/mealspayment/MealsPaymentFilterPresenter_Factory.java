/*
 * Builds a MealsPaymentFilterPresenter from an interactor provider typed to the contract interface
 * and from a scheduler provider.
 */
package com.calbelor.ui.screen.filters.mealspayment;

import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

public final class MealsPaymentFilterPresenter_Factory implements Provider<MealsPaymentFilterPresenter> {
  public final Provider<MealsPaymentFilterContract.Interactor> interactorProvider;

  public final Provider<RxSchedulers> rxSchedulersProvider;

  public MealsPaymentFilterPresenter_Factory(
      Provider<MealsPaymentFilterContract.Interactor> interactorProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.interactorProvider = interactorProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public MealsPaymentFilterPresenter get() {
    // Each call creates a new presenter. When the component passes its cached interactor provider,
    // every presenter built here receives that same interactor.
    return new MealsPaymentFilterPresenter(interactorProvider.get(), rxSchedulersProvider.get());
  }
}
