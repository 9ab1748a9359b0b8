/*
 * Keeps the AppRouter, RxSchedulers and PoiZoneSelectorInteractor passed in at construction and
 * hands all three to every PoiZoneSelectorPresenter it creates.
 */
package com.calbelor.ui.screen.map.poizone.selector;

import cyvatix.common.navigation.AppRouter;

import com.ixdelia.utils.rx.RxSchedulers;

public final class DaggerPoiZoneSelectorComponent implements PoiZoneSelectorComponent {
  public final PoiZoneSelectorInteractor interactor;

  public final AppRouter appRouter;

  public final RxSchedulers rxSchedulers;

  public DaggerPoiZoneSelectorComponent(AppRouter appRouter, PoiZoneSelectorInteractor interactor,
      RxSchedulers rxSchedulers) {

    this.appRouter = appRouter;
    this.rxSchedulers = rxSchedulers;
    this.interactor = interactor;
  }

  @Override
  public PoiZoneSelectorPresenter presenter() {
    // Nothing is cached, so each call builds a new presenter sharing the same three objects;
    // arguments are reordered here because the presenter takes the interactor last.
    return new PoiZoneSelectorPresenter(
        appRouter,
        rxSchedulers,
        interactor);
  }
}
