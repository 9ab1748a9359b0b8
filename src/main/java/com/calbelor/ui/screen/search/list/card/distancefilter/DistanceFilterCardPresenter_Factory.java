/*
 * Creates a DistanceFilterCardPresenter from three providers: the card's contract interactor, the
 * filters analytics interactor and the Rx schedulers. The providers are stored at construction and
 * read only inside get.
 */
package com.calbelor.ui.screen.search.list.card.distancefilter;

import com.calbelor.analytics.filters.FiltersAnalyticsInteractor;
import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

public final class DistanceFilterCardPresenter_Factory implements Provider {
  public final Provider<DistanceFilterCardContract.Interactor> interactorProvider;

  public final Provider<FiltersAnalyticsInteractor> analyticsInteractorProvider;

  public final Provider<RxSchedulers> rxSchedulersProvider;

  public DistanceFilterCardPresenter_Factory(
      Provider<DistanceFilterCardContract.Interactor> interactorProvider,
      Provider<FiltersAnalyticsInteractor> analyticsInteractorProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.interactorProvider = interactorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public Object get() {
    // Each call resolves all three providers in argument order and returns a new presenter. A
    // failure in an earlier provider stops the later ones.
    return new DistanceFilterCardPresenter(interactorProvider.get(), analyticsInteractorProvider.get(), rxSchedulersProvider.get());
  }
}
